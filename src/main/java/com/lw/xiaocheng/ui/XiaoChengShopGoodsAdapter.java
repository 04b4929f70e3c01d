/*
 * Grid adapter that shows each entry of ui.goodsList as a rounded image with its name and price.
 * Items with a picture path get a thumbnail URL built from an encrypted site-and-path string,
 * loaded by ui.imageHelper with the logo as placeholder. Items without one show the logo directly.
 * loadData runs GoodsRefreshTask on a new thread, which posts code 2 to ui.handler.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.GoodsList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.view.RoundImageView;

public class XiaoChengShopGoodsAdapter extends BaseAdapter {
    final XiaoChengShopUi ui;

    private Context context;
    private LayoutInflater inflater;

    public XiaoChengShopGoodsAdapter(XiaoChengShopUi ui, Context context) {
        this.ui = ui;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void refresh() {
        loadData();
    }

    public void loadData() {
        new Thread(new GoodsRefreshTask(this)).start();
    }

    @Override
    public int getCount() {

        return ui.goodsList.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled rows skip inflation, but their child views are still looked up on every call.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.my_shop_gv_item, null);
        }

        RoundImageView item_image = (RoundImageView) convertView
                .findViewById(R.id.my_shop_gv_img);
        item_image.setBorderRadius(10);

        TextView item_title = (TextView) convertView
                .findViewById(R.id.shop_title);
        TextView item_consume = (TextView) convertView
                .findViewById(R.id.shop_consume_info);

        GoodsList currentGoods = ui.goodsList.get(position);

        item_title.setText(currentGoods.getName());
        item_consume.setText(currentGoods.getPrice());

        String logoImgParam = currentGoods.getPicurl();

        // A null or empty picurl falls through to the logo branch.
        if (logoImgParam !=null && logoImgParam.length() > 0 && !logoImgParam.equals("")) {

            AesEncryptor filePathEncoder = new AesEncryptor();
            String filePath = null;
            
            try {
                // The filename segment is siteid + "/" + picurl, Base64-encoded, AES-encrypted and
                // written as hex; if encryption throws, the stack trace is printed.
                filePath = AesEncryptor
                        .bytesToHex(filePathEncoder.encrypt(Base64Utils
                                .encode(ui.currentCustomer
                                        .getSiteid() + "/" + logoImgParam)));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The same 200 by 200 size goes into both the thumbnail URL and the cache key, which
            // hashes filePath followed by "200200". Different sizes of one picture therefore get
            // different keys.
            int width = 200;
            int height = 200;

            String imgUrl = "http://api.example/site/" + "index.php?s=Api/Image/getThumb/"
                    + "/filename/" + filePath + "/width/" + width + "/height/"
                    + height;

            // 加载图片
            ui.imageHelper.loadImage(item_image, imgUrl,
                    R.drawable.logo,
                    HashUtil.hash(filePath + width + height));
            
        } else {
            // Setting the logo here also replaces any picture left on a recycled cell by another
            // item; if decoding returns null, the view is left unchanged.
            Bitmap defaultImg = BitmapFactory.decodeResource(
                    ui.getResources(), R.drawable.logo);
            if (defaultImg != null) {
                item_image.setImageBitmap(defaultImg);
            }
        }

        return convertView;
    }
    
}
