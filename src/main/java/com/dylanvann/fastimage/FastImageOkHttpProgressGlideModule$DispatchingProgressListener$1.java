package com.dylanvann.fastimage;

/**
 * Runnable that carries one progress update to a listener, holding the key and byte counts fixed
 * at the time it was built.
 */
public class FastImageOkHttpProgressGlideModule$DispatchingProgressListener$1 implements Runnable {

    public final FastImageOkHttpProgressGlideModule.DispatchingProgressListener this$0;
    public final FastImageProgressListener val$listener;
    public final String val$key;
    public final long val$bytesRead;
    public final long val$contentLength;

    public FastImageOkHttpProgressGlideModule$DispatchingProgressListener$1(FastImageOkHttpProgressGlideModule.DispatchingProgressListener progressListener, FastImageProgressListener listener, String key, long bytesRead, long contentLength) {
        this.this$0 = progressListener;
        this.val$listener = listener;
        this.val$key = key;
        this.val$bytesRead = bytesRead;
        this.val$contentLength = contentLength;
    }

    @Override
    public void run() {
        // Passes the captured values as they stood when the update was made, not current ones.
        this.val$listener.onProgress(this.val$key, this.val$bytesRead, this.val$contentLength);
    }
}
