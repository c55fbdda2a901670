/*
 * Routes every Glide GlideUrl download through an OkHttp client whose network interceptor wraps
 * each response body so that reading it reports progress. ProgressSource adds up the bytes of each
 * read and passes the running total and content length, keyed by request URL, to the single static
 * DispatchingProgressListener. That dispatcher finds the listener registered with expect for that
 * exact key and posts the call to the main thread. forget removes the entry, and keys never
 * expected get no reports.
 */
package com.dylanvann.fastimage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Loads Glide's URLs through OkHttp and reports each download's progress to the listener expected
 * for its URL.
 */
@GlideModule
public class FastImageOkHttpProgressGlideModule extends LibraryGlideModule {

    /**
     * A single static dispatcher, so expect and forget from any caller affect every download
     * through this module.
     */
    private static final DispatchingProgressListener progressListener = new DispatchingProgressListener();

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // As a network interceptor it sees each request as sent, so after a redirect progress is
        // keyed by the new URL.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(createInterceptor(progressListener))
                .build();
        // Replaces Glide's default loader for GlideUrl, so every GlideUrl load goes through this
        // client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    private static Interceptor createInterceptor(final ResponseProgressListener listener) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                // The key is the full URL string and must equal, character for character, the one
                // passed to expect.
                String key = request.url().toString();
                // The body is wrapped after proceed returns, so bytes are counted as Glide reads
                // the stream.
                return response.newBuilder()
                        .body(new OkHttpProgressResponseBody(key, response.body(), listener))
                        .build();
            }
        };
    }

    public static void forget(String key) {
        progressListener.forget(key);
    }

    public static void expect(String key, FastImageProgressListener listener) {
        progressListener.expect(key, listener);
    }

    interface ResponseProgressListener {
        void update(String key, long bytesRead, long contentLength);
    }

    static class DispatchingProgressListener implements ResponseProgressListener {
        // Read from OkHttp's threads, written from the app's.
        private final Map<String, FastImageProgressListener> listeners = new ConcurrentHashMap<>();
        /**
         * Listener calls go through the main looper, whatever thread reads the body.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        void forget(String key) {
            listeners.remove(key);
        }

        void expect(String key, FastImageProgressListener listener) {
            listeners.put(key, listener);
        }

        @Override
        public void update(String key, long bytesRead, long contentLength) {
            // Looked up on every read: an expect made mid-download takes effect from the next
            // read, and a missing key drops the report. An update already posted still runs after
            // forget.
            FastImageProgressListener listener = listeners.get(key);
            if (listener == null) {
                return;
            }
            handler.post(new ProgressUpdate(this, listener, key, bytesRead, contentLength));
        }

        public static class ProgressUpdate implements Runnable {

            public final DispatchingProgressListener dispatcher;
            public final FastImageProgressListener listener;
            public final String key;
            public final long bytesRead;
            public final long contentLength;

            public ProgressUpdate(DispatchingProgressListener dispatcher, FastImageProgressListener listener, String key, long bytesRead, long contentLength) {
                this.dispatcher = dispatcher;
                this.listener = listener;
                this.key = key;
                this.bytesRead = bytesRead;
                this.contentLength = contentLength;
            }

            @Override
            public void run() {
                this.listener.onProgress(this.key, this.bytesRead, this.contentLength);
            }
        }
    }

    static class OkHttpProgressResponseBody extends ResponseBody {
        private final String key;
        private final ResponseBody responseBody;
        private final ResponseProgressListener progressListener;
        private BufferedSource bufferedSource;

        OkHttpProgressResponseBody(String key, ResponseBody responseBody, ResponseProgressListener progressListener) {
            this.key = key;
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Wrapped only once, so every caller shares one buffer and one running count; a second
            // wrapper would start counting from zero.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(new ProgressSource(this, responseBody.source()));
            }
            return bufferedSource;
        }

        public static class ProgressSource extends ForwardingSource {

            public final OkHttpProgressResponseBody progressResponseBody;
            public long totalBytesRead;

            public ProgressSource(OkHttpProgressResponseBody progressResponseBody, Source source) {
                super(source);
                this.progressResponseBody = progressResponseBody;
                this.totalBytesRead = 0L;
            }

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // Returns -1 at end of stream.
                long bytesRead = super.read(sink, byteCount);
                long fullLength = this.progressResponseBody.responseBody.contentLength();
                // End of stream: report the full length as read
                if (bytesRead == -1L) {
                    // At the end the total becomes the full length. A 1000-byte body read as 400,
                    // 400 and 200 reports 400, 800, 1000 and then 1000 again. With an unknown
                    // length of -1, that last report is -1 in both fields.
                    this.totalBytesRead = fullLength;
                } else {
                    this.totalBytesRead += bytesRead;
                }

                // Reports after every read, including the end, on the thread that reads the body.
                this.progressResponseBody.progressListener.update(this.progressResponseBody.key, this.totalBytesRead, fullLength);
                return bytesRead;
            }
        }
    }
}
