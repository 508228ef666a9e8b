/*
 * An emoji record built once through Builder, with no setters, carrying its id, names, type,
 * category, image sources, size, ASCII aliases and skin variants. Image URIs are resolved per type
 * by one static visitor. An extra-high-density representation is built only when its URI was
 * given. Skin variants sit in an insertion-ordered map keyed by id, and this map holds the base
 * emoji itself as its first entry whenever any variant exists.
 */
package com.atlassian.mobilekit.module.emoji;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Emoji {

    /**
     * Shared by every emoji; each lookup passes its own context and emoji in a Param.
     */
    private static final ImageUriVisitor URI_VISITOR = new ImageUriVisitor();

    private String id;
    private String name;
    private String shortName;
    private Type type;
    private Category category;
    private final Set<String> ascii = new HashSet<>();
    /**
     * LinkedHashMap keeps insertion order; a variant whose id is already present replaces that
     * entry but keeps its position, and one sharing the base id replaces the base.
     */
    private final Map<String, Emoji> skinVariants = new LinkedHashMap<>();
    private int drawable;
    private String imageUri;
    private final int order;
    private final String fallback;
    private final int width;
    private final int height;
    private final Representation xxxHdpiRepresentation;
    private final boolean isSearchable;

    private Emoji(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.shortName = builder.shortName;
        this.type = builder.type;
        this.category = builder.category;
        this.imageUri = builder.imageUri;
        this.drawable = builder.drawable;
        this.order = builder.order;
        this.fallback = builder.fallback;
        this.width = builder.width;
        this.height = builder.height;
        // Copies the builder's aliases, so later builder calls do not change this emoji.
        this.ascii.addAll(builder.ascii);
        this.isSearchable = builder.isSearchable;
        // The large form exists only if its URI was set, and its width and height stay 0 if they
        // were never set.
        if (builder.xxxHdpiImageUri != null) {
            this.xxxHdpiRepresentation = new Representation(builder.xxxHdpiImageUri, builder.xxxHdpiWidth, builder.xxxHdpiHeight);
        } else {
            this.xxxHdpiRepresentation = null;
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public Type getType() {
        return type;
    }

    public Category getCategory() {
        return category;
    }

    public String getImageUri() {
        return imageUri;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getOrder() {
        return order;
    }

    public String getFallback() {
        return fallback;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The high-density form, or null when the emoji was built without its URI.
     */
    public Representation getLargeRepresentation() {
        return xxxHdpiRepresentation;
    }

    /**
     * Resolves through the emoji's own type; see the static overload.
     */
    public Uri getImageUri(Context context) {
        return getImageUri(type, context, this);
    }

    /**
     * Dispatches on the given Type rather than the emoji's own, so a caller can resolve the URI as
     * if the emoji had another type.
     */
    public static Uri getImageUri(Type emojiType, Context context, Emoji emoji) {
        return emojiType.accept(
                URI_VISITOR, new ImageUriVisitor.Param(context, emoji)
        );

    }

    public Set<String> getAscii() {
        // Read-only view over the live set, not a copy.
        return Collections.unmodifiableSet(ascii);
    }

    public List<Emoji> getSkinVariants() {
        // Returns a read-only snapshot, which includes the base emoji first whenever variants
        // exist.
        return Collections.unmodifiableList(new ArrayList<>(skinVariants.values()));
    }

    public boolean hasSkinVariants() {
        // True only if the builder received at least one variant, because the base alone is never
        // put in the map.
        return !skinVariants.isEmpty();
    }

    public boolean isSearchable() {
        return isSearchable;
    }

    @Override
    public String toString() {
        return "Emoji{" +
                "id='" + id + '\'' +
                '}';
    }

    /**
     * Returns null for an unknown id; when variants exist, the base's own id returns the base.
     */
    public Emoji getSkinVariantById(String id) {
        return skinVariants.get(id);
    }

    public static class Representation {
        private final String imageUri;
        private final int width;
        private final int height;

        public Representation(String imageUri, int width, int height) {
            this.imageUri = imageUri;
            this.width = width;
            this.height = height;
        }

        public String getImageUri() {
            return imageUri;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        @Override
        public String toString() {
            return String.format("Representation[uri=%s, w=%s, h=%s", imageUri, width, height);
        }
    }

    /**
     * Fluent builder where each setter returns this. Unset ints are 0, strings null and searchable
     * false, and ascii and skinVariant add to a collection rather than replacing it.
     */
    public static class Builder {
        private String id;
        private String name;
        private String shortName;
        private Type type;
        private Category category;
        private String imageUri;
        private int drawable;
        private int order;
        private String fallback;
        private int width;
        private int height;
        private String xxxHdpiImageUri;
        private int xxxHdpiWidth;
        private int xxxHdpiHeight;
        private final Set<String> ascii = new HashSet<>();
        /**
         * Kept as a list here; duplicate ids collapse only when copied into the emoji's map.
         */
        private final List<Emoji> skinVariants = new ArrayList<>();

        private boolean isSearchable;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder shortName(String shortName) {
            this.shortName = shortName;
            return this;
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Builder category(Category category) {
            this.category = category;
            return this;
        }

        public Builder imageUri(String imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Builder xxxHdpiImageUri(String imageUri) {
            xxxHdpiImageUri = imageUri;
            return this;
        }

        public Builder drawable(int drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder order(int order) {
            this.order = order;
            return this;
        }

        public Builder fallback(String fallback) {
            this.fallback = fallback;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder xxxHdpiWidth(int width) {
            xxxHdpiWidth = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder xxxHdpiHeight(int height) {
            xxxHdpiHeight = height;
            return this;
        }

        public Builder ascii(String ascii) {
            this.ascii.add(ascii);
            return this;
        }

        public Builder skinVariant(Emoji variant) {
            skinVariants.add(variant);
            return this;
        }

        public Builder searchable(boolean isSearchable) {
            this.isSearchable = isSearchable;
            return this;
        }

        public Emoji createEmoji() {
            // Variants are added after construction because the map needs the built emoji itself
            // as an entry. For example, base id a with variants a1 and a2 gives map order a, a1,
            // a2, so getSkinVariants returns three emojis.
            Emoji emoji = new Emoji(this);
            if (!skinVariants.isEmpty()) {
                emoji.skinVariants.put(emoji.getId(), emoji);
                for (Emoji skinVariant : skinVariants) {
                    emoji.skinVariants.put(skinVariant.getId(), skinVariant);
                }
            }

            return emoji;
        }
    }
}
