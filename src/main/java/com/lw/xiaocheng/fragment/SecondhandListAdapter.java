/*
 * Builds second-hand rows from fragment.secondhandItems and caches each row's six child views in a
 * SecondhandViewHolder kept as its tag. Each row gets title, content, nick, creation time, comment
 * count and a square thumbnail a quarter of the screen wide. The thumbnail is the logo when there
 * is no picture URL, otherwise a 200 by 200 image loaded from an encrypted file name. loadData
 * posts message 2 to the handler from a new thread.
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
import com.lw.xiaocheng.model.SecondhandList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.LogUtils;

public class SecondhandListAdapter extends BaseAdapter {

    final FragmentLife fragment;

    private Context context;
    private LayoutInflater inflater;

    public SecondhandListAdapter(FragmentLife f, Context context) {
        super();
        fragment = f;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void refresh() {
        loadData();
    }

    public void loadData() {
        // The thread does no loading; it only asks the handler to redraw from secondhandItems as
        // it stands.
        Thread t = new Thread(new SecondhandLoadRunnable(this));
        t.start();
    }

    @Override
    public int getCount() {
        return fragment.secondhandItems.size();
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
    public View getView(int position, View convertView, ViewGroup arg2) {

        LogUtils.d("tester", ">>>>>>>getView position = " + position+">>>>>> convertView = " + convertView);
        SecondhandViewHolder holder;
        // Views are inflated and cached only for a new row. A recycled row brings its holder in
        // the tag, and every field is rewritten below, so nothing from its old position remains.
        if (convertView == null) {
            holder = new SecondhandViewHolder(this);
            convertView = inflater.inflate(R.layout.secondhandlistitem, null);
            holder.picture = (ImageView) convertView.findViewById(R.id.info_picname);
            holder.title = (TextView) convertView.findViewById(R.id.info_title);
            holder.content = (TextView) convertView.findViewById(R.id.info_content);
            holder.nick = (TextView) convertView.findViewById(R.id.info_nick);
            holder.createTime = (TextView) convertView.findViewById(R.id.info_createtime);
            holder.commentNum = (TextView) convertView.findViewById(R.id.info_commentnum);
            convertView.setTag(holder);
        }else{
            holder = (SecondhandViewHolder) convertView.getTag();
        }

        // ==================================================== get
        // secondhandItem data
        SecondhandList secondhandItem = (SecondhandList) fragment.secondhandItems.get(position);

        holder.title.setText(secondhandItem.getTitle());

        /*
         * 限制底图大小 get the width and height of the preview image
         */
        ViewGroup.LayoutParams param = holder.picture.getLayoutParams();
        // Square thumbnail a quarter of screenWidth wide; e.g. 400 gives 100.
        param.width = Math.round(fragment.mainActivity.screenWidth / 4 * 1);
        param.height = param.width;
        holder.picture.setLayoutParams(param);

        String preUrl = secondhandItem.getPicurl();
        String fileName = null;
        if (preUrl == null || preUrl.length() <= 0
                || preUrl.equals("")) {
              Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(),
                      R.drawable.logo);
              if (bitmap != null) {
                  holder.picture.setImageBitmap(bitmap);
              }
        } else {
            AesEncryptor aesEncryptor = new AesEncryptor();
            try {
                // The file name comes from siteid/picurl, Base64-encoded, AES-encrypted and
                // written as hex, so it depends on the current customer's site.
                String plainText = fragment.mainActivity.getCustomer().getSiteid() + "/"
                        + preUrl;
                String encircleText = Base64Utils.encode(plainText);
                byte[] enccircleTextBtyes = aesEncryptor.encrypt(encircleText);
                String enccircleTextHex = AesEncryptor.bytesToHex(enccircleTextBtyes);
                // On any exception fileName stays null, and both the URL and the hash key then
                // contain the text null.
                fileName = enccircleTextHex;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The size in the URL is fixed at 200 by 200 and does not follow the view size set
            // above.
            String thumbUrl = "http://thumbs.example/site/index.php?s=Api/Image/getThumb//filename/"
                    + fileName + "/width/200/height/200";
            int width = 200;
            int height = 200;
            // The cache key is fileName followed by both sizes as digits; for example, abc becomes
            // abc200200 before hashing. This is the same scheme NewBuildListAdapter uses.
            String hashStr = fileName + width + height;
            fragment.mainActivity.getImageHelper().loadImage(holder.picture, thumbUrl, R.drawable.logo,
                    HashUtil.hash(hashStr));
        }

        // Content is set as plain text here, while job rows parse theirs as HTML.
        holder.content.setText(secondhandItem.getContent());
        holder.nick.setText(secondhandItem.getNick());
        holder.createTime.setText(DateUtils.formatTimestamp(
                secondhandItem.getCreatetime(), "MM-dd HH:mm:ss"));
        holder.commentNum.setText(secondhandItem.getCommentnum());

        return convertView;
    }

}
