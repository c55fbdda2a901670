// Stand-in for ExoPlayer 2.9 (not served): only what this project calls; it decodes, loads and draws nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Reads a raw resource of the app, named by a URI such as rawresource:///123.
 */
public final class RawResourceDataSource implements DataSource {
    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    public final Context context;
    public final TransferListener listener;

    public RawResourceDataSource(Context context, TransferListener listener) {
        this.context = context;
        this.listener = listener;
    }
}
