/*
 * Click listener that forwards every click on its view to the player view's toggleControls, to
 * toggle the playback controls.
 */
package com.brentvatne.exoplayer;

import android.view.View;

class ControlsToggleListener implements View.OnClickListener {
    private final ReactExoplayerView reactExoplayerView;

    ControlsToggleListener(ReactExoplayerView view) {
        this.reactExoplayerView = view;
    }

    public void onClick(View v) {  reactExoplayerView.toggleControls(); }
}
