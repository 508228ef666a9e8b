/*
 * Contract for per-user emoji choices: a preferred skin variant per emoji, usage-frequency
 * tracking, and subscribers told when tracked frequency changes.
 */
package com.atlassian.mobilekit.module.emoji;

import java.util.List;

public interface EmojiPreferences {

    interface Subscriber {
        void onPreferenceChanged(Emoji emoji);
    }

    Emoji getSkinTone(Emoji emoji);

    void setSkinTone(Emoji baseEmoji, Emoji preferredSkinVariantEmoji);

    void trackFrequency(Emoji emoji);

    List<String> getFrequentlyUsedEmojis();

    void subscribeOnFrequencyTracking(Subscriber subscriber);

    void unsubscribeFromFrequencyTracking(Subscriber subscriber);

}
