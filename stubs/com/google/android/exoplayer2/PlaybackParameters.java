// Stand-in for ExoPlayer 2.9 (not served): only what this project calls; it decodes, loads and draws nothing.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
