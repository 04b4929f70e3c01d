/*
 * Opens RentUi with an rtname extra under Robolectric and checks that clicking the top back image
 * makes the activity start finishing.
 */
package com.lw.xiaocheng.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lw.xiaocheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PublishFormBackTest {

    @Test
    public void backButtonClosesTheForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentUi.class)
                .putExtra("rtname", "住房");
        RentUi ui = Robolectric.buildActivity(RentUi.class, intent).setup().get();
        // performClick runs the click listener synchronously, so isFinishing can be read on the
        // next line.
        ui.findViewById(R.id.img_top_back).performClick();
        assertTrue(ui.isFinishing());
    }
}
