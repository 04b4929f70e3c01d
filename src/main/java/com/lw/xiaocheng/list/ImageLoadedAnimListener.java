/*
 * Plays the hyperspace_jump animation on the given image view once the image loader reports a
 * finished load, using the adapter's context to load it. Failed or cancelled loads keep
 * SimpleImageLoadingListener's default handling, so they get no animation.
 */
package com.lw.xiaocheng.list;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lw.xiaocheng.R;

class ImageLoadedAnimListener extends SimpleImageLoadingListener {
	final ImageSelectAdapter adapter;
	private final ImageView imageView;

	ImageLoadedAnimListener(ImageSelectAdapter adapter, ImageView imageView){
		this.adapter = adapter;
		this.imageView = imageView;
	}
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A new Animation is loaded for each completed image.
		Animation anim = AnimationUtils.loadAnimation(adapter.context, R.anim.hyperspace_jump);
		imageView.setAnimation(anim);
		anim.start();
	}
}
