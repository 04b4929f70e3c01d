/*
 * Grid adapter over a comma-separated list of image names. Each cell loads a square thumbnail
 * whose request carries the encrypted "siteid/name" path and a side length taken from the owner's
 * screen width. Tapping a cell opens the photo viewer at that position. The cell count comes from
 * the constructor rather than from the number of split names, so getView indexes items from 0 to
 * count - 1.
 */
package com.lw.xiaocheng.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.HashUtil;

class ImageGridAdapter extends BaseAdapter
{

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageViewHolder imageviewHolder;
        // View holder pattern: a cell is inflated only when no recycled view is passed in, and the
        // holder kept in the view's tag saves repeated findViewById calls.
        if(view == null)
        {
            imageviewHolder = new ImageViewHolder(this);
            view = inflater.inflate(R.layout.img_module_info_gvpic_item, null);
            imageviewHolder.imageView = (ImageView)view.findViewById(R.id.imageview_img);
            view.setTag(imageviewHolder);
        } else
        {
            imageviewHolder = (ImageViewHolder)view.getTag();
        }
        String filepath = null;
        AesEncryptor aesencryptor = new AesEncryptor();
        try
        {
                // The plain text is the site id, a slash and the name, so site 12 and name a.jpg
                // give 12/a.jpg before Base64, AES and hex are applied. On failure filepath stays
                // null.
                filepath = AesEncryptor.bytesToHex(aesencryptor.encrypt(Base64Utils.encode((new StringBuilder(String.valueOf(ModuleInfoUi.currentCustomer.getSiteid()))).append("/").append(items[i]).toString())));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        String size;
        // A count of exactly 3 uses a third of the screen width and any other count uses half; a
        // 1080 px wide screen gives 360 or 540.
        if(getCount() == 3)
            size = Integer.toString(owner.screenWidth / 3);
        else
            size = Integer.toString(owner.screenWidth / 2);
        String imgUrl = "http://images.example/app/index.php?s=Api/Image/getThumb//filename/"
                + filepath
                +"/width/"
                + size
                + "/height/" + size;
        // The cache key hashes filepath with the size appended twice, so the same image at another
        // size is cached under a different key.
        ModuleInfoUi.imageHelper.loadImage(imageviewHolder.imageView, imgUrl, -1, HashUtil.hash((new StringBuilder(String.valueOf(filepath))).append(size).append(size).toString()));

        // A new listener is created on every bind and captures the current i, so a recycled cell
        // always opens the position it now shows.
        imageviewHolder.imageView.setOnClickListener(new ImageItemClickListener(this, i));
        return view;
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    public Object getItem(int i)
    {
        return null;
    }

    public int getCount()
    {
        return count;
    }

    final ModuleInfoUi owner;

    String picPath = null;
    private LayoutInflater inflater;
    private String items[] = null;
    private int count;

    public ImageGridAdapter(ModuleInfoUi owner, int count, String picPath)
    {
        super();
        this.owner = owner;
        this.count = count;
        this.picPath = picPath;
        items = this.picPath.split(",");
        inflater = LayoutInflater.from(owner);

    }
}
