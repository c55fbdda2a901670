/*
 * Runs real Glide loads against a MockWebServer that serves one small PNG made in serveAnImage,
 * and checks the progress the module reports. load shows the image in a FastImageViewWithUrl and
 * waits for a drawable; stop tears Glide down and shuts the server after each test.
 */
package com.dylanvann.fastimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class FastImageOkHttpProgressGlideModuleTest {

    private final MockWebServer server = new MockWebServer();
    private final List<long[]> progress = new ArrayList<>();
    private final List<Boolean> onMainThread = new ArrayList<>();
    /**
     * For each report, records whether it arrived on the main looper, along with the bytes read
     * and the expected length.
     */
    private final FastImageProgressListener recordingListener = (key, bytesRead, expectedLength) -> {
        onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
        progress.add(new long[]{bytesRead, expectedLength});
    };
    private Activity activity;
    private byte[] png;

    @Before
    public void serveAnImage() throws Exception {
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        png = out.toByteArray();
        server.enqueue(new MockResponse().setBody(new Buffer().write(png)));
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        // Glide is a process-wide singleton, so tearing it down keeps one test's instance and
        // requests out of the next.
        Glide.tearDown();
        server.shutdown();
    }

    private FastImageViewWithUrl load(String url) throws InterruptedException {
        FastImageViewWithUrl view = new FastImageViewWithUrl(activity);
        activity.setContentView(view);
        view.glideUrl = new GlideUrl(url);
        Glide.with(activity).load(view.glideUrl).into(view);
        // Glide fetches and decodes on background threads, so each pass idles the main looper for
        // posted results and then sleeps, for about ten seconds at most.
        for (int i = 0; i < 1000 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the image is shown", view.getDrawable());
        return view;
    }

    @Test
    public void loadedImageReportsProgressOnTheMainThreadToTheListenerForItsUrl() throws Exception {
        String url = server.url("/image.png").toString();
        FastImageOkHttpProgressGlideModule.expect(url, recordingListener);
        load(url);

        // The last report equals the PNG size in both fields, because end of stream sets the count
        // to the full length.
        assertTrue(progress.size() > 0);
        assertTrue(onMainThread.stream().allMatch(Boolean::booleanValue));
        long[] last = progress.get(progress.size() - 1);
        assertEquals(png.length, last[0]);
        assertEquals(png.length, last[1]);
    }

    @Test
    public void listenersForOtherOrForgottenKeysHearNothing() throws Exception {
        String url = server.url("/image.png").toString();
        FastImageOkHttpProgressGlideModule.expect(url, recordingListener);
        // The URL is forgotten before the load, and the only remaining key is a different URL, so
        // the exact-string lookup finds no listener.
        FastImageOkHttpProgressGlideModule.forget(url);
        FastImageOkHttpProgressGlideModule.expect(server.url("/other.png").toString(), recordingListener);
        load(url);

        assertEquals(0, progress.size());
    }
}
