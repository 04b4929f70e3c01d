// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which cannot be had here; it answers as an installed WeChat app would.
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXMediaMessage {
	public interface IMediaObject {
	}

	public String title;
	public String description;

	/**
	 * The media object is dropped in this stub, unlike the SDK, which keeps it in mediaObject.
	 */
	public WXMediaMessage(IMediaObject mediaObject) {
	}

	public void setThumbImage(Bitmap thumb) {
	}
}
