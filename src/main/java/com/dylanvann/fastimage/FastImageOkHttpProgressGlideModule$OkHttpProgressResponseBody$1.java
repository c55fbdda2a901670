package com.dylanvann.fastimage;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Wraps the response source so every read reports the running byte count for this key.
 */
public class FastImageOkHttpProgressGlideModule$OkHttpProgressResponseBody$1 extends ForwardingSource {

    public final FastImageOkHttpProgressGlideModule.OkHttpProgressResponseBody this$0;
    public long totalBytesRead;

    public FastImageOkHttpProgressGlideModule$OkHttpProgressResponseBody$1(FastImageOkHttpProgressGlideModule.OkHttpProgressResponseBody progressResponseBody, Source source) {
        super(source);
        this.this$0 = progressResponseBody;
        this.totalBytesRead = 0L;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // Returns -1 at end of stream, which is passed back unchanged to the caller.
        long bytesRead = super.read(sink, byteCount);
        long fullLength = FastImageOkHttpProgressGlideModule.OkHttpProgressResponseBody.getResponseBody(this.this$0).contentLength();
        // End of stream: report the full length as read
        if (bytesRead == -1L) {
            // At end of stream the total is set to the full length, so the last update reads as
            // complete.
            this.totalBytesRead = fullLength;
        } else {
            this.totalBytesRead += bytesRead;
        }

        // Called after every read, including the end-of-stream one.
        FastImageOkHttpProgressGlideModule.OkHttpProgressResponseBody.getProgressListener(this.this$0).update(FastImageOkHttpProgressGlideModule.OkHttpProgressResponseBody.getKey(this.this$0), this.totalBytesRead, fullLength);
        return bytesRead;
    }
}
