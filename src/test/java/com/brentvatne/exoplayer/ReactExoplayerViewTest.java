/*
 * Drives ReactExoplayerView under Robolectric, building it in a fresh activity for each test with
 * a RecordingEmitter that keeps what the view reports. show sets a source, attaches the view and
 * runs the main looper, because setup is posted rather than run at once. The tests then check the
 * built player, the media source tree, progress timing, the control view, resuming after reattach
 * and noisy-audio delivery. Looper time is advanced by hand, so interval checks are exact to the
 * millisecond.
 */
package com.brentvatne.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Pair;
import android.view.ViewGroup;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReactExoplayerViewTest {

    /**
     * Its last segment, movie.mp4, infers TYPE_OTHER, so with no extension it plays through
     * ExtractorMediaSource.
     */
    private static final Uri VIDEO = Uri.parse("https://media.test/movie.mp4");

    private final RecordingEmitter emitter = new RecordingEmitter();
    private Activity activity;
    private ReactExoplayerView view;

    @Before
    public void createView() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ReactExoplayerView(activity, emitter);
    }

    /**
     * Sets the source, then attaches, then runs the looper so the posted setup builds the player
     * before it is returned.
     */
    private SimpleExoPlayer show(Uri uri, String extension) {
        view.setSrc(uri, extension);
        activity.setContentView(view);
        idle();
        return view.player;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sourceBuildsThePlayerWithTheSetModifiersAndPreparesIt() {
        // Set before any player exists, these are only stored, and the built player must still
        // carry them.
        view.setRateModifier(1.5f);
        view.setPausedModifier(true);
        view.setMaxBitRateModifier(800000);
        view.setBufferConfig(1000, 2000, 300, 400);
        SimpleExoPlayer player = show(VIDEO, null);

        assertEquals(1.5f, player.getPlaybackParameters().speed, 0f);
        assertFalse(player.getPlayWhenReady());
        assertEquals(800000, view.trackSelector.getParameters().maxVideoBitrate);
        DefaultLoadControl loadControl = (DefaultLoadControl) player.loadControl;
        assertEquals(1000, loadControl.minBufferMs);
        assertEquals(2000, loadControl.maxBufferMs);
        assertEquals(300, loadControl.bufferForPlaybackMs);
        assertEquals(400, loadControl.bufferForPlaybackAfterRebufferMs);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertEquals(VIDEO, ((ExtractorMediaSource) player.mediaSource).uri);
        assertEquals(1, emitter.loadStarts);
        assertSame(player, view.exoPlayerView.getPlayer());

        // With a player running, rate and pause reach it at once.
        view.setRateModifier(2f);
        view.setPausedModifier(false);
        assertEquals(2f, player.getPlaybackParameters().speed, 0f);
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void textTracksAreMergedBehindTheVideo() {
        Uri subtitles = Uri.parse("https://media.test/en.vtt");
        view.setTextTracks(Collections.singletonList(Pair.create(subtitles, "text/vtt")));
        SimpleExoPlayer player = show(VIDEO, "mp4");

        // The video is at index 0 and the subtitle source behind it at index 1.
        MergingMediaSource merged = (MergingMediaSource) player.mediaSource;
        assertEquals(2, merged.mediaSources.length);
        assertEquals(VIDEO, ((ExtractorMediaSource) merged.mediaSources[0]).uri);
        SingleSampleMediaSource text = (SingleSampleMediaSource) merged.mediaSources[1];
        assertEquals(subtitles, text.uri);
        assertEquals("text/vtt", text.format.sampleMimeType);
        assertEquals("a max bit rate of 0 is no cap", Integer.MAX_VALUE, view.trackSelector.getParameters().maxVideoBitrate);
    }

    @Test
    public void progressIsReportedAtTheIntervalWhilePlaying() {
        view.setProgressUpdateInterval(500f);
        view.setPausedModifier(true);
        SimpleExoPlayer player = show(VIDEO, null);
        // Position 1234 of 60000 with 40% buffered, so the expected report is 1234, 24000 (0.4 ×
        // 60000) and 60000.
        player.duration = 60000;
        player.bufferedPercentage = 40;
        player.seekTo(0, 1234);
        // Still paused, so no tick has started.
        assertEquals(0, emitter.progress.size());

        view.setPausedModifier(false);
        // Resuming makes the player ready and meant to play, which sends the first tick when the
        // looper runs.
        idle();
        assertEquals(1, emitter.progress.size());
        assertEquals(Arrays.asList(1234L, 24000L, 60000L), emitter.progress.get(0));
        // At 499 ms the next tick is not yet due; one more millisecond reaches the 500 ms
        // interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(1, emitter.progress.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, emitter.progress.size());

        // Pausing stops the chain, so two seconds pass without a report.
        view.setPausedModifier(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, emitter.progress.size());
    }

    @Test
    public void tapsOnTheVideoToggleTheControlsWhileTheyAreOn() {
        view.setControls(true);
        show(VIDEO, null);
        // Child 1 is the control view added by setControls; child 0 is the PlayerView.
        PlayerControlView controlView = (PlayerControlView) view.getChildAt(1);
        assertSame(view.player, controlView.getPlayer());
        assertFalse(controlView.isVisible());
        view.exoPlayerView.performClick();
        assertTrue(controlView.isVisible());
        view.exoPlayerView.performClick();
        assertFalse(controlView.isVisible());

        // Turning controls off removes both the view and the tap listener.
        view.setControls(false);
        assertFalse(view.exoPlayerView.hasOnClickListeners());
        assertEquals(1, view.getChildCount());
    }

    @Test
    public void rawResourceIsReadThroughItsOwnFactory() {
        // A URI in the raw-resource scheme must go through RawResourceDataSourceFactory, not the
        // default factory.
        SimpleExoPlayer player = show(Uri.parse(RawResourceDataSource.RAW_RESOURCE_SCHEME + ":///7"), null);
        ExtractorMediaSource source = (ExtractorMediaSource) player.mediaSource;
        assertTrue(source.dataSourceFactory instanceof RawResourceDataSourceFactory);
        assertTrue(source.dataSourceFactory.createDataSource() instanceof RawResourceDataSource);
    }

    @Test
    public void contentTypeComesFromTheExtensionElseFromTheLastPathSegment() {
        assertTrue(view.buildMediaSource(VIDEO, "m3u8") instanceof HlsMediaSource);
        assertTrue(view.buildMediaSource(Uri.parse("https://media.test/live.m3u8"), null) instanceof HlsMediaSource);
        // The extension beats the path, so mp4 over live.m3u8 gives an extractor source.
        assertTrue(view.buildMediaSource(Uri.parse("https://media.test/live.m3u8"), "mp4") instanceof ExtractorMediaSource);
        // mpd infers DASH, which buildMediaSource does not handle.
        IllegalStateException unsupported = assertThrows(IllegalStateException.class,
                () -> view.buildMediaSource(VIDEO, "mpd"));
        assertEquals("Unsupported type: 0", unsupported.getMessage());
    }

    @Test
    public void reattachedViewResumesWhereItWas() {
        SimpleExoPlayer first = show(VIDEO, null);
        // Window 2 at 5000 ms is the spot releasePlayer must save.
        first.seekTo(2, 5000);
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
        idle();
        assertTrue(first.released);

        // Reattaching posts setup again. The new player resumes at the saved window and position
        // and reports a second load start.
        parent.addView(view);
        idle();
        SimpleExoPlayer second = view.player;
        assertNotSame(first, second);
        assertEquals(2, second.getCurrentWindowIndex());
        assertEquals(5000, second.getCurrentPosition());
        assertEquals(Player.STATE_READY, second.getPlaybackState());
        assertEquals(2, emitter.loadStarts);
    }

    @Test
    public void noisyAudioReachesTheViewOnlyWhileItsPlayerRuns() {
        show(VIDEO, null);
        Intent noisy = new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        activity.sendBroadcast(noisy);
        idle();
        assertEquals(1, emitter.noisy);

        ((ViewGroup) view.getParent()).removeView(view);
        // After detach the receiver is unregistered, so this broadcast is not counted.
        activity.sendBroadcast(noisy);
        idle();
        assertEquals(1, emitter.noisy);
    }

    /**
     * Counts load starts and noisy events, and keeps each progress report as a position, buffered,
     * duration list in arrival order. Metadata and bandwidth reports are ignored.
     */
    private static final class RecordingEmitter implements VideoEventEmitter {
        int loadStarts;
        int noisy;
        final List<List<Long>> progress = new ArrayList<>();

        @Override
        public void loadStart() {
            loadStarts++;
        }

        @Override
        public void progressChanged(long currentPosition, long bufferedDuration, long duration) {
            progress.add(Arrays.asList(currentPosition, bufferedDuration, duration));
        }

        @Override
        public void audioBecomingNoisy() {
            noisy++;
        }

        @Override
        public void timedMetadata(Metadata metadata) {
        }

        @Override
        public void bandwidthReport(long bitrateEstimate) {
        }
    }
}
