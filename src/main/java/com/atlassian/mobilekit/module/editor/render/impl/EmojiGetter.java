/*
 * Turns emoji short names or ids into drawables that load through Glide in the background. A
 * lookup asks the emoji provider for the emoji. A visitor, chosen by the enlarged flag, then
 * builds a Glide request for the emoji's type, which loads into a fresh AsyncDrawable. Bounds are
 * set right after, and they report the wanted size to Glide. setEmojiProvider must be called
 * first; until then every lookup returns null.
 */
package com.atlassian.mobilekit.module.editor.render.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.atlassian.mobilekit.module.editor.render.AsyncDrawable;
import com.atlassian.mobilekit.module.editor.render.GlideImageGetter;
import com.atlassian.mobilekit.module.emoji.DefaultEmojiFactory;
import com.atlassian.mobilekit.module.emoji.Emoji;
import com.atlassian.mobilekit.module.emoji.EmojiProvider;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;
import com.bumptech.glide.request.RequestOptions;

public class EmojiGetter extends GlideImageGetter {
    private final Context context;
    private final DefaultEmojiFactory.GlideCacheVisitor emojiTypeVisitor;
    private final DefaultEmojiFactory.EnlargedGlideCacheVisitor enlargedEmojiTypeVisitor;
    /**
     * Null until setEmojiProvider is called; not final, so it may be replaced later.
     */
    private EmojiProvider emojiProvider;

    public EmojiGetter(@NonNull Context context, @NonNull EmojiRepository emojiRepository) {
        super(context);
        this.context = context;
        this.emojiTypeVisitor = new DefaultEmojiFactory.GlideCacheVisitor(emojiRepository);
        this.enlargedEmojiTypeVisitor = new DefaultEmojiFactory.EnlargedGlideCacheVisitor(emojiRepository);
    }

    public void setEmojiProvider(@NonNull EmojiProvider emojiProvider) {
        this.emojiProvider = emojiProvider;
    }

    @Nullable
    @Override
    public Drawable getDrawable(String shortName) {
        // Image sources given to this getter are read as emoji short names, not as URLs.
        return getDrawableForEmojiOrNull(getEmojiByShortName(shortName), false);
    }

    @Nullable
    public Drawable getEnlargedDrawable(String shortName) {
        return getDrawableForEmojiOrNull(getEmojiByShortName(shortName), true);
    }

    @Nullable
    public Drawable getDrawableById(String id) {
        return getDrawableForEmojiOrNull(getEmojiById(id), false);
    }

    @Nullable
    public Drawable getEnlargedDrawableById(String id) {
        return getDrawableForEmojiOrNull(getEmojiById(id), true);
    }

    @Nullable
    private Emoji getEmojiByShortName(String shortName) {
        // A missing provider, or a short name the provider does not know, yields null, and the
        // caller then gets no drawable.
        return this.emojiProvider == null ? null : this.emojiProvider.queryByShortName(shortName);
    }

    @Nullable
    private Emoji getEmojiById(String id) {
        return this.emojiProvider == null ? null : this.emojiProvider.queryById(id);
    }

    @NonNull
    Drawable getIntoDrawable(@NonNull Emoji emoji, boolean enlarged) {
        // The visitor gets the emoji paired with the context and returns a request builder; the
        // large placeholder shows until the image arrives.
        return emoji.getType().accept(enlarged ? enlargedEmojiTypeVisitor : emojiTypeVisitor, new Pair<>(emoji, context))
                .apply(RequestOptions.placeholderOf(com.atlassian.mobilekit.module.emoji.R.drawable.ic_placeholder_large))
                .into(new AsyncDrawable());
    }

    /**
     * The null check comes first, so both the normal and the enlarged helpers can take a non-null
     * emoji.
     */
    private Drawable getDrawableForEmojiOrNull(Emoji emoji, boolean enlargeEmoji) {
        if (emoji == null) {
            return null;
        } else if (enlargeEmoji) {
            return getEnlargedDrawable(emoji);
        } else {
            return getDrawable(emoji);
        }
    }

    @NonNull
    private Drawable getDrawable(@NonNull Emoji emoji) {
        Drawable asyncDrawable = getIntoDrawable(emoji, false);
        // Bounds are set after into(), so they reach the size callback that AsyncDrawable stored
        // from getSize and give the emoji's own width and height.
        asyncDrawable.setBounds(0, 0, emoji.getWidth(), emoji.getHeight());
        return asyncDrawable;
    }

    @NonNull
    private Drawable getEnlargedDrawable(@NonNull Emoji emoji) {
        Drawable asyncDrawable = getIntoDrawable(emoji, true);
        // Falls back to the normal size when there is no large representation; for example, a 20
        // by 20 emoji whose large form is 64 by 64 gets bounds 0,0,64,64.
        Emoji.Representation largeRepresentation = emoji.getLargeRepresentation();

        int width = emoji.getWidth();
        int height = emoji.getHeight();
        if (largeRepresentation != null) {
            width = largeRepresentation.getWidth();
            height = largeRepresentation.getHeight();
        }

        asyncDrawable.setBounds(0, 0, width, height);
        return asyncDrawable;
    }
}
