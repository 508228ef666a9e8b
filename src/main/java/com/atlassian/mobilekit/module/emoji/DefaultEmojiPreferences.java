package com.atlassian.mobilekit.module.emoji;

import android.content.Context;
import android.text.TextUtils;

import com.atlassian.mobilekit.servicelocator.ContextSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores skin-tone choices and usage frequency through Storage and notifies frequency subscribers.
 */
public class DefaultEmojiPreferences implements EmojiPreferences {

    /**
     * Process-wide fallback, used only when the DI context supplies no EmojiFactory preferences.
     */
    private static EmojiPreferences emojiPreferences;

    private final Storage storage;
    private final List<EmojiPreferences.Subscriber> frequencySubscribers = new ArrayList<>();
    private final FrequencyTracker<String> frequencyTracker;

    public DefaultEmojiPreferences(Storage storage, FrequencyTracker<String> frequencyTracker) {
        this.storage = storage;
        this.frequencyTracker = frequencyTracker;
        // Restores the persisted frequency data before any tracking happens.
        loadTrackedFrequencyIds();
    }

    public DefaultEmojiPreferences(Context context, FrequencyTracker<String> frequencyTracker) {
        this(new CompositeStorage(context), frequencyTracker);
    }

    /**
     * An instance from the DI context wins. Otherwise the static singleton is created on first use
     * with that context.
     */
    public static EmojiPreferences getSharedInstance(Context context) {
        final EmojiPreferences preferenceFromContext = tryGetPreferenceFromContext(context);
        return preferenceFromContext == null ? getStaticSharedInstance(context) : preferenceFromContext;
    }

    private static EmojiPreferences getStaticSharedInstance(Context context) {
        if (emojiPreferences == null) {
            emojiPreferences = new DefaultEmojiPreferences(context, new FrequencyTracker<>());
        }
        return emojiPreferences;
    }

    private static EmojiPreferences tryGetPreferenceFromContext(Context context) {
        EmojiFactory emojiFactory = ContextSearch.getDiContextAsOrNull(context, EmojiFactory.class);
        if (emojiFactory != null) {
            EmojiPreferences emojiPreferences = emojiFactory.createEmojiPreferences();
            if (emojiPreferences != null) {
                return emojiPreferences;
            }
        }
        return null;
    }

    private void loadTrackedFrequencyIds() {
        // IDs are persisted joined by "@", e.g. "a@b@c" loads ["a", "b", "c"]. An ID containing
        // "@" would split apart. A missing or empty value loads nothing.
        String storedIds = storage.getString("FREQUENCY_LIST", null);
        if (!TextUtils.isEmpty(storedIds)) {
            String[] strings = storedIds.split("@");
            frequencyTracker.load(strings);
        }
    }

    /**
     * Find the preferred emoji for emoji skin variants
     *
     * @param emoji The emoji to search for modifiers of
     *
     * @return The variant of emoji that the user prefers, otherwise emoji
     */
    public Emoji getSkinTone(Emoji emoji) {
        if (!emoji.hasSkinVariants()) {
            return emoji;
        }
        // Preferences are keyed by the base emoji ID, and the stored value is the chosen variant
        // ID.
        String preferredSkinVariant = storage.getString(emoji.getId(), null);
        if (preferredSkinVariant == null) {
            return emoji;
        }
        final Emoji skinVariantById = emoji.getSkinVariantById(preferredSkinVariant);
        // A stored variant ID the emoji no longer has falls back to the base emoji.
        return skinVariantById != null ? skinVariantById : emoji;
    }

    public void setSkinTone(Emoji baseEmoji, Emoji preferredEmoji) {
        // This compares identity, not equals. Picking the base instance itself removes the
        // preference instead of storing the base ID.
        if (baseEmoji == preferredEmoji) {
            storage.delete(baseEmoji.getId());
        } else {
            storage.putString(baseEmoji.getId(), preferredEmoji.getId());
        }
    }

    /**
     * Increase frequency for a tracked emoji and emit Subscriber.onPreferenceChanged()
     *
     * @param emoji increasing the frequency of
     */
    public void trackFrequency(Emoji emoji) {
        frequencyTracker.track(emoji.getId());
        // The full unsorted list is rewritten on every use. Sorting happens only when it is read.
        String joinedEmojisIds = TextUtils.join("@", frequencyTracker.getAllWithoutSort());
        storage.putString("FREQUENCY_LIST", joinedEmojisIds);
        // Subscribers run on the caller's thread, after the list is persisted.
        for (Subscriber subscriber : frequencySubscribers) {
            subscriber.onPreferenceChanged(emoji);
        }
    }

    /**
     * Frequently used emojis, sorted by the frequency tracker
     *
     * @return a list of frequently used emoji ids
     */
    @Override
    public List<String> getFrequentlyUsedEmojis() {
        return frequencyTracker.getSortedList();
    }

    /**
     * Subscribe on frequencyTracker changes
     *
     * @param subscriber will be notified when frequencyTracker has changed
     */
    @Override
    public void subscribeOnFrequencyTracking(Subscriber subscriber) {
        frequencySubscribers.add(subscriber);
    }

    /**
     * Unsubscribe from frequency tracking changes
     *
     * @param subscriber will not be notified when frequencyTracker has changed
     */
    @Override
    public void unsubscribeFromFrequencyTracking(Subscriber subscriber) {
        frequencySubscribers.remove(subscriber);
    }
}
