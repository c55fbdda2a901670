package com.brentvatne.exoplayer;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * What a {@link ReactExoplayerView} tells the app. The app implements it and hands it in.
 */
public interface VideoEventEmitter {

    /**
     * Called once per player setup, so again after the view is reattached.
     */
    void loadStart();

    /**
     * Positions and durations in milliseconds.
     */
    void progressChanged(long currentPosition, long bufferedDuration, long duration);

    void audioBecomingNoisy();

    void timedMetadata(Metadata metadata);

    /**
     * Estimate from the shared bandwidth meter, in bits per second.
     */
    void bandwidthReport(long bitrateEstimate);
}
