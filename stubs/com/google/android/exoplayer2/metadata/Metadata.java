// Stand-in for ExoPlayer 2.9 (not served): only what this project calls; it decodes, loads and draws nothing.
package com.google.android.exoplayer2.metadata;

/**
 * Timed metadata found in the media.
 */
public final class Metadata {}
