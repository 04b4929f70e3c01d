/*
 * Form for publishing a new post with title, content, contact name, phone and optional pictures.
 * The submit listener starts request 2053; on success this screen requests score points, clears
 * the fields, and either returns to the main screen or uploads one thumbnail per pending picture
 * as request 2054. Pending picture paths live in the static PendingPhotos, shared with the image
 * adapter and cleared in onCreate and after the last upload. showLoading locks the inputs while a
 * request runs, and restoreInputs unlocks them after a failure.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.PublishBaseUi;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.model.Pubmod;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.ImageFileUtils;
import com.lw.xiaocheng.util.PendingPhotos;
import com.lw.xiaocheng.util.ThumbnailHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WbuyUi extends PublishBaseUi
{
    private TextView topTitle;
    private ImageView backButton;
    EditText titleEdit;
    EditText contentEdit;
    EditText linkmanEdit;
    EditText linktelEdit;
    private Button submitButton;
    GridView photoGrid;
    WbuyImageAdapter photoAdapter;
    /**
     * Display width in pixels, read once in onCreate.
     */
    Integer screenWidth;
    private LinearLayout loadBar;
    int sendStatus = 0;
    
    @Override
    public void onResult(int requestCode, ResponseParser result)
    {
        super.onResult(requestCode, result);
        Integer responseStatus;
        switch (requestCode)
        {
            case 2053:
            {
                try
                {
                    // A non-200 status or any exception hides the loader, unlocks the inputs and
                    // resets sendStatus through restoreInputs.
                    responseStatus = Integer.valueOf(Integer.parseInt(result.getStatus()));
                    if (responseStatus == 200)
                    {
                        // A published post earns score type 2 with top limit index 2 and task key
                        // index 0, sent as request 1006.
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("customer_id", currentCustomer.getCid());
                        map.put("score", LookupStrings.scoreType2);
                        map.put("toplimit", AppConstants.SCORE_TOP_LIMITS[2]);
                        map.put("type", AppConstants.SCORE_TASK_KEYS[0]);
                        requestWithMap(1006, "/Customer/produceScore", map);
                        sendStatus = 0;
                        titleEdit.setText("");
                        contentEdit.setText("");
                        linkmanEdit.setText("");
                        linktelEdit.setText("");
                        if (PendingPhotos.paths.size() > 0)
                        {
                            List<String> thumbnailList = new ArrayList<String>();
                            // Thumbnails of the pending pictures are written to the temp folder,
                            // and those files are the ones uploaded.
                            thumbnailList = ThumbnailHelper.createThumbnails(PendingPhotos.paths,
                                    "/sdcard/xiaocheng/tempimg/");
                            String url = currentCustomer.getSurl();
                            // The server's answer gives the new post's id and a date string that
                            // is sent with each picture as "subname".
                            Pubmod m = (com.lw.xiaocheng.model.Pubmod) result.getObject("Pubmod");
                            String infoId = m.getId();
                            String infoNum = m.getCdate();
                            // Pictures are numbered from 1 in upload order; three pictures go out
                            // as snum "1", "2" and "3".
                            int imageOrder = 1;
                            Iterator<String> i = thumbnailList.iterator();
                            // Each picture is uploaded separately with its position number
                            while (i.hasNext())
                            {
                                String filePath = i.next();
                                Map<String, Object> map2 = new HashMap<String, Object>();
                                String param1 = null;
                                AesEncryptor aesE = new AesEncryptor();
                                String siteID = currentCustomer.getSiteid();
                                try
                                {
                                    // The site id is encrypted again for each picture; if
                                    // encryption fails, site_id is sent as null.
                                    param1 = AesEncryptor.bytesToHex(aesE.encrypt(Base64Utils.encode(siteID)));
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                                map2.put("site_id", param1);
                                map2.put("wbuyid", infoId);
                                map2.put("subname", infoNum);
                                map2.put("filePath", filePath);
                                map2.put("snum", Integer.toString(imageOrder));
                                requestWithParamsFlag(2054, "/Wbuy/uploadPic",
                                        url, true, map2);
                                imageOrder++;
                            }
                        }
                        else
                        {
                            // Without pictures the post is complete, so the loader closes and the
                            // main screen opens with uitype 2.
                            hideLoading();
                            Bundle bundle = new Bundle();
                            bundle.putInt("uitype", 2);
                            openPageAndFinish(MainActivityUi.class, bundle);
                        }
                    }
                    else
                    {
                        hideLoading();
                        restoreInputs();
                        showToast("发布失败");
                    }
                }
                catch (Exception e)
                {
                    hideLoading();
                    restoreInputs();
                    e.printStackTrace();
                }
                break;
            }
            case 2054:
            {
                try
                {
                    Integer status = Integer.parseInt(result.getStatus());
                    // The message field carries a count; when it equals the number of pending
                    // pictures (for example "3" of three) the upload counts as finished. A
                    // non-numeric message throws and only hides the loader.
                    Integer retCount = Integer.parseInt(result.getMessage());
                    // Finish once the last picture has been uploaded
                    if (status == 200 && retCount == PendingPhotos.paths.size())
                    {
                        // Pending paths are cleared and the temp folder emptied only after the
                        // final picture, so earlier answers leave them in place.
                        PendingPhotos.clear();
                        photoAdapter.refresh();
                        File f = new File("/sdcard/xiaocheng/tempimg/");
                        ImageFileUtils.deleteContents(f);
                        hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("uitype", 2);
                        openPageAndFinish(MainActivityUi.class, bundle);
                    }
                    else if (status != 200)
                    {
                        hideLoading();
                        showToast("图片上传失败");
                    }
                }
                catch (Exception e)
                {
                    hideLoading();
                    e.printStackTrace();
                }
                break;
            }
        }
    }
    /**
     * Undoes showLoading after a failed publish; setFocusableInTouchMode(true) also makes each
     * field focusable again.
     */
    private void restoreInputs()
    {
        sendStatus = 0;
        titleEdit.setFocusableInTouchMode(true);
        contentEdit.setFocusableInTouchMode(true);
        linkmanEdit.setFocusableInTouchMode(true);
        linktelEdit.setFocusableInTouchMode(true);
        submitButton.setFocusable(true);
        photoGrid.setOnItemClickListener(new ImageItemClickListener2(this));
    }
    @Override
    public void showLoading()
    {
        super.showLoading();
        // The load bar gets a translucent black background while inputs are locked.
        loadBar.setBackgroundColor(Color.parseColor("#a0000000"));
        titleEdit.setFocusable(false);
        contentEdit.setFocusable(false);
        linkmanEdit.setFocusable(false);
        linktelEdit.setFocusable(false);
        // Removing the grid listener stops pictures from being added or changed during a request.
        photoGrid.setOnItemClickListener(null);
        submitButton.setFocusable(false);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled or failed results change nothing.
        switch (resultCode)
        {
            case RESULT_OK:
            {
                if (requestCode == 101)
                {
                    // For request 101 the result intent is not read; the expected file name is
                    // built from the next photo number, for example "xiaocheng4.jpg" when that
                    // number is 4, and recorded as pending.
                    String filePath = "/sdcard/xiaocheng/tempimg/xiaocheng"
                            + PendingPhotos.nextPhotoNumber() + ".jpg";
                    PendingPhotos.paths.add(filePath);
                    photoAdapter.refresh();
                }
                if (requestCode == 102)
                {
                    // Requests 102 and 103 only refresh the grid, and only when a result intent
                    // came back.
                    if (data != null)
                    {
                        photoAdapter.refresh();
                    }
                }
                if (requestCode == 103)
                {
                    if (data != null)
                    {
                        photoAdapter.refresh();
                    }
                }
                break;
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wbuy);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = Integer.valueOf(dm.widthPixels);
        titleEdit = (EditText) findViewById(R.id.etxt_wbuyTitle);
        contentEdit = (EditText) findViewById(R.id.etxt_wbuyContent);
        linkmanEdit = (EditText) findViewById(R.id.etxt_wbuyLinkman);
        linktelEdit = (EditText) findViewById(R.id.etxt_wbuyLinktel);
        TextLengthWatcher watcher = new TextLengthWatcher(this);
        titleEdit.addTextChangedListener(watcher);
        // PendingPhotos is static, so paths left from an earlier visit are dropped before the grid
        // adapter reads them.
        PendingPhotos.clear();
        photoGrid = (GridView) findViewById(R.id.photoview);
        photoAdapter = new WbuyImageAdapter(this, this);
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setOnItemClickListener(new ImageItemClickListener2(this));
        loadBar = (LinearLayout) findViewById(R.id.main_load_bar);
        submitButton = (Button) findViewById(R.id.btn_addWbuy);
        submitButton.setOnClickListener(new WbuySubmitListener(this));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }
    @Override
    public void onStart()
    {
        super.onStart();
        // The title and back button are set in onStart, so they are applied again each time the
        // screen becomes visible.
        topTitle = (TextView) findViewById(R.id.txt_top2_title);
        topTitle.setText("发布值得买");
        backButton = (ImageView) findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new WbuyRefreshListener(this));
    }
}
