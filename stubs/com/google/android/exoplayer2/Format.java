// Stand-in for ExoPlayer 2.9 (not served): only what this project calls; it decodes, loads and draws nothing.
package com.google.android.exoplayer2;

public final class Format {
    public final String id;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;

    private Format(String id, String sampleMimeType, int selectionFlags, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, int selectionFlags,
            String language) {
        return new Format(id, sampleMimeType, selectionFlags, language);
    }
}
