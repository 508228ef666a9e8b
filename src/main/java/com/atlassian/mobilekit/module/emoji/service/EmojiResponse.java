/*
 * Wraps a parsed emoji response, holding the raw EmojiParam list plus media info, and converts the
 * params into Emoji objects on demand.
 */
package com.atlassian.mobilekit.module.emoji.service;

import com.atlassian.mobilekit.module.emoji.Emoji;

import java.util.ArrayList;
import java.util.List;

class EmojiResponse {
    private final List<EmojiParam> emojis;
    private final MediaInfo mediaApiToken;

    public EmojiResponse(List<EmojiParam> emojis, MediaInfo mediaApiToken) {
        this.emojis = emojis;
        this.mediaApiToken = mediaApiToken;
    }

    /**
     * Builds a fresh list on every call, so two calls return two separate lists of new Emoji
     * objects.
     */
    public List<Emoji> getEmojis() {
        List<Emoji> emojis = new ArrayList<>();

        int i = 0;
        for (EmojiParam emojiParam : this.emojis) {
            // Top-level emojis get their position in the response as their order, which overrides
            // the value set in getEmoji. The first entry gets 1 and the third gets 3. Skin
            // variants keep their own order field.
            Emoji.Builder emojiBuilder = getEmoji(emojiParam).order(++i);
            List<EmojiParam> skinVariants = emojiParam.skinVariants;
            if (skinVariants != null) {
                for (EmojiParam skinVariantParam : skinVariants) {
                    emojiBuilder.skinVariant(getEmoji(skinVariantParam).createEmoji());
                }
            }
            emojis.add(emojiBuilder.createEmoji());
        }
        return emojis;
    }

    /**
     * Requires a non-null representation, because its fields are read directly.
     */
    private Emoji.Builder getEmoji(EmojiParam each) {
        return new Emoji.Builder()
                .id(each.id)
                .name(each.name)
                .shortName(each.shortName)
                .searchable(each.searchable)
                .category(each.category)
                .type(each.type)
                .fallback(each.fallback)
                .order(each.order)
                .imageUri(each.representation.imagePath)
                .width(each.representation.width)
                .height(each.representation.height);
    }

    public MediaInfo getMediaApiToken() {
        return mediaApiToken;
    }
}
