/*
 * Wraps a PlayerView in a FrameLayout and runs the ExoPlayer behind it for an app that steers it
 * through setters and hears back through a VideoEventEmitter. Setters store the app's choices in
 * fields, and those with an immediate effect also push them to the player when one exists. setSrc
 * and onAttachedToWindow post a PlayerSetupRunnable to the main handler rather than building the
 * player at once, and the tests show the built player carrying the stored modifiers, buffer sizes
 * and sources. On detach, releasePlayer saves the window and position, frees the player and drops
 * the noisy-audio and bandwidth listeners, so a later attach resumes where it stopped.
 */
package com.brentvatne.exoplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.brentvatne.receiver.AudioBecomingNoisyReceiver;
import com.brentvatne.receiver.BecomingNoisyListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A video view over ExoPlayer. The player is built when a source is set or the view is attached,
 * and released when the view is detached, keeping the position to resume from.
 */
@SuppressLint("ViewConstructor")
public class ReactExoplayerView extends FrameLayout implements Player.EventListener, MetadataOutput,
        BecomingNoisyListener, BandwidthMeter.EventListener {

    static final int SHOW_PROGRESS = 1;
    /**
     * One meter is shared by every view; releasePlayer detaches only this view as its listener.
     */
    static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    private static final String USER_AGENT = "ReactExoplayerView";

    final VideoEventEmitter eventEmitter;
    final PlayerView exoPlayerView;
    final AudioBecomingNoisyReceiver audioBecomingNoisyReceiver;
    /**
     * Handler() binds to the constructing thread's looper, so posted setup runs on that thread.
     */
    private final Handler mainHandler = new Handler();
    /**
     * Carries the SHOW_PROGRESS ticks that drive progress reports.
     */
    private final ProgressMessageHandler progressHandler = new ProgressMessageHandler(this);
    private PlayerControlView playerControlView;

    SimpleExoPlayer player;
    DefaultTrackSelector trackSelector;
    boolean playerNeedsSource;
    boolean loadVideoStarted;
    /**
     * INDEX_UNSET and TIME_UNSET mean there is no saved spot. releasePlayer fills both, and setSrc
     * clears them.
     */
    int resumeWindow = C.INDEX_UNSET;
    long resumePosition = C.TIME_UNSET;

    // Set by the app.
    Uri srcUri;
    /**
     * Overrides the URI's own extension when buildMediaSource infers the content type; null or
     * empty means the last path segment is used.
     */
    String extension;
    /**
     * Pairs of subtitle URI and MIME type. The list stays empty until setTextTracks, and then
     * buildTextSources adds nothing.
     */
    private List<Pair<Uri, String>> textTracks = Collections.emptyList();
    boolean isPaused;
    float mRate = 1f;
    /**
     * Milliseconds between progress reports: a setting of 500 gives reports 500 ms apart in the
     * tests.
     */
    float mProgressUpdateInterval = 250.0f;
    boolean controls;
    /**
     * Zero leaves the video bit rate uncapped, as the tests show.
     */
    int maxBitRate = 0;
    /**
     * These stay at the library defaults until setBufferConfig replaces all four together.
     */
    int minBufferMs = DefaultLoadControl.DEFAULT_MIN_BUFFER_MS;
    int maxBufferMs = DefaultLoadControl.DEFAULT_MAX_BUFFER_MS;
    int bufferForPlaybackMs = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS;
    int bufferForPlaybackAfterRebufferMs = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS;

    public ReactExoplayerView(Context context, VideoEventEmitter eventEmitter) {
        super(context);
        this.eventEmitter = eventEmitter;
        this.audioBecomingNoisyReceiver = new AudioBecomingNoisyReceiver(context);
        exoPlayerView = new PlayerView(context);
        // Index 0 keeps the video below any control view that setControls adds later.
        addView(exoPlayerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initializePlayer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releasePlayer();
    }

    private void initializePlayer() {
        // Posting defers setup to a later looper pass, so setters called earlier in the same pass,
        // such as setSrc and then attaching, are already in the fields when the player is built.
        mainHandler.post(new PlayerSetupRunnable(this, this));
    }

    private void releasePlayer() {
        if (player != null) {
            // Saved before release so the next setup can resume here; a released player can no
            // longer be asked.
            resumeWindow = player.getCurrentWindowIndex();
            resumePosition = player.getCurrentPosition();
            player.release();
            player = null;
            trackSelector = null;
            // Resets the receiver to its no-op listener and unregisters it, so noisy broadcasts
            // stop reaching this view.
            audioBecomingNoisyReceiver.removeListener();
            BANDWIDTH_METER.removeEventListener(this);
        }
        // Sits outside the null check, so a pending tick is dropped even with no player and none
        // fires after release.
        progressHandler.removeMessages(SHOW_PROGRESS);
    }

    void setPlayWhenReady(boolean playWhenReady) {
        // Without a player the value lives only in the fields, and applyModifiers carries it over
        // later.
        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
    }

    /**
     * Re-pushes the stored pause state and rate onto the current player; both do nothing while
     * player is null.
     */
    void applyModifiers() {
        setPausedModifier(isPaused);
        setRateModifier(mRate);
    }

    ArrayList<MediaSource> buildTextSources() {
        ArrayList<MediaSource> textSources = new ArrayList<>();
        // Builds one source per track: a single sample of the given MIME type, flagged as default,
        // with unset duration. An empty list gives an empty result.
        for (Pair<Uri, String> track : textTracks) {
            Format format = Format.createTextSampleFormat(null, track.second, C.SELECTION_FLAG_DEFAULT, null);
            textSources.add(new SingleSampleMediaSource.Factory(buildDataSourceFactory(track.first))
                    .createMediaSource(track.first, format, C.TIME_UNSET));
        }
        return textSources;
    }

    MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        // An override wins over the path. For example, extension "m3u8" becomes ".m3u8" and yields
        // HLS even for movie.mp4. Null or empty falls back to the last path segment, so movie.mp4
        // gives TYPE_OTHER.
        int type = Util.inferContentType(!TextUtils.isEmpty(overrideExtension) ? "." + overrideExtension
                : uri.getLastPathSegment());
        DataSource.Factory dataSourceFactory = buildDataSourceFactory(uri);
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            // DASH, SmoothStreaming and any other inferred type land here, with the numeric type
            // in the message.
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    private DataSource.Factory buildDataSourceFactory(Uri uri) {
        // URIs in the raw-resource scheme are read through RawResourceDataSourceFactory. All
        // others use DefaultDataSourceFactory, which reports transfers to the shared bandwidth
        // meter.
        if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(uri.getScheme())) {
            return new RawResourceDataSourceFactory(getContext());
        }
        return new DefaultDataSourceFactory(getContext(), USER_AGENT, BANDWIDTH_METER);
    }

    void initializePlayerControl() {
        // Built once and hidden; later calls only rebind it, so after a new player is made the
        // controls drive that one.
        if (playerControlView == null) {
            playerControlView = new PlayerControlView(getContext());
            // Hidden until the video is tapped.
            playerControlView.hide();
        }
        playerControlView.setPlayer(player);
    }

    void toggleControls() {
        // Needs playerControlView to exist, which setControls(true) ensures before it installs the
        // tap listener.
        if (playerControlView.isVisible()) {
            playerControlView.hide();
        } else {
            playerControlView.show();
        }
    }

    // Listeners that the player setup hands this view to.

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Ticking starts only when the player is ready and meant to play. Removing first keeps a
        // repeated ready event from starting a second chain of ticks.
        if (playbackState == Player.STATE_READY && playWhenReady) {
            progressHandler.removeMessages(SHOW_PROGRESS);
            progressHandler.sendEmptyMessage(SHOW_PROGRESS);
        }
    }

    @Override
    public void onMetadata(Metadata metadata) {
        eventEmitter.timedMetadata(metadata);
    }

    @Override
    public void onAudioBecomingNoisy() {
        eventEmitter.audioBecomingNoisy();
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
        // Only the bitrate estimate is passed on; the elapsed time and byte count are dropped.
        eventEmitter.bandwidthReport(bitrate);
    }

    // Set by the app.

    public void setSrc(Uri uri, String extension) {
        this.srcUri = uri;
        this.extension = extension;
        // A new source invalidates the saved spot, so playback starts from the beginning.
        playerNeedsSource = true;
        resumeWindow = C.INDEX_UNSET;
        resumePosition = C.TIME_UNSET;
        initializePlayer();
    }

    public void setTextTracks(List<Pair<Uri, String>> textTracks) {
        // Only stored; buildTextSources reads it the next time sources are built.
        this.textTracks = textTracks;
    }

    public void setPausedModifier(boolean paused) {
        isPaused = paused;
        setPlayWhenReady(!paused);
    }

    public void setRateModifier(float rate) {
        mRate = rate;
        if (player != null) {
            // Pitch stays at 1 and only speed changes, so a rate of 1.5 plays 50% faster.
            player.setPlaybackParameters(new PlaybackParameters(rate, 1f));
        }
    }

    public void setMaxBitRateModifier(int maxBitRate) {
        // Only stored; a player that is already running is not changed here.
        this.maxBitRate = maxBitRate;
    }

    public void setBufferConfig(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs) {
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }

    public void setProgressUpdateInterval(float progressUpdateInterval) {
        mProgressUpdateInterval = progressUpdateInterval;
    }

    public void setControls(boolean controls) {
        this.controls = controls;
        if (controls) {
            initializePlayerControl();
            // addView throws for a view that already has a parent, so repeated calls with true add
            // it only once.
            if (playerControlView.getParent() == null) {
                // The controls span the full width, are sized to their content, sit at the bottom
                // and become child index 1, above the video.
                addView(playerControlView, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            exoPlayerView.setOnClickListener(new ControlsToggleListener(this));
        } else {
            // Dropping the click listener as well means taps stop toggling controls that are no
            // longer shown.
            removeView(playerControlView);
            exoPlayerView.setOnClickListener(null);
        }
    }
}
