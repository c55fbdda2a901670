// Stand-in for ExoPlayer 2.9 (not served): only what this project calls; it decodes, loads and draws nothing.
package com.google.android.exoplayer2.trackselection;

/**
 * Selects the tracks that the player renders.
 */
public abstract class TrackSelector {}
