/*
 * Opens PhotoViewUi for the picture whose path was fixed when this listener was built, passing
 * that path in a Bundle under picpath.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class ImageClickListener implements OnClickListener {
final SecondhandInfoUi owner;
private final String picPath;

ImageClickListener(SecondhandInfoUi context, String picPath){
	owner=context;
	this.picPath = picPath;  
}
	@Override
	public void onClick(View v) {
		// 打开查看大图的页面
		Bundle bundle = new Bundle();  
		bundle.putString("picpath", picPath);
		owner.openPage(PhotoViewUi.class,bundle);			
	}

}
