/*
 * Forwards the audio-becoming-noisy broadcast to one listener. It registers with the application
 * context while a listener is set and unregisters when the listener is removed.
 */
package com.brentvatne.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Hands {@link AudioManager#ACTION_AUDIO_BECOMING_NOISY} to its listener while one is set.
 */
public class AudioBecomingNoisyReceiver extends BroadcastReceiver {

    private final Context context;
    /**
     * NO_OP lets onReceive run safely when no listener is set.
     */
    private BecomingNoisyListener listener = BecomingNoisyListener.NO_OP;

    public AudioBecomingNoisyReceiver(Context context) {
        // Registration and unregistration both go through this one application context, whatever
        // context the caller passes.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            listener.onAudioBecomingNoisy();
        }
    }

    public void setListener(BecomingNoisyListener listener) {
        this.listener = listener;
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        context.registerReceiver(this, intentFilter);
    }

    public void removeListener() {
        this.listener = BecomingNoisyListener.NO_OP;
        // Must follow setListener, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        context.unregisterReceiver(this);
    }
}
