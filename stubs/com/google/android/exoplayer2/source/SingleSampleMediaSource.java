// Stand-in for ExoPlayer 2.9 (not served): only what this project calls; it decodes, loads and draws nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SingleSampleMediaSource implements MediaSource {
    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    public final Format format;
    public final long durationUs;

    private SingleSampleMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Format format,
            long durationUs) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.format = format;
        this.durationUs = durationUs;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * Keeps the format and durationUs as given; nothing is read from the URI, whereas
         * ExoPlayer's source loads that sample when prepared.
         */
        public SingleSampleMediaSource createMediaSource(Uri uri, Format format, long durationUs) {
            return new SingleSampleMediaSource(uri, dataSourceFactory, format, durationUs);
        }
    }
}
