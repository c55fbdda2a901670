/*
 * An Android ImageView that also carries a Glide URL in a public field.
 */
package com.dylanvann.fastimage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.model.GlideUrl;

public class FastImageViewWithUrl extends ImageView {
    /**
     * Starts as null, and nothing in this class reads or assigns it.
     */
    public GlideUrl glideUrl;

    public FastImageViewWithUrl(Context context) {
        super(context);
    }
}
