/*
 * Displays the current customer's avatar, or a default face when no avatar is stored, and sends
 * single taps to ShowLogoListener. The avatar file name is Base64-encoded, AES-encrypted and
 * hex-encoded before it goes into a thumbnail URL, and that same hex string is hashed to form the
 * image cache key.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.list.MatrixImageView;
import com.lw.xiaocheng.list.Resettable;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.HashUtil;

public class ShowLogoUi extends BaseUiAuth {
	private MatrixImageView logoImage;
	private Resettable tapListener = new ShowLogoListener(this);	
	private void initLogo()
	{
		logoImage = (MatrixImageView)this.findViewById(R.id.img_logo_info);	
		if(!TextUtils.isEmpty(this
				.currentCustomer.getFigure())){
			// TextUtils.isEmpty covers null as well as empty, so loadLogo only runs when there is
			// a figure to encrypt.
			loadLogo();
		}
		else{
			logoImage.setImageResource(R.drawable.face_default);
		}
		logoImage.setOnSingleTapListener(tapListener);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_logo);
		initLogo();
	}
	
	public void loadLogo()
	{
		String imgUrl = "";
		String imgFile=null;
		AesEncryptor aesEncryptor = new AesEncryptor();
		
		try {
			imgFile= AesEncryptor.bytesToHex(aesEncryptor
					.encrypt(Base64Utils
							.encode(currentCustomer.getFigure())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		imgUrl="http://app-host.example/zhongxin/index.php?s=Api/Image/getThumb//filename/"+imgFile;
		imageHelper.loadImage(logoImage,imgUrl,R.drawable.face_default,HashUtil.hash(imgFile));  
	}

}
