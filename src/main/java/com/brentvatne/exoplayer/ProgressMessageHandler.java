/*
 * Drives repeated progress events: each SHOW_PROGRESS message reports position, buffered time and
 * duration, then queues the next one after the progress interval.
 */
package com.brentvatne.exoplayer;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.Player;

class ProgressMessageHandler extends Handler {
    private final ReactExoplayerView reactExoplayerView;

    ProgressMessageHandler(ReactExoplayerView view) {
        this.reactExoplayerView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case ReactExoplayerView.SHOW_PROGRESS:
                // The message is only re-posted while the player is ready and playing, so the loop
                // stops until another SHOW_PROGRESS message is sent.
                if (reactExoplayerView.player != null
                        && reactExoplayerView.player.getPlaybackState() == Player.STATE_READY
                        && reactExoplayerView.player.getPlayWhenReady()
                ) {
                    long pos = reactExoplayerView.player.getCurrentPosition();
                    // Turns the buffered percentage into milliseconds: 40 percent of 60000 ms is
                    // 24000 ms. Multiplying before dividing keeps long arithmetic from truncating.
                    long bufferedDuration = reactExoplayerView.player.getBufferedPercentage() * reactExoplayerView.player.getDuration() / 100;
                    reactExoplayerView.eventEmitter.progressChanged(pos, bufferedDuration, reactExoplayerView.player.getDuration());
                    msg = obtainMessage(ReactExoplayerView.SHOW_PROGRESS);
                    sendMessageDelayed(msg, Math.round(reactExoplayerView.mProgressUpdateInterval));
                }
                break;
        }
    }
}
