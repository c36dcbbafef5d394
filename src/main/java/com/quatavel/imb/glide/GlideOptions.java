/*
 * Options type for Glide's generated API. The override only narrows apply's return type so calls
 * can keep chaining without casts.
 */
package com.quatavel.imb.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions subclass of the generated API; methods only narrow the return type to
 * GlideOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // super.apply returns this same object, so the cast to GlideOptions always holds.
        return (GlideOptions) super.apply(options);
    }
}
