/*
 * Builds new-building rows from fragment.newBuildingItems, each with title, name, address and a
 * square thumbnail. With no picture URL the row shows the logo drawable. Otherwise a file name is
 * made from the site id and picture URL, and the image helper loads a 200 by 200 thumbnail for it.
 * loadData posts message 0 to the handler from a new thread so the list redraws.
 */
package com.lw.xiaocheng.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.NewBuildList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.HashUtil;

public class NewBuildListAdapter extends BaseAdapter {
    
    final FragmentLife fragment;
    
    private Context context;
    private LayoutInflater inflater;

    public NewBuildListAdapter(FragmentLife f, Context context) {
        super();
        fragment = f;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void refresh() {
        loadData();
    }

    public void loadData() {
        Thread t = new Thread(new NewBuildLoadRunnable(this));
        t.start();
    }

    @Override
    public int getCount() {
        return fragment.newBuildingItems.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        // A recycled row is reused, but every child view is looked up again and every field
        // rewritten, so nothing is left over from its old position.
        if (null == arg1) 
           arg1 = inflater.inflate(R.layout.house_list_item, null);
        ImageView picture = (ImageView) arg1.findViewById(R.id.info_picname);
        TextView title = (TextView) arg1.findViewById(R.id.build_info_title);
        TextView name = (TextView) arg1.findViewById(R.id.build_info_name);
        TextView addr = (TextView) arg1.findViewById(R.id.build_info_addr);
        /*
         * 限制底图大小 get the width and height of the preview image
         */
        ViewGroup.LayoutParams param = picture.getLayoutParams();
        // Thumbnail side is a quarter of screenWidth, square; e.g. 400 gives 100.
        param.width = Math.round(fragment.mainActivity.screenWidth / 4 * 1);
        param.height = param.width;
        picture.setLayoutParams(param);
        // ==================================================== get
        // indexItem data
        NewBuildList indexItem = (NewBuildList) fragment.newBuildingItems.get(arg0);
        title.setText(indexItem.getTitle());
        name.setText(indexItem.getName());
        addr.setText(indexItem.getAddr());
        String preUrl = indexItem.getPicurl();
        String fileName = null;
        // Null and empty URLs both take the logo branch; the length check and the equals check
        // test the same empty case.
        if (preUrl == null || preUrl.length() <= 0
                || preUrl.equals("")) {
            Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(),
                    R.drawable.logo);
            if (bitmap != null) {
                picture.setImageBitmap(bitmap);
            }
        } else {
            AesEncryptor aesEncryptor = new AesEncryptor();
            try {
                // The plain text has the form siteid/picurl. It is Base64-encoded, AES-encrypted
                // and written as hex, so the same picture under another site gives a different
                // file name.
                String plainText = fragment.mainActivity.getCustomer().getSiteid() + "/"
                        + preUrl;
                String encircleText = Base64Utils.encode(plainText);
                byte[] enccircleTextBtyes = aesEncryptor.encrypt(encircleText);
                String enccircleTextHex = AesEncryptor.bytesToHex(enccircleTextBtyes);
                // If any step throws, fileName stays null and appears as the text null in both the
                // URL and the hash key.
                fileName = enccircleTextHex;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The thumbnail size requested is fixed at 200 by 200, whatever view size was set
            // above.
            String thumbUrl = "http://thumbs.example/site/index.php?s=Api/Image/getThumb//filename/"
                    + fileName + "/width/200/height/200";
            int width = 200;
            int height = 200;
            // The cache key is fileName followed by both sizes as digits; for example, abc becomes
            // abc200200 before hashing.
            String hashStr = fileName + width + height;
            fragment.mainActivity.getImageHelper().loadImage(picture, thumbUrl, R.drawable.logo,
                    HashUtil.hash(hashStr));
        }

        return arg1;
    }

}
