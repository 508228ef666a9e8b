/*
 * Acts both as a drawable and as a Glide target, so a caller can be handed a drawable at once and
 * have it filled in when the image loads. It starts as a transparent colour drawable. Glide's
 * load-started, load-failed and resource-ready callbacks then swap the wrapped drawable in place,
 * keeping the current bounds. Sizing works in either order: getSize answers Glide at once when the
 * bounds already have a width, and otherwise the stored callback is answered by the next setBounds
 * call.
 */
package com.atlassian.mobilekit.module.editor.render;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

@SuppressLint("RestrictedApi")
public class AsyncDrawable extends DrawableWrapperCompat implements Target<Drawable> {
    /**
     * Kept after getSize so that each later setBounds call, not just the first, reports the new
     * size to Glide.
     */
    private SizeReadyCallback cb;
    private Request request;

    public AsyncDrawable() {
        // Transparent so that nothing visible draws before a load callback supplies a drawable.
        super(new ColorDrawable(Color.TRANSPARENT));
    }

    private void applyDrawable(Drawable drawable) {
        // A null placeholder or error drawable leaves the current drawable in place.
        if (drawable != null) {
            setDrawable(drawable);
            // The incoming drawable takes this wrapper's bounds; otherwise it would draw with
            // whatever bounds it had before.
            drawable.setBounds(getBounds());
            invalidateSelf();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLoadStarted(@Nullable Drawable drawable) {
        applyDrawable(drawable);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
        applyDrawable(drawable);
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        applyDrawable(drawable);
        // Animated resources are started here so that they play once shown.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {

    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
        this.cb = cb;
        // Zero width counts as not yet sized, so the answer waits for setBounds; for example, a
        // new instance has bounds 0,0,0,0 and reports nothing until setBounds(0, 0, 48, 48)
        // reports 48 by 48.
        if (getBounds().width() != 0) {
            cb.onSizeReady(getBounds().width(), getBounds().height());
        }

    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {

    }

    @Override
    public void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Nullable
    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Null until Glide has called getSize, so bounds set before a request began report
        // nothing.
        if (cb != null) {
            cb.onSizeReady(right - left, bottom - top);
        }
    }
}
