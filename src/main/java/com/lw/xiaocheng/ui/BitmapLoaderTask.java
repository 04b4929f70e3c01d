package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.os.Message;

import com.lw.xiaocheng.util.PendingPhotos;

import java.io.IOException;

/**
 * A {@link Runnable} that loads photos in the background, making them available
 * to the adapter.
 */
class BitmapLoaderTask implements Runnable
{
    /**
     * Loads every path in PendingPhotos from the shared index onward, one at a time, and tells the
     * adapter after each one.
     */
    public void run()
    {
        do
        {
            // Stops once the index has caught up with the path list, so an empty list sends only
            // the final message.
            if(PendingPhotos.index == PendingPhotos.paths.size())
                break;
            try
            {
                // A path that fails with an IOException is removed from the list, so the loop
                // moves on to the next path and the bitmaps stay in step with the paths.
                Bitmap bitmap = PendingPhotos.loadBitmap((String)PendingPhotos.paths.get(PendingPhotos.index));
                PendingPhotos.bitmaps.add(bitmap);
                PendingPhotos.index = 1 + PendingPhotos.index;
                // A fresh Message per notification, since a Message must not be sent twice while
                // it is still queued.
                Message message = new Message();
                message.what = 1;
                owner.handler.sendMessage(message);
            }
            catch(IOException ioexception)
            {
                ioexception.printStackTrace();
                PendingPhotos.paths.remove(PendingPhotos.index);
            }
        } while(true);
        // One last refresh after the loop so the adapter redraws even when no photo was loaded.
        Message message1 = new Message();
        message1.what = 1;
        owner.handler.sendMessage(message1);
    }

    final MerchantPhotoGridAdapter owner;
    BitmapLoaderTask(MerchantPhotoGridAdapter owner)
    {
        super();
        this.owner = owner;
    }
}
