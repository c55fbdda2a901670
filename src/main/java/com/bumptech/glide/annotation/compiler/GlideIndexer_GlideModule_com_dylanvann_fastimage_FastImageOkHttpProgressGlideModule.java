/*
 * Empty marker class whose Index annotation names one Glide module class by its fully qualified
 * string.
 */
package com.bumptech.glide.annotation.compiler;

@com.bumptech.glide.annotation.compiler.Index(
        modules = {
                "com.dylanvann.fastimage.FastImageOkHttpProgressGlideModule"
        }
)
public class GlideIndexer_GlideModule_com_dylanvann_fastimage_FastImageOkHttpProgressGlideModule {}
