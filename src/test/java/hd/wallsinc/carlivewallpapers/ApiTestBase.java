package hd.wallsinc.carlivewallpapers;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test under Robolectric with the API stand-in behind RetrofitManager.BASE_URL. */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestBase {
    protected ApiServer api;

    @Before
    public void startApi() throws Exception {
        // A fresh server for every test, so responses and recorded requests never carry over.
        api = ApiServer.start();
    }

    @After
    public void stopApi() throws Exception {
        api.server.shutdown();
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Deadline 10000 ms from now.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs main-looper tasks due within 10 ms, then sleeps so background threads can
            // deliver their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
