/*
 * Contract for loading an emoji's image into an ImageView, reporting to a Glide listener, and
 * clearing it again.
 */
package com.atlassian.mobilekit.module.emoji;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;

public interface EmojiLoadingBridge {
    void loadEmojiInto(Emoji emoji, ImageView target, RequestListener<Drawable> listener);

    void clearEmojiFrom(ImageView target);
}
