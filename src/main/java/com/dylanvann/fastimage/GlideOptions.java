/*
 * Supplies Glide request options whose chained calls keep the GlideOptions type, so a chain such
 * as priorityOf(HIGH).centerCrop().timeout(500) can be written without casts. Most static
 * factories build a fresh instance and apply one setting to it. Six no-argument factories instead
 * return one shared instance per setting, built on first call, marked with autoClone and kept in a
 * static field. Every instance method hands the work to RequestOptions and downcasts the result,
 * so the parent is what stores settings and checks values.
 */
package com.dylanvann.fastimage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link com.bumptech.glide.request.RequestOptions} implementation used in Glide's generated
 * API.
 *
 * <p>You can specify your own extension of this class to be used with Glide's generated API using
 * the {@link com.bumptech.glide.annotation.GlideExtension} annotation. See that annotation for more
 * information.
 *
 * @see com.bumptech.glide.request.RequestOptions
 */
@SuppressWarnings({
    "unused",
    "ConstantConditions",
    "CheckResult",
    "deprecation",
    "Incorrect method name."
})
public final class GlideOptions extends RequestOptions implements Cloneable {

  /**
   * See {@link RequestOptions#sizeMultiplier(float)}.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions sizeMultiplierOf(
      @FloatRange(from = 0, to = 1) float value) {
    // A new instance is made on every call, so nothing is shared between callers. @FloatRange is
    // only a lint hint: a value such as 1.5 is passed straight to the parent, and any check on it
    // happens there.
    return new GlideOptions().sizeMultiplier(value);
  }

  /**
   * See {@link RequestOptions#diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy)}.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions diskCacheStrategyOf(@NonNull
      com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    // The strategy goes to the instance override below, which returns the same GlideOptions type;
    // that is why no cast is needed here.
    return new GlideOptions().diskCacheStrategy(strategy);
  }

  /**
   * See {@link RequestOptions#priority(Priority)}.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions priorityOf(@NonNull Priority priority) {
    // Each call builds a fresh GlideOptions, so changing the returned object never affects another
    // caller's options.
    return new GlideOptions().priority(priority);
  }

  /**
   * See {@link RequestOptions#placeholder(android.graphics.drawable.Drawable)}.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
    // The Drawable overload accepts null; any meaning given to a null placeholder comes from
    // RequestOptions, not this method.
    return new GlideOptions().placeholder(drawable);
  }

  /**
   * See {@link RequestOptions#placeholder(int)}.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions placeholderOf(@DrawableRes int id) {
    // The int overload takes a resource id instead of a Drawable; Java picks this overload at
    // compile time from the argument's static type.
    return new GlideOptions().placeholder(id);
  }

  /**
   * See {@link RequestOptions#error(android.graphics.drawable.Drawable)}.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions errorOf(@Nullable Drawable drawable) {
    return new GlideOptions().error(drawable);
  }

  /**
   * See {@link RequestOptions#error(int)}.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions errorOf(@DrawableRes int id) {
    // Same as the Drawable error factory, but it takes a resource id.
    return new GlideOptions().error(id);
  }

  /**
   * See {@link RequestOptions#skipMemoryCache(boolean)}
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    // Passing false still yields a new instance with the flag set explicitly, rather than a shared
    // default object.
    return new GlideOptions().skipMemoryCache(skipMemoryCache);
  }

  /**
   * See {@link RequestOptions#override(int, int)}.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions overrideOf(
      @IntRange(from = 0) int width,
      @IntRange(from = 0) int height) {
    // For example, overrideOf(100, 50) requests a 100x50 target. @IntRange is not enforced here,
    // so a negative size reaches the parent unchanged.
    return new GlideOptions().override(width, height);
  }

  /**
   * See {@link RequestOptions#override(int)}.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions overrideOf(@IntRange(from = 0) int size) {
    // The single-argument form passes one size straight to the parent; how that one number is used
    // for width and height is decided by RequestOptions.
    return new GlideOptions().override(size);
  }

  /**
   * See {@link RequestOptions#signature(com.bumptech.glide.load.Key)}.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions signatureOf(@NonNull com.bumptech.glide.load.Key signature) {
    // The key is handed on unchanged; this factory neither copies nor checks it.
    return new GlideOptions().signature(signature);
  }

  /**
   * See {@link RequestOptions#fitCenter()}.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions fitCenterTransform() {
    // The check, the build and the store are not synchronized. Two threads that both see null may
    // each build an instance, and the later write wins.
    if (fitCenterTransformCache == null) {
      // autoClone is applied because this one object is returned to every caller. With it, a later
      // change such as fitCenterTransform().override(10) gives back a copy, and the cached
      // instance keeps only its fit-center setting.
      fitCenterTransformCache = new GlideOptions().fitCenter().autoClone();
    }
    return fitCenterTransformCache;
  }

  // Starts as null and is filled by the first fitCenterTransform call; after that every call
  // returns this same object.
  private static GlideOptions fitCenterTransformCache;

  /**
   * See {@link RequestOptions#centerInside()}.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions centerInsideTransform() {
    // Works the same lazy way as the fit-center cache above, using its own static field.
    if (centerInsideTransformCache == null) {
      centerInsideTransformCache = new GlideOptions().centerInside().autoClone();
    }
    return centerInsideTransformCache;
  }

  private static GlideOptions centerInsideTransformCache;

  /**
   * See {@link RequestOptions#centerCrop()}.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions centerCropTransform() {
    // Built once on first use. Later calls return the identical object, so identity comparisons
    // between two results succeed.
    if (centerCropTransformCache == null) {
      centerCropTransformCache = new GlideOptions().centerCrop().autoClone();
    }
    return centerCropTransformCache;
  }

  private static GlideOptions centerCropTransformCache;

  /**
   * See {@link RequestOptions#circleCrop()}.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions circleCropTransform() {
    // The circle-crop cache follows the same pattern: build on first call, mark with autoClone,
    // then reuse.
    if (circleCropTransformCache == null) {
      circleCropTransformCache = new GlideOptions().circleCrop().autoClone();
    }
    return circleCropTransformCache;
  }

  private static GlideOptions circleCropTransformCache;

  /**
   * See {@link RequestOptions#transform(Transformation)}.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
    // Unlike the no-argument transform factories, this one is not cached, because the result
    // depends on the argument; each call returns a new instance.
    return new GlideOptions().transform(transformation);
  }

  /**
   * See {@link RequestOptions#dontTransform()}.
   */
  @CheckResult
  @NonNull
  public static GlideOptions noTransformation() {
    if (noTransformationCache == null) {
      // dontTransform is applied before autoClone so the shared instance is already configured
      // when it is published to the static field.
      noTransformationCache = new GlideOptions().dontTransform().autoClone();
    }
    return noTransformationCache;
  }

