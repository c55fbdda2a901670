package com.dylanvann.fastimage;

/**
 * Hears the download progress of the image expected under a key (its URL).
 */
public interface FastImageProgressListener {
    /**
     * Called on the main thread. bytesRead is a running total, and expectedLength may be -1.
     */
    void onProgress(String key, long bytesRead, long expectedLength);
}
