/*
 * Resolves image sources from HTML through Glide. Each source becomes an AsyncDrawable that is
 * returned right away and filled in when the load finishes.
 */
package com.atlassian.mobilekit.module.editor.render;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageGetter implements Html.ImageGetter {

    private final Context context;

    public GlideImageGetter(@NonNull Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public Drawable getDrawable(String source) {
        // Uses a request manager tied to the stored context; the two-argument form lets a caller
        // supply its own.
        return getDrawable(source, Glide.with(context));
    }

    public Drawable getDrawable(@NonNull String source, @NonNull RequestManager glide) {
        return getDrawable(glide.load(source));
    }

    @NonNull
    private <S> Drawable getDrawable(@NonNull RequestBuilder<Drawable> builder) {
        AsyncDrawable asyncDrawable = new AsyncDrawable();
        // Caches both original and transformed data on disk; the returned drawable has empty
        // bounds until the caller sets them.
        builder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(asyncDrawable);
        return asyncDrawable;
    }
}
