/*
 * Background loader that decodes each PendingPhotos path from index onward. For each one it
 * appends the bitmap to PendingPhotos.bitmaps and posts message code 1 to the adapter's handler.
 * index counts loaded paths, so the loop ends once every remaining path has been loaded or
 * dropped.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.os.Message;

import com.lw.xiaocheng.util.PendingPhotos;

import java.io.IOException;

class ImageLoadTask2 implements Runnable {
    final WbuyImageAdapter adapter;

    ImageLoadTask2(WbuyImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // If loadBitmap throws IOException, the unreadable path is removed from paths so the
        // loop moves on to the next path.
        while (PendingPhotos.index != PendingPhotos.paths.size()) {

            try {
                Bitmap partbmp = PendingPhotos
                        .loadBitmap(PendingPhotos.paths.get(PendingPhotos.index));
                PendingPhotos.bitmaps.add(partbmp);
                PendingPhotos.index++;
                Message msg = new Message();
                msg.what = 1;
                adapter.handler.sendMessage(msg);
            } catch (IOException e) {
                e.printStackTrace();
                PendingPhotos.paths.remove(PendingPhotos.index);
            }

        }
        
        // One last code 1 message is posted even when nothing loaded, for example when every path
        // failed.
        Message msg = new Message();
        msg.what = 1;
        adapter.handler.sendMessage(msg);

    }

}
