/*
 * Launches ClipImgUi on a generated 800x600 JPEG and captures the clip area. It checks that the
 * crop matches the clip frame's size, is square, and that the frame is centred horizontally in the
 * clip view.
 */
package com.lw.xiaocheng.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.lw.xiaocheng.AppHost;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipImgTest {

    @Test
    public void cropReturnsTheFramedSquare() throws Exception {
        File picture = File.createTempFile("clip", ".jpg");
        // A blank image is enough, since only the crop geometry is checked, not pixel content.
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClipImgUi.class)
                .putExtra("clipimgpath", picture.getPath());
        ClipImgUi ui = AppHost.launch(ClipImgUi.class, intent);
        // Fails if AppHost.waitUntil gives false, meaning the activity never set its clipView.
        assertTrue(AppHost.waitUntil(() -> ui.clipView != null));
        Bitmap crop = ui.captureClipArea();
        assertTrue(crop.getWidth() > 0);
        assertEquals(ui.clipView.getClipWidth(), crop.getWidth());
        assertEquals(ui.clipView.getClipHeight(), crop.getHeight());
        assertEquals(crop.getWidth(), crop.getHeight());
        // The frame's centre is its left margin plus half its width. The assertion allows a
        // difference of 1, which covers an odd width halved by integer division.
        int frameMiddle = ui.clipView.getClipLeftMargin() + ui.clipView.getClipWidth() / 2;
        assertEquals(ui.clipView.getWidth() / 2, frameMiddle, 1);
    }
}
