/*
 * Item click handler for the picture-selection grid, where position 0 is a camera tile and later
 * positions map to `picList`. The camera tile needs mounted external storage. It makes sure
 * `StoragePaths.logoDir` exists, then asks a camera app to write to
 * `PicSelectListUi.cropImagePath` under request code 4097. A picture tile opens `ClipImgUi` with
 * that picture's path under request code 4098.
 */
package com.lw.xiaocheng.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lw.xiaocheng.base.StoragePaths;

import java.io.File;

class PicSelectItemClickListener implements OnItemClickListener{
	final PicSelectListUi ui;
	PicSelectItemClickListener(PicSelectListUi _ui){ui=_ui;}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Position 0 is the camera tile, not an entry in `picList`.
		if(arg2==0){
			String state = Environment.getExternalStorageState();
			// Without mounted storage, a toast is shown and no camera is started.
			if(state.equals(Environment.MEDIA_MOUNTED)){
				try{
					File cropFile=new File(StoragePaths.logoDir);
					// `mkdirs` also creates missing parent directories.
					if(!cropFile.exists()){
						cropFile.mkdirs();
					}
					Uri imageUri = Uri.fromFile(new File(PicSelectListUi.cropImagePath));
					Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra("orientation", 0);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
					// The result comes back to `ui` under code 4097; the image is written to the
					// `EXTRA_OUTPUT` file, not returned in the intent.
					ui.startActivityForResult(intent, 4097);
				}catch (ActivityNotFoundException ex) {
					ui.showToast("没有找到储存目录");
				}
			}else{
				ui.showToast("没有储存卡");
			}
		}else{
			Bundle extras=new Bundle();
			// The offset of 1 skips the camera tile, e.g. grid position 3 opens `picList.get(2)`.
			extras.putString("clipimgpath",ui.picList.get(arg2-1));
			ui.openPageForResult(ClipImgUi.class,extras,4098);
		}
	}
}
