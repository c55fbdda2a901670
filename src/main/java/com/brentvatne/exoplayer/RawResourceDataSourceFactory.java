/*
 * Supplies ExoPlayer with data sources that read Android raw resources, each one built from the
 * Context given at construction.
 */
package com.brentvatne.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

class RawResourceDataSourceFactory implements DataSource.Factory {
    private final Context context;

    RawResourceDataSourceFactory(Context context) {
        this.context = context;
    }

    @Override
    public DataSource createDataSource() {
        // Each call builds a new source, and no transfer listener is passed.
        return new RawResourceDataSource(context, null);
    }
}
