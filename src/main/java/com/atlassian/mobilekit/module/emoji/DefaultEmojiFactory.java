/*
 * Builds the shared pieces used to load emojis: the ordered list of fetchers that supply emoji
 * data, and a bridge that loads emoji images into ImageViews through Glide. Site emojis always
 * come first, followed by the bundled set or, when the bundled fetcher cannot be created, the
 * repository's standard set. A visitor picks an image request for each emoji type, and site images
 * carry lazily read auth headers whose media info is refreshed on demand and kept per visitor. The
 * bundle flags are static and are only touched under the class lock.
 */
package com.atlassian.mobilekit.module.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.util.Pair;

import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;
import com.atlassian.mobilekit.module.emoji.service.MediaInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class DefaultEmojiFactory implements EmojiFactory {

    /**
     * Class of the bundled fetcher, set on the first lookup and reused afterwards.
     */
    private static Class<? extends EmojiFetcher> bundleFetcher;
    /**
     * Once this turns false after a failed instantiation it never turns true again, so later calls
     * return null without retrying.
     */
    private static boolean bundleIncluded = true;

    public static List<EmojiFetcher> createEmojiFetchers(final EmojiRepository service) {
        List<EmojiFetcher> fetchers = new ArrayList<>();
        // The method reference adapts the repository call to the fetcher interface, so the request
        // runs only when fetch is called, not here.
        fetchers.add(service::requestSiteEmojis);
        EmojiFetcher bundle = createBundleEmojiFetcherIfExists();
        if (bundle != null) {
            fetchers.add(bundle);
        } else {
            fetchers.add(service::requestStandardEmojis);
        }
        return fetchers;
    }

    public static EmojiFetcher createBundleEmojiFetcherIfExists() {
        synchronized (DefaultEmojiFactory.class) {
            if (!bundleIncluded) {
                return null;
            }

            try {
                if (bundleFetcher == null) {
                    bundleFetcher = BundleEmojiFetcher.class;
                }

                // newInstance calls the no-arg constructor reflectively, and any Throwable it
                // raises, including a class-loading error, turns the bundle off for good.
                return bundleFetcher.newInstance();
            } catch (Throwable t) {
                bundleIncluded = false;
                return null;
            }
        }
    }

    /**
     * Maps each emoji Type to a Glide request for an (emoji, context) pair; subclasses choose the
     * URL and caching for each type, and this base supplies the auth headers.
     */
    private abstract static class EmojiGlideCacheVisitorBase implements Type.TypeVisitor<RequestBuilder<Drawable>, Pair<Emoji, Context>> {

        private final EmojiRepository emojiRepository;

        /**
         * Last media info fetched, null until a header is first read, and replaced once it
         * expires.
         */
        private MediaInfo mediaInfo;

        /**
         * Held as a field so the expiry check can run against a different time source.
         */
        private Clock clock = System::currentTimeMillis;

        EmojiGlideCacheVisitorBase(EmojiRepository emojiRepository) {
            this.emojiRepository = emojiRepository;
        }

        /**
         * LazyHeaders run each supplier when Glide reads the headers, not when this builder runs.
         * If a refresh yields null, both headers become empty strings.
         */
        Headers getHeaders() {
            return new LazyHeaders.Builder()
                    .addHeader("X-Client-Id", () -> {
                        updateMeta();
                        return mediaInfo == null ? "" : mediaInfo.getClientId();
                    })
                    .addHeader("Authorization", () -> {
                        updateMeta();
                        return mediaInfo == null ? "" : "Bearer " + mediaInfo.getJwt();
                    })
                    .build();
        }

        /**
         * Synchronized because both header suppliers, and any concurrent loads, call it. Expiry is
         * in seconds, so milliseconds are divided by 1000: with expiresAt 1000, a clock of
         * 1,000,500 ms gives 1000 < 1000, which is false, so there is no refresh, while 1,001,000
         * ms gives 1001 and triggers a refresh.
         */
        private synchronized void updateMeta() {
            if (mediaInfo == null || mediaInfo.getExpiresAt() < clock.currentTimeMillis() / 1000) {
                mediaInfo = emojiRepository.refreshMediaInfo();
            }
        }

        interface Clock {
            long currentTimeMillis();
        }
    }

    public static class GlideCacheVisitor extends EmojiGlideCacheVisitorBase {

        public GlideCacheVisitor(EmojiRepository emojiRepository) {
            super(emojiRepository);
        }

        @Override
        public RequestBuilder<Drawable> standard(Pair<Emoji, Context> param) {
            Context context = param.second;
            return Glide.with(context)
                    .load(param.first.getImageUri(context))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
        }

        /**
         * Atlassian emojis load exactly like standard ones.
         */
        @Override
        public RequestBuilder<Drawable> atlassian(Pair<Emoji, Context> param) {
            return standard(param);
        }

        @Override
        public RequestBuilder<Drawable> site(Pair<Emoji, Context> param) {
            Context context = param.second;
            return Glide.with(context)
                    .load(new GlideUrl(
                            param.first.getImageUri(context).toString(),
                            getHeaders()
                    ))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA));
        }
    }

    /**
     * Loads the large (extra-high density) image where the emoji has one, the usual image
     * otherwise; cached as {@link GlideCacheVisitor} caches each type.
     */
    public static class EnlargedGlideCacheVisitor extends GlideCacheVisitor {

        public EnlargedGlideCacheVisitor(EmojiRepository emojiRepository) {
            super(emojiRepository);
        }

        @Override
        public RequestBuilder<Drawable> standard(Pair<Emoji, Context> param) {
            Emoji.Representation large = param.first.getLargeRepresentation();
            // Without a large form, the parent's normal image request is used.
            if (large == null) {
                return super.standard(param);
            }
            return Glide.with(param.second)
                    .load(large.getImageUri())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
        }

        @Override
        public RequestBuilder<Drawable> site(Pair<Emoji, Context> param) {
            Emoji.Representation large = param.first.getLargeRepresentation();
            // As with standard emojis, the normal site request is used when no large form exists.
            if (large == null) {
                return super.site(param);
            }
            return Glide.with(param.second)
                    .load(new GlideUrl(large.getImageUri(), getHeaders()))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA));
        }
    }

    public static EmojiLoadingBridge createEmojiLoader(final EmojiRepository emojiRepository) {
        // Each bridge holds a single visitor, so every load through it shares one cached media
        // info.
        return new EmojiLoadingBridge() {
            private GlideCacheVisitor visitor = new GlideCacheVisitor(emojiRepository);

            @Override
            public void loadEmojiInto(Emoji emoji, ImageView target, RequestListener<Drawable> listener) {
                // The type's visitor picks the request, then a placeholder drawable is shown until
                // the image arrives and the caller's listener is attached before the load starts.
                emoji.getType()
                        .accept(visitor, new Pair<>(emoji, target.getContext()))
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_emoji_placeholder))
                        .listener(listener)
                        .into(target);
            }

            @Override
            public void clearEmojiFrom(ImageView target) {
                // Cancels any pending load bound to the view and releases its resources through
                // Glide.
                Glide.with(target.getContext()).clear(target);
            }
        };
    }
}
