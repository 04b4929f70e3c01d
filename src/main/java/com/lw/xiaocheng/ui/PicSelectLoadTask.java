/*
 * Loads the file paths of every JPEG image in the media store's external image collection into
 * `owner.picList`, newest modified first. When the cursor is done it sends empty message 1 to
 * `owner.handler`, which `PicSelectRefreshHandler` turns into a new grid adapter. The paths are
 * appended, so running it twice lists each image twice.
 */
package com.lw.xiaocheng.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

class PicSelectLoadTask implements Runnable{
		final PicSelectListUi owner;
		PicSelectLoadTask(PicSelectListUi _ui){owner=_ui;}
		@Override
		public void run() {
	    	Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;  
	        ContentResolver mContentResolver = owner.getContentResolver();
	        // Filters on MIME type "image/jpeg" only and orders by `DATE_MODIFIED` descending. Of
	        // the requested columns, only `DATA` is read.
	        Cursor mCursor = mContentResolver.query(mImageUri, new String[]{  
	            MediaStore.Images.Media._ID,  
	            MediaStore.Images.Media.DISPLAY_NAME,  
	            MediaStore.Images.Media.DATA,  
	            MediaStore.Images.Media.SIZE,  
	        	}, 
	            MediaStore.Images.Media.MIME_TYPE + "=?",  
	            new String[]{"image/jpeg"},  
	        	MediaStore.Images.Media.DATE_MODIFIED+" desc");  
	        while(mCursor.moveToNext()){  
	            // `DATA` holds the file path that `PicSelectItemClickListener` passes on for
	            // clipping.
	            String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));  
	            owner.picList.add(path);  
	        }
	        // The cursor is closed before notifying, so the handler never sees an open cursor.
	        mCursor.close();
	        owner.handler.sendEmptyMessage(1);
		}
	}
