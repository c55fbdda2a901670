package com.example.images;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * An app's module: Glide's annotation processor finds the library's module through its index and
 * registers it beside this one.
 */
@GlideModule
public final class ImagesAppGlideModule extends AppGlideModule {}
