// Stand-in for ExoPlayer 2.9 (not served): only what this project calls; it decodes, loads and draws nothing.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps what it is given. prepare makes it ready at once; nothing is played.
 */
public class SimpleExoPlayer implements Player {
    public final Context context;
    public final TrackSelector trackSelector;
    public final LoadControl loadControl;
    public MetadataOutput metadataOutput;
    public MediaSource mediaSource;
    public boolean released;
    // What decoding would report; a test may set them.
    public long duration = C.TIME_UNSET;
    public int bufferedPercentage;

    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f, 1f);
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int currentWindowIndex;
    private long currentPosition;

    SimpleExoPlayer(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        this.context = context;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
    }

    /**
     * A listener added twice is called twice here; ExoPlayer keeps its listeners in a set, so a
     * repeated add has no effect there.
     */
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void setMetadataOutput(MetadataOutput output) {
        metadataOutput = output;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyStateChanged();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * resetState is ignored here, while ExoPlayer uses it to drop the previous media's timeline
     * and manifest.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        if (resetPosition) {
            seekTo(0, 0);
        }
        playbackState = STATE_READY;
        notifyStateChanged();
    }

    /**
     * Any window index is accepted here; ExoPlayer throws IllegalSeekPositionException for a
     * negative index or one outside the timeline.
     */
    public void seekTo(int windowIndex, long positionMs) {
        currentWindowIndex = windowIndex;
        currentPosition = positionMs;
    }

    public int getCurrentWindowIndex() {
        return currentWindowIndex;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public long getDuration() {
        return duration;
    }

    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    public void release() {
        released = true;
        playbackState = STATE_IDLE;
    }

    private void notifyStateChanged() {
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
