// Stand-in for ExoPlayer 2.9 (not served): only what this project calls; it decodes, loads and draws nothing.
package com.google.android.exoplayer2.upstream;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps its event listeners; with nothing loaded, it takes no samples.
 */
public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
    public final Map<BandwidthMeter.EventListener, Handler> eventListeners = new ConcurrentHashMap<>();

    public void addEventListener(Handler eventHandler, BandwidthMeter.EventListener eventListener) {
        eventListeners.put(eventListener, eventHandler);
    }

    public void removeEventListener(BandwidthMeter.EventListener eventListener) {
        eventListeners.remove(eventListener);
    }
}
