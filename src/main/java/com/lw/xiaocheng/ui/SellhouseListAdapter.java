/*
 * Row adapter for the sell-house list. Rows come from the shared listUi.houseItems, each showing a
 * square thumbnail, title, price, house type, area, nickname and creation time. Thumbnails load
 * through SellhouseListUi.imageHelper from an encrypted path, with the logo as fallback. A refresh
 * goes through a worker thread that posts to refreshHandler, so the redraw runs on the thread that
 * built the adapter.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.SellhouseList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.view.ViewFinder;

public class SellhouseListAdapter extends BaseAdapter
{

    final SellhouseListUi listUi;
    /**
     * Created in the constructor with Handler's no-argument form, so it is bound to the Looper of
     * the constructing thread.
     */
    @SuppressLint({"HandlerLeak"})
    Handler refreshHandler;
    private Context context;
    private LayoutInflater inflater;

    public SellhouseListAdapter(SellhouseListUi ui, Context ctx)
    {
        listUi = ui;
        refreshHandler = new AdapterRefreshHandler3(this);
        context = ctx;
        inflater = LayoutInflater.from(context);
    }

    public int getCount()
    {
        // Row count follows houseItems, so the list must be refreshed after that list changes.
        return listUi.houseItems.size();
    }

    public Object getItem(int i)
    {
        return null;
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // Recycled row views are reused, so every field below is set on each call, replacing
        // values left from the row's earlier item.
        if (view == null)
        {
            view = inflater.inflate(R.layout.sellhouselistitem, null);
        }
        ImageView imageview = (ImageView)ViewFinder.find(view, R.id.info_picname);
        TextView textview = (TextView)ViewFinder.find(view, R.id.info_title);
        TextView textview1 = (TextView)ViewFinder.find(view, R.id.info_nick);
        TextView textview2 = (TextView)ViewFinder.find(view, R.id.info_createtime);
        TextView textview3 = (TextView)ViewFinder.find(view, R.id.txt_sellhousePrice);
        TextView textview4 = (TextView)ViewFinder.find(view, R.id.txt_sellhouseHtype);
        TextView textview5 = (TextView)ViewFinder.find(view, R.id.txt_sellhouseHarea);
        SellhouseList sellhouselist = (SellhouseList)listUi.houseItems.get(i);
        ViewGroup.LayoutParams layoutparams = imageview.getLayoutParams();
        // The division happens first: with screenWidth 1080 the thumbnail is 270 by 270 pixels.
        layoutparams.width = listUi.screenWidth / 4 * 1;
        layoutparams.height = layoutparams.width;
        imageview.setLayoutParams(layoutparams);
        String picurl = sellhouselist.getPicurl();
        // Only a non-empty picurl leads to a remote load; otherwise the bundled logo is shown
        // directly.
        if (picurl != null && picurl.length() > 0 && !picurl.equals(""))
        {
            AesEncryptor aesencryptor = new AesEncryptor();
            String s = null;
            try
            {
                // The image key is siteid + "/" + picurl, Base64-encoded, AES-encrypted and
                // hex-encoded into s.
                s = AesEncryptor.bytesToHex(aesencryptor.encrypt(Base64Utils.encode((new StringBuilder(String.valueOf(SellhouseListUi.currentCustomer.getSiteid()))).append("/").append(picurl).toString())));
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            String thumbUrl = (new StringBuilder("http://thumbs.example/pingquan/index.php")).append("?s=").append("Api/Image/getThumb").append("/").append("/filename").append("/").append(s).append("/").append("width").append("/").append("200").append("/").append("height").append("/").append("200").toString();
            // The cache key is s followed by the 200 width and 200 height, so "ab12" gives
            // "ab12200200". It is hashed before use.
            String cacheKey = (new StringBuilder(String.valueOf(s))).append("200").append("200").toString();
            SellhouseListUi.imageHelper.loadImage(imageview, thumbUrl, R.drawable.logo, HashUtil.hash(cacheKey));
        } else
        {
            Bitmap bitmap = BitmapFactory.decodeResource(listUi.getResources(), R.drawable.logo);
            if (bitmap != null)
            {
                imageview.setImageBitmap(bitmap);
            }
        }
        textview.setText(sellhouselist.getTitle());
        // A price of exactly "0" shows a fixed label instead of a number. Any other value is shown
        // followed by a unit suffix.
        if (sellhouselist.getPrice().equals("0"))
        {
            textview3.setText("\u9762\u8BAE");
        } else
        {
            textview3.setText((new StringBuilder(String.valueOf(sellhouselist.getPrice()))).append("\u4E07\u5143").toString());
        }
        textview4.setText(sellhouselist.getHtype());
        textview5.setText((new StringBuilder(String.valueOf(sellhouselist.getHarea()))).append("\u5E73\u7C73").toString());
        textview1.setText(sellhouselist.getNick());
        // Creation time is rendered as month-day hour:minute:second.
        textview2.setText(DateUtils.formatTimestamp(sellhouselist.getCreatetime(), "MM-dd HH:mm:ss"));
        return view;
    }

    /**
     * Both refresh entry points start a new thread on each call.
     */
    public void refresh()
    {
        refreshInBackground();
    }

    public void refreshInBackground()
    {
        (new Thread(new NotifyAdapterRunnable(this))).start();
    }
}
