/*
 * Checks that AudioBecomingNoisyReceiver passes noisy broadcasts only to a listener it has
 * registered for and otherwise falls back to NO_OP. It also checks that calls on NO_OP can be
 * redirected through the static $change hook on BecomingNoisyListener$1.
 */
package com.brentvatne.receiver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.android.tools.ir.runtime.IncrementalChange;
import com.android.tools.ir.runtime.InstantReloadException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioBecomingNoisyReceiverTest {

    private final List<String> dispatched = new ArrayList<>();
    /**
     * Installed as the hook, it requires the only argument to be NO_OP itself and records the
     * method signature it was given.
     */
    private final IncrementalChange recordingChange = (signature, args) -> {
        assertArrayEquals(new Object[]{BecomingNoisyListener.NO_OP}, args);
        return dispatched.add(signature);
    };

    @After
    public void removeHook() {
        // The hook is static, so it is cleared after each test to keep it out of the next one.
        BecomingNoisyListener$1.$change = null;
    }

    @Test
    public void noisyActionGoesToTheSetListenerElseToTheDefault() {
        Application context = RuntimeEnvironment.getApplication();
        AudioBecomingNoisyReceiver receiver = new AudioBecomingNoisyReceiver(context);
        Intent noisy = new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        BecomingNoisyListener$1.$change = recordingChange;
        // Called directly, onReceive reaches NO_OP even with nothing registered, and the hook
        // records that one call.
        receiver.onReceive(context, noisy);
        assertEquals(1, dispatched.size());
        // Not delivered, because setListener has not yet registered the receiver.
        context.sendBroadcast(noisy);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("not registered before setListener", 1, dispatched.size());

        int[] heard = {0};
        receiver.setListener(() -> heard[0]++);
        context.sendBroadcast(noisy);
        // The screen-on intent fails the filter, so only the noisy broadcast is heard.
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard[0]);

        receiver.removeListener();
        context.sendBroadcast(noisy);
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast is dropped while unregistered, but a direct call reaches NO_OP again. That
        // makes two hook records in all, and the removed listener stays at one.
        receiver.onReceive(context, noisy);
        assertEquals(1, heard[0]);
        assertEquals(2, dispatched.size());
    }

    @Test
    public void instantRunHookDispatchesToTheReplacement() {
        BecomingNoisyListener listener = BecomingNoisyListener.NO_OP;
        // Without a hook, NO_OP does nothing.
        listener.onAudioBecomingNoisy();
        assertEquals(0, dispatched.size());

        BecomingNoisyListener$1.$change = recordingChange;
        listener.onAudioBecomingNoisy();
        assertEquals(Collections.singletonList("onAudioBecomingNoisy.()V"), dispatched);

        BecomingNoisyListener$1 defaultListener = (BecomingNoisyListener$1) listener;
        // access$super runs the superclass method named by its signature, and an unknown signature
        // throws InstantReloadException.
        assertEquals(listener.hashCode(), BecomingNoisyListener$1.access$super(defaultListener, "hashCode.()I"));
        assertThrows(InstantReloadException.class,
                () -> BecomingNoisyListener$1.access$super(defaultListener, "unknown.()V"));
    }
}
