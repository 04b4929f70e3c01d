/*
 * Runs the personal settings screen, where one MyInfoSettingClickListener serves the back image,
 * the rows, the logout button and, when a figure is set, the avatar. Child screens report back
 * through onActivityResult, and server replies through onResult. A picked avatar arrives with code
 * 300, is written to logoPath by saveLogoFile and uploaded by uploadLogo as request 1025. A 200
 * reply stores the new figure and issues 2106, whose reply reloads the image and sends message 1
 * to refreshHandler. Request 1012 handles logout. onResume shows the password row only for an
 * active, phone-bound account.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.base.StoragePaths;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.model.Customer;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.HashUtil;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.QQLoginManager;
import com.lw.xiaocheng.util.StringUtils;
import com.lw.xiaocheng.view.LoadingDialog;
import com.lw.xiaocheng.view.RoundImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class MyInfoSettingUi extends BaseUiAuth {
	

	/**
	 * saveLogoFile and uploadLogo share this one fixed path. The upload sends whatever
	 * saveLogoFile last wrote there.
	 */
	private static final String logoPath = StoragePaths.logoDir + "xc_logo.jpg";

	private TextView titleView;
	private ImageView backImage;
	private RelativeLayout photoLayout;
	private RelativeLayout nickLayout;
	private RelativeLayout phoneBindLayout;
	private RelativeLayout vendorBindLayout;
	private RelativeLayout passwordLayout;
	private Button quitButton;

	private TextView bindPhoneView;

	private View gapLine;

	TextView nickView;

	RoundImageView logoImage;

	AlertDialog.Builder dialogBuilder = null;

	/**
	 * Holds the bitmap decoded from the last avatar pick.
	 */
	Bitmap pickedBitmap = null;

	/**
	 * Created on first upload and reused afterwards. onResult cancels it here only when request
	 * 1025 fails; the success path ends in 2106 instead.
	 */
	LoadingDialog loadingDialog = null;

	@SuppressLint("HandlerLeak")
	private final Handler refreshHandler = new SettingsMessageHandler(this);

	View.OnClickListener clickListener = new MyInfoSettingClickListener(this);

	private void bindViews() {
		titleView = (TextView) this.findViewById(R.id.txt_top2_title);
		titleView.setText("个人设置");
		backImage = (ImageView) this.findViewById(R.id.img_top_back);
		photoLayout = (RelativeLayout) this.findViewById(R.id.rl_myphoto);
		nickLayout = (RelativeLayout) this.findViewById(R.id.rl_mynick);
		phoneBindLayout = (RelativeLayout) this.findViewById(R.id.rl_phonebind);
		vendorBindLayout = (RelativeLayout) this
				.findViewById(R.id.rl_vendorbind);
		passwordLayout = (RelativeLayout) this
				.findViewById(R.id.rl_modifypassword);
		gapLine = this.findViewById(R.id.view_gap_line);
		quitButton = (Button) this.findViewById(R.id.btn_quit);

		nickView = (TextView) this.findViewById(R.id.tv_nick);
		nickView.setText(currentCustomer.getNick());

		bindPhoneView = (TextView) this.findViewById(R.id.tv_bindphonenum);
		logoImage = (RoundImageView) this.findViewById(R.id.user_logo);
		// With no stored figure, the default face is shown and the avatar image gets no click
		// listener. The photo row still has one.
		if (!TextUtils.isEmpty(currentCustomer.getFigure())) {
			loadLogo();
			logoImage.setOnClickListener(clickListener);
		} else {
			logoImage.setImageResource(R.drawable.face_default);
		}


		backImage.setOnClickListener(clickListener);
		photoLayout.setOnClickListener(clickListener);
		nickLayout.setOnClickListener(clickListener);
		phoneBindLayout.setOnClickListener(clickListener);
		vendorBindLayout.setOnClickListener(clickListener);
		passwordLayout.setOnClickListener(clickListener);
		quitButton.setOnClickListener(clickListener);
	}

	@Override
	public void onResult(int requestCode, ResponseParser parser) {
		super.onResult(requestCode, parser);
		switch (requestCode) {
		// Logout reply. On 200 the returned customer's ids, type, nick and accounts overwrite
		// currentCustomer, and the record is saved.
		case 1012:
			try {
				Integer status = Integer.parseInt(parser.getStatus());
				String message = parser.getMessage();
				if (status == 200) {
					// The old cid is captured before setCid overwrites it, so the registration
					// request can send oldcid alongside the new customer_id.
					String oldCid = currentCustomer.getCid();
					Customer customer = (Customer) parser.getObject("Customer");
					currentCustomer.setUid(customer.getUid());
					currentCustomer.setCid(customer.getCid());
					currentCustomer.setType(customer.getType());
					currentCustomer.setIscheck(customer.getIscheck());
					currentCustomer.setNick(customer.getNick());
					currentCustomer.setAccount1(customer.getAccount1());
					currentCustomer.setAccount2(customer.getAccount2());
					currentCustomer.setAccount3(customer.getAccount3());
					currentCustomer.setAccount4(customer.getAccount4());
					currentCustomer.setAccount5(customer.getAccount5());
					currentCustomer.setAccount6(customer.getAccount6());
					currentCustomer.setIsactive(customer.getIsactive());

					CustomerDao customerDao = new CustomerDao(app);
					customerDao.saveCustomer(currentCustomer);

					currentCustomer.setLogin(false);

					HashMap<String, String> params = new HashMap<String, String>();
					String surl = currentCustomer.getSurl();
					String siteid = currentCustomer.getSiteid();
					AesEncryptor enc = new AesEncryptor();
					String encSiteid = null;
					// If encryption throws, site_id goes out as null.
					try {
						encSiteid = enc.bytesToHex(enc.encrypt(Base64Utils
								.encode(siteid)));
					} catch (Exception e) {
						e.printStackTrace();
					}

					SharedPreferences sharedPrefer = getApplicationContext()
							.getSharedPreferences("getuicid",
									Context.MODE_PRIVATE);
					// A missing "cid" preference is sent as an empty clientid, not null.
					String cid = sharedPrefer.getString("cid", null);
					if(cid==null){
						cid = "";
					}
					params.put("clientid", cid);
					params.put("site_id", encSiteid);
					params.put("customer_id", currentCustomer.getCid());
					params.put("oldcid", oldCid);
					params.put("type", currentCustomer.getType());
					params.put("uid", currentCustomer.getUid());
					params.put("nick", currentCustomer.getNick());
					params.put("tel", currentCustomer.getAccount1());
					params.put("ischeck", currentCustomer.getIscheck());
					requestWithParams(2003,
							"/Customerinfo/addCustomer", surl, params);

					// After request 2003 is issued, QQLoginManager logs out. MainActivityUi then
					// opens with uitype 4 and this screen finishes.
					QQLoginManager.getInstance(getContext()).logout();
					Bundle bundle = new Bundle();
					bundle.putInt("uitype", 4);
					openPageAndFinish(MainActivityUi.class, bundle);
				} else {
					showToast(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception, such as a non-numeric status, shows a fixed error toast instead
				// of the server message.
				showToast("退出发生异常");
			}
			
			break;
		// Avatar upload reply to the request made by uploadLogo.
		case 1025:
			try {
				Integer status = Integer.parseInt(parser.getStatus());

				if (status == 200) {
					Customer customer = (Customer) parser.getObject("Customer");
					// Only the figure is taken from the returned customer. It is saved locally
					// before request 2106 reports the change, so a later bindViews loads the new
					// avatar.
					currentCustomer.setFigure(customer.getFigure());

					CustomerDao customerDao = new CustomerDao(app);
					customerDao.saveCustomer(currentCustomer);

					HashMap<String, String> params = new HashMap<String, String>();
					String surl = currentCustomer.getSurl();
					String siteid = currentCustomer.getSiteid();
					AesEncryptor enc = new AesEncryptor();
					String encSiteid = null;
					try {
						encSiteid = enc.bytesToHex(enc.encrypt(Base64Utils
								.encode(siteid)));
					} catch (Exception e) {
						e.printStackTrace();
					}
					params.put("site_id", encSiteid);
					params.put("customerid", currentCustomer.getCid());
					params.put("figure", currentCustomer.getFigure());
					requestWithParams(2106,
							"/Customerinfo/changeFigure", surl, params);
				} else if (loadingDialog != null) {
					loadingDialog.cancel();
				}
			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.d("MyInfoSettingUi", "********************** exception");
				// The loading dialog closes here on an exception or a non-200 status; otherwise
				// 2106 handles the end.
				if (loadingDialog != null) {
					loadingDialog.cancel();
				}
			}
			break;
		// Reply to the figure change. The logo reloads only on 200, but refreshHandler is
		// signalled either way, which ends the flow started in uploadLogo.
		case 2106:
			Integer status1 = Integer.parseInt(parser.getStatus());
			if(status1==200){
				loadLogo();
			}
			refreshHandler.sendEmptyMessage(1);
			break;

		default:
			break;
		}
	}

	/**
	 * Rewrites the logo file from scratch. It creates the directory if needed, deletes any old
	 * file, then writes bmp as JPEG at quality 100. Failures are only logged and nothing is
	 * returned, so onActivityResult calls uploadLogo regardless.
	 */
	public void saveLogoFile(Bitmap bmp) {

		File dirFile = new File(StoragePaths.logoDir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}

		File file = new File(logoPath);
		if (file.exists()) {
			file.delete();
		}
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			LogUtils.d("MyInfoSettingUi", "file create failed!");
		}
		try {
			FileOutputStream fos = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows the loading dialog and uploads the saved logo file as request 1025.
	 */
	public void uploadLogo() {
		if (loadingDialog == null)
			loadingDialog = new LoadingDialog(this, "头像正在上传中...");
		loadingDialog.show();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("customerid", currentCustomer.getCid());
		// Only the local file path and customer id are sent. Unlike the follow-up requests, this
		// call passes no surl.
		params.put("filePath", logoPath);

		requestWithFlag(1025,
				"/Customer/changeFigure", true, params);
	}

	/**
	 * Builds the thumbnail address from the figure name, Base64-encoded, AES-encrypted and written
	 * as hex. It loads that address into logoImage with face_default as the placeholder, passing
	 * HashUtil.hash of the encrypted name as the last argument.
	 */
	public void loadLogo() {
		String encFileName = null;
		AesEncryptor enc = new AesEncryptor();
		try {
			// If encryption throws, encFileName stays null and the string concatenation ends the
			// address in "null".
			encFileName = enc.bytesToHex(enc.encrypt(Base64Utils
					.encode(currentCustomer.getFigure())));
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		String mPicDir = "http://images.example/zhongxin/index.php?s=Api/Image/getThumb/"
				+ "/filename/" + encFileName;
		LogUtils.d("MyInfoSettingUi", "img download path: mPicDir = " + mPicDir);
		imageHelper.loadImage(logoImage, mPicDir, R.drawable.face_default,
				HashUtil.hash(encFileName));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtils.d("MyInfoSettingUi", " onActivityResult: resultCode = "
				+ resultCode);
		// Cancelled child screens are ignored entirely.
		if (resultCode == RESULT_OK) {
			String nick = null;
			String newPhone = null;
			switch (requestCode) {
			// 100 is the nickname editor; the view changes only when "mynick" came back.
			case 100:
				nick = data.getExtras().getString("mynick");
				if (nick != null) {
					nickView.setText(nick);
				}
				break;
			// 200 matches the "newphonenum" extra that MyChangePhoneNumUi returns. A non-empty
			// number also reveals the password row and its gap line, as onResume does.
			case 200:
				newPhone = data.getExtras().getString("newphonenum");
				if (newPhone != null && newPhone.length() > 0) {
					bindPhoneView.setText(StringUtils.maskPhoneNumber(newPhone));
					passwordLayout.setVisibility(View.VISIBLE);
					gapLine.setVisibility(View.VISIBLE);
				}
				break;
			// 300 is the avatar pick. Bytes arrive as "arrbyte" inside the "bitmap" bundle extra
			// and are decoded, saved to logoPath and uploaded. An empty array, or bytes
			// BitmapFactory cannot decode, stop before saving.
			case 300:
				if (data != null) {
					Bundle extras = data.getBundleExtra("bitmap");
					byte[] bt = extras.getByteArray("arrbyte");
					if (bt != null && bt.length > 0) {
						pickedBitmap = BitmapFactory.decodeByteArray(bt, 0,
								bt.length);
						LogUtils.d("MyInfoSettingUi",
								"**************  return bt.length = "
										+ bt.length);
						if (pickedBitmap != null) {

							saveLogoFile(pickedBitmap);
							uploadLogo();
						}
					}
				}
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myinfosetting);
		LogUtils.d("customer", currentCustomer.getFigure());
		dialogBuilder = new AlertDialog.Builder(getContext());

		bindViews();
	}

	@Override
	public void onResume() {
		super.onResume();

		// uid and isactive must be numeric strings, or parseInt throws. Example: uid "12",
		// isactive "1" and a non-empty account1 show the masked number and the password row. uid
		// "0" or isactive "0" hides that row and its gap line.
		int uid = Integer.parseInt(currentCustomer.getUid());
		int isactive = Integer.parseInt(currentCustomer.getIsactive());
		String account1 = currentCustomer.getAccount1();
		if (uid > 0 && isactive == 1 && !account1.equals("")) {
			bindPhoneView.setText(StringUtils.maskPhoneNumber(account1));
			passwordLayout.setVisibility(View.VISIBLE);
			gapLine.setVisibility(View.VISIBLE);
		} else {
			passwordLayout.setVisibility(View.GONE);
			gapLine.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
