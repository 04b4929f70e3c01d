/*
 * Form for posting a wanted-property request: title, area, description, contact name, phone, and
 * an expected layout chosen on another screen. The property type arrives in the launching intent's
 * "rtname" extra. The layout choice comes back through onActivityResult with request code 1, and
 * submission is handled by BuyhousePublishClickListener. onResult handles response 2060: on status
 * 200 it clears the form and opens the list screen, otherwise it shows a failure message. Every
 * outcome puts sendStatus back to 0.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.PublishBaseUi;
import com.lw.xiaocheng.base.ResponseParser;

/**
 * 添加求购房产包括 求购房产的标题，现居面积，房产描述，联系人，联系电话，和选择的期望户型
 *
 */

public class BuyhouseUi extends PublishBaseUi {
    private ImageView backButton;///< 返回按钮
    private TextView titleView;///< topbar中间的title用来显示添加
    private TextView rentTypeView;/// 显示求购房产名字的控件
    private TextView htypeShowView;/// 用来试图显示期望户型的名字
    EditText titleInput;
    EditText areaInput;
    EditText descInput;
    EditText linkmanInput;
    EditText linktelInput;
    /**
     * Holds the raw layout value, while htypeShowView holds the prefixed label that is shown.
     */
    TextView htypeView; /// 期望户型的值
    private Button submitButton;
    String rentType;/// 房产类型，用来显示
    int sendStatus = 0; /// 1 once the post is sent

    @Override
    public void onResult(int result, ResponseParser parser) {
        super.onResult(result, parser);
        switch (result) {
            case 2060:
                try {
                    // A non-numeric status goes to the catch block, which also resets sendStatus.
                    Integer resultInt = Integer.parseInt(parser.getStatus());
                    if (resultInt == 200) {/// 添加成功
                        showToast("发布成功");
                        // Only the text inputs are cleared; the chosen layout stays in htypeView
                        // and htypeShowView.
                        titleInput.setText("");
                        areaInput.setText("");
                        descInput.setText("");
                        linkmanInput.setText("");
                        linktelInput.setText("");
                        sendStatus = 0;

                        Bundle b = new Bundle();
                        // The list screen is opened with an empty searchKey.
                        b.putString("searchKey", "");
                        openPageAndFinish(BuyhouseListUi.class, b);
                    } else {
                        sendStatus = 0;
                        showToast("发布失败");/// 添加失败
                    }
                } catch (Exception e) {
                    sendStatus = 0;
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the layout picker; a cancelled result or any other code changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 1) {/// 期望户型处理
            // For example, htypeShow "三室" is shown as "期望户型:三室", while htypeView keeps the
            // separate htype value.
            String htypeShow = "期望户型:" + data.getStringExtra("htypeShow");
            String htype = data.getStringExtra("htype");
            htypeShowView.setText(htypeShow);
            htypeView.setText(htype);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buyhouse);
        backButton = (ImageView) findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new BuyhouseSearchClickListener(this));///返回按钮
        rentTypeView = (TextView) findViewById(R.id.txt_rtname);
        // The launching intent must carry extras; getExtras() returns null when there are none,
        // and this line then throws.
        rentType = getIntent().getExtras().getString("rtname");
        rentTypeView.setText(rentType);
        titleInput = (EditText) findViewById(R.id.etxt_bhTitle);
        areaInput = (EditText) findViewById(R.id.etxt_bhHarea);
        descInput = (EditText) findViewById(R.id.etxt_bhDes);
        linkmanInput = (EditText) findViewById(R.id.etxt_bhLinkman);
        linktelInput = (EditText) findViewById(R.id.etxt_bhLinktel);
        htypeShowView = (TextView) findViewById(R.id.txt_bhHtypeShow);
        htypeView = (TextView) findViewById(R.id.txt_bhHtype);
        htypeShowView.setOnClickListener(new BuyhouseHtypeClickListener(this));///期望户型的单击监听
        submitButton = (Button) findViewById(R.id.btn_addBuyhouse);
        submitButton.setOnClickListener(new BuyhousePublishClickListener(this));///添加按钮的单击监听
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is set in onStart, each time the screen becomes visible.
        this.titleView = (TextView) findViewById(R.id.txt_top2_title);
        this.titleView.setText("我要买房");
    }

}