  // Holds the shared no-transformation instance once noTransformation has run at least once.
  private static GlideOptions noTransformationCache;

  /**
   * See {@link RequestOptions#set(Option, Object)}
   */
  @CheckResult
  @NonNull
  public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
    // The generic T ties the value's type to the Option's type, so a mismatched pair such as an
    // Option<Integer> with a String argument fails at compile time.
    return new GlideOptions().set(option, value);
  }

  /**
   * See {@link RequestOptions#decode(Class)}.
   */
  @CheckResult
  @NonNull
  public static GlideOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
    // Records a resource class on a fresh instance; any meaning given to that class comes from
    // RequestOptions.
    return new GlideOptions().decode(resourceClass);
  }

  /**
   * See {@link RequestOptions#format(DecodeFormat)}.
   */
  @CheckResult
  @NonNull
  public static GlideOptions formatOf(@NonNull DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  /**
   * See {@link RequestOptions#frame(long)}.
   */
  @CheckResult
  @NonNull
  public static GlideOptions frameOf(@IntRange(from = 0) long value) {
    // The parameter is a long, although the lint range annotation is the same IntRange used for
    // int values.
    return new GlideOptions().frame(value);
  }

  /**
   * See {@link RequestOptions#downsample(DownsampleStrategy)}.
   */
  @CheckResult
  @NonNull
  public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    return new GlideOptions().downsample(strategy);
  }

  /**
   * See {@link RequestOptions#timeout(int)}.
   */
  @CheckResult
  @NonNull
  public static GlideOptions timeoutOf(@IntRange(from = 0) int value) {
    // The value is passed on unchecked; a negative number is not rejected here.
    return new GlideOptions().timeout(value);
  }

  /**
   * See {@link RequestOptions#encodeQuality(int)}.
   */
  @CheckResult
  @NonNull
  public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
    // The 0 to 100 bound is a lint hint only. A call such as encodeQualityOf(150) compiles and
    // reaches the parent as-is.
    return new GlideOptions().encodeQuality(value);
  }

  /**
   * See {@link RequestOptions#encodeFormat(Bitmap.CompressFormat)}.
   */
  @CheckResult
  @NonNull
  public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new GlideOptions().encodeFormat(format);
  }

  /**
   * See {@link RequestOptions#dontAnimate()}.
   */
  @CheckResult
  @NonNull
  public static GlideOptions noAnimation() {
    // Same lazy single-instance scheme as the transform caches, here for the dontAnimate setting.
    if (noAnimationCache == null) {
      noAnimationCache = new GlideOptions().dontAnimate().autoClone();
    }
    return noAnimationCache;
  }

  // Holds the shared noAnimation instance once it has been built.
  private static GlideOptions noAnimationCache;

  // The override narrows the return type from RequestOptions to GlideOptions. Chained calls then
  // stay on this class's methods, and final stops further changes to that behaviour.
  @CheckResult
  @Override
  @NonNull
  public final GlideOptions sizeMultiplier(
      @FloatRange(from = 0, to = 1) float value) {
    // The cast holds only if the parent returns a GlideOptions. If it returned some other
    // RequestOptions, a ClassCastException would be thrown here.
    return (GlideOptions) super.sizeMultiplier(value);
  }
  
  @CheckResult
  @NonNull
  @Override
  public final GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions onlyRetrieveFromCache(boolean flag) {
    // The flag is stored by the parent; this override adds nothing but the narrower return type.
    return (GlideOptions) super.onlyRetrieveFromCache(flag);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions diskCacheStrategy(
      @NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions placeholder(@Nullable Drawable drawable) {
    // Both placeholder overloads exist so either a Drawable or a resource id can be chained
    // without losing the GlideOptions type.
    return (GlideOptions) super.placeholder(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions placeholder(@DrawableRes int id) {
    return (GlideOptions) super.placeholder(id);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions fallback(@Nullable Drawable drawable) {
    // The fallback overloads mirror placeholder and error: one takes a Drawable that may be null,
    // the other a resource id.
    return (GlideOptions) super.fallback(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions fallback(@DrawableRes int id) {
    return (GlideOptions) super.fallback(id);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions error(@Nullable Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions error(@DrawableRes int id) {
    return (GlideOptions) super.error(id);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions theme(@Nullable Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions override(int width, int height) {
    // A width and height of 100 and 50 ask for a 100x50 target. This method does no checking;
    // any rules on the values are applied by RequestOptions.
    return (GlideOptions) super.override(width, height);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions override(int size) {
    // Delegates straight to the single-size form of the parent, with no checking here.
    return (GlideOptions) super.override(size);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions signature(@NonNull com.bumptech.glide.load.Key signature) {
    return (GlideOptions) super.signature(signature);
  }

  @CheckResult
  @Override
  public final GlideOptions clone() {
    // Object.clone returns Object, so covariant typing plus this cast let callers copy options
    // without casting. It carries @CheckResult but not @NonNull.
    return (GlideOptions) super.clone();
  }

  @CheckResult
  @NonNull
  @Override
  public final <T> GlideOptions set(@NonNull Option<T> option, @NonNull T value) {
    // Keeps the generic pairing from the static option factory while returning the subclass type.
    return (GlideOptions) super.set(option, value);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
    return (GlideOptions) super.encodeQuality(value);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions frame(@IntRange(from = 0) long value) {
    return (GlideOptions) super.frame(value);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions format(@NonNull DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions timeout(@IntRange(from = 0) int value) {
    return (GlideOptions) super.timeout(value);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  // The optional variants sit alongside the plain ones; the difference between them is defined by
  // RequestOptions, and this class only forwards the call.
  @CheckResult
  @NonNull
  @Override
  public final GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @CheckResult
  @NonNull
  @SafeVarargs
  @Override
  public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    // @SafeVarargs is allowed because the method is final; it silences the generic-array warning
    // for callers passing several Bitmap transformations.
    return (GlideOptions) super.transforms(transformations);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions optionalTransform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public final <T> GlideOptions optionalTransform(
      @NonNull Class<T> resourceClass,
      @NonNull Transformation<T> transformation) {
    // Takes a resource class plus a transformation of the matching type, so the generic T keeps
    // the two consistent at compile time.
    return (GlideOptions) super.optionalTransform(resourceClass, transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public final <T> GlideOptions transform(@NonNull Class<T> resourceClass,
      @NonNull Transformation<T> transformation) {
    return (GlideOptions) super.transform(resourceClass, transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions dontTransform() {
    // This is the instance method that the cached noTransformation factory calls before autoClone.
    return (GlideOptions) super.dontTransform();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @CheckResult
  @NonNull
  @Override
  public final GlideOptions apply(@NonNull RequestOptions o) {
    // Takes any RequestOptions, including a plain parent instance. The result is still cast to
    // GlideOptions, so it depends on the parent returning this object's type.
    return (GlideOptions) super.apply(o);
  }

  @NonNull
  @Override
  public final GlideOptions lock() {
    // lock carries no @CheckResult, unlike the setters above, so callers may ignore its return
    // value.
    return (GlideOptions) super.lock();
  }

  @NonNull
  @Override
  public final GlideOptions autoClone() {
    // Used by every cached static factory. Besides the return type, its effect on later
    // modifications comes from RequestOptions.
    return (GlideOptions) super.autoClone();
  }
}
