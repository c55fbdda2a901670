/*
 * Creates the ExoPlayer on the first run, then prepares it with the current source, so one
 * runnable covers both first setup and later source changes. The player, track selector and flags
 * are read and written on reactExoplayerView, while listeners are registered on view. The
 * playerNeedsSource flag links the two phases: creating a player sets it, and a completed prepare
 * clears it. Each run ends by reapplying modifiers and controls.
 */
package com.brentvatne.exoplayer;

import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

import java.util.ArrayList;

class PlayerSetupRunnable implements Runnable {

    private final ReactExoplayerView reactExoplayerView;
    private final ReactExoplayerView view;

    PlayerSetupRunnable(ReactExoplayerView reactExoplayerView, ReactExoplayerView view) {
        this.reactExoplayerView = reactExoplayerView;
        this.view = view;
    }

    @Override
    public void run() {
        if (reactExoplayerView.player == null) {
            // Create an adaptive track selection factory.
            TrackSelection.Factory videoTrackSelectionFactory;
            videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(ReactExoplayerView.BANDWIDTH_METER);

            reactExoplayerView.trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            // A maxBitRate of 0 means no cap, so it becomes Integer.MAX_VALUE; any other value
            // limits the video tracks that can be selected.
            reactExoplayerView.trackSelector.setParameters(reactExoplayerView.trackSelector.buildUponParameters().setMaxVideoBitrate(reactExoplayerView.maxBitRate == 0 ? Integer.MAX_VALUE : reactExoplayerView.maxBitRate));

            DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
            DefaultLoadControl defaultLoadControl = new DefaultLoadControl(allocator, reactExoplayerView.minBufferMs, reactExoplayerView.maxBufferMs, reactExoplayerView.bufferForPlaybackMs, reactExoplayerView.bufferForPlaybackAfterRebufferMs, -1, true);
            // Create the player
            reactExoplayerView.player = ExoPlayerFactory.newSimpleInstance(reactExoplayerView.getContext(), reactExoplayerView.trackSelector, defaultLoadControl);
            reactExoplayerView.player.addListener(view);
            reactExoplayerView.player.setMetadataOutput(view);
            reactExoplayerView.exoPlayerView.setPlayer(reactExoplayerView.player);
            reactExoplayerView.audioBecomingNoisyReceiver.setListener(view);
            ReactExoplayerView.BANDWIDTH_METER.addEventListener(new Handler(), view);
            // Playback starts once the player is ready unless the view is paused.
            reactExoplayerView.setPlayWhenReady(!reactExoplayerView.isPaused);
            // A new player has no media yet, so this makes the block below prepare it in this same
            // run.
            reactExoplayerView.playerNeedsSource = true;


            // Playback speed follows mRate, and pitch stays at 1.
            PlaybackParameters params = new PlaybackParameters(reactExoplayerView.mRate, 1f);
            reactExoplayerView.player.setPlaybackParameters(params);
        }
        // If srcUri is still null, playerNeedsSource stays true, so a later run with a source will
        // prepare the player.
        if (reactExoplayerView.playerNeedsSource && reactExoplayerView.srcUri != null) {
            ArrayList<MediaSource> mediaSourceList = reactExoplayerView.buildTextSources();
            MediaSource videoSource = reactExoplayerView.buildMediaSource(reactExoplayerView.srcUri, reactExoplayerView.extension);
            MediaSource mediaSource;
            if (mediaSourceList.size() == 0) {
                mediaSource = videoSource;
            } else {
                // The video source goes first, ahead of the text sources, and all of them play as
                // one merged source; with two subtitle sources the array holds three entries.
                mediaSourceList.add(0, videoSource);
                MediaSource[] textSourceArray = mediaSourceList.toArray(
                        new MediaSource[mediaSourceList.size()]
                );
                mediaSource = new MergingMediaSource(textSourceArray);
            }

            // C.INDEX_UNSET marks that no resume point was saved.
            boolean haveResumePosition = reactExoplayerView.resumeWindow != C.INDEX_UNSET;
            if (haveResumePosition) {
                reactExoplayerView.player.seekTo(reactExoplayerView.resumeWindow, reactExoplayerView.resumePosition);
            }
            // Position is reset only when there is no resume point, so the seek above is kept.
            reactExoplayerView.player.prepare(mediaSource, !haveResumePosition, false);
            // Cleared so that later runs reapply settings without preparing the source again.
            reactExoplayerView.playerNeedsSource = false;

            reactExoplayerView.eventEmitter.loadStart();
            reactExoplayerView.loadVideoStarted = true;
        }
        // These run on every pass, whether or not a player or source was set up.
        reactExoplayerView.applyModifiers();
        reactExoplayerView.setControls(reactExoplayerView.controls);
        reactExoplayerView.initializePlayerControl();
    }
}
