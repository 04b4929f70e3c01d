/*
 * Checks that ApiCallback passes a result reported on a worker thread to doComplete on the main
 * looper, not on the calling thread. The anonymous subclass writes the openid and its running
 * thread into two fields, and those stay unset until the test idles the main looper.
 */
package com.lw.xiaocheng.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {
    private String openId;
    private Thread completedOn;

    @Test
    public void completeFromWorkerReachesDoCompleteOnHandlerThread() throws Exception {
        ApiCallback callback = new ApiCallback(RuntimeEnvironment.getApplication(), "all") {
            @Override
            public void doComplete(JSONObject values) {
                openId = values.optString("openid");
                completedOn = Thread.currentThread();
            }
        };
        Thread worker = new Thread(() -> {
            try {
                callback.onComplete(new JSONObject("{\"openid\":\"OPEN-1\"}"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        worker.start();
        worker.join();
        // Null is expected here: the worker's call must only queue the delivery, and that delivery
        // runs once the paused main looper is idled.
        assertNull(openId);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OPEN-1", openId);
        assertEquals(Looper.getMainLooper().getThread(), completedOn);
    }
}
