/*
 * Holds one emoji as parsed from a service response, with all fields final. EmojiResponse turns
 * each instance, and each of its skin variants, into an Emoji through Emoji.Builder.
 */
package com.atlassian.mobilekit.module.emoji.service;

import com.atlassian.mobilekit.module.emoji.Category;
import com.atlassian.mobilekit.module.emoji.Type;

import java.util.List;

class EmojiParam {
    final String id;
    final String name;
    final String fallback;
    final Category category;
    final Type type;
    final int order;
    final Representation representation;
    final boolean searchable;
    final String shortName;
    /**
     * May be null; EmojiResponse skips variant building when it is. Each variant is itself an
     * EmojiParam, and EmojiResponse does not read that variant's own skinVariants.
     */
    final List<EmojiParam> skinVariants;

    EmojiParam(String id, String name, String fallback, Category category, Type type, int order,
               Representation representation, boolean searchable, String shortName, List<EmojiParam> skinVariants) {
        this.id = id;
        this.name = name;
        this.fallback = fallback;
        this.category = category;
        this.type = type;
        this.order = order;
        this.representation = representation;
        this.searchable = searchable;
        this.shortName = shortName;
        this.skinVariants = skinVariants;
    }

    static class Representation {
        final String imagePath;
        final int height;
        final int width;

        /**
         * Note the argument order: height comes before width.
         */
        Representation(String imagePath, int height, int width) {
            this.imagePath = imagePath;
            this.height = height;
            this.width = width;
        }
    }
}
