/*
 * Android view model that loads emoji lists and combines them with frequently used ids into an
 * EmojiProvider published as LiveData. The first getLiveData call seeds the frequent ids and
 * starts fetching on a background thread, and each fetcher's result extends an accumulated list
 * that is posted, so observers see partial results as each source arrives. A change to either the
 * emoji list or the frequent ids queues a new provider build on a single-thread executor.
 * Repository media info is cached until it expires.
 */
package com.atlassian.mobilekit.module.emoji;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;
import com.atlassian.mobilekit.module.emoji.service.MediaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class EmojiViewModel extends AndroidViewModel implements EmojiSource {

    /**
     * Emojis gathered from the fetchers so far; each posted value is a new list.
     */
    private final MutableLiveData<List<Emoji>> emojiLiveData = new MutableLiveData<>();
    /**
     * Rebuilt from either source; MediatorLiveData watches its sources only while it has active
     * observers.
     */
    private final MediatorLiveData<EmojiProvider> providerLiveData = new MediatorLiveData<>();

    private final List<EmojiFetcher> emojiFetchers;
    private final EmojiRepository emojiRepository;
    private final EmojiPreferences emojiPreferences;
    /**
     * Builds run one at a time in the order queued, so an earlier build cannot post after a later
     * one.
     */
    private final Executor executor = TaskExecutors.newSingleThreadExecutor();

    /**
     * Kept until it expires, and left in place if a refresh returns null.
     */
    private MediaInfo emojiMediaInfo;

    static class FrequentLiveData extends MutableLiveData<List<String>> {

        private final EmojiPreferences.Subscriber subscriber;
        private final EmojiPreferences emojiPreferences;

        private FrequentLiveData(final EmojiPreferences emojiPreferences) {
            this.emojiPreferences = emojiPreferences;
            // setValue must run on the main thread, so trackFrequency has to be called there while
            // this LiveData is active.
            subscriber = emoji -> setValue(emojiPreferences.getFrequentlyUsedEmojis());
        }

        @Override
        protected void onActive() {
            super.onActive();
            emojiPreferences.subscribeOnFrequencyTracking(subscriber);
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            emojiPreferences.unsubscribeFromFrequencyTracking(subscriber);
        }
    }

    private final FrequentLiveData frequentLiveData;
    private boolean emojiTaskExecuted = false;

    EmojiViewModel(
            Application application,
            List<EmojiFetcher> emojiFetchers,
            EmojiRepository emojiRepository, EmojiPreferences emojiPreferences) {
        super(application);

        this.emojiFetchers = emojiFetchers;
        this.emojiRepository = emojiRepository;
        this.emojiPreferences = emojiPreferences;
        this.frequentLiveData = new FrequentLiveData(emojiPreferences);

        providerLiveData.addSource(
                emojiLiveData,
                list -> executor.execute(() -> postEmojiProvider(list, frequentLiveData.getValue()))
        );

        providerLiveData.addSource(
                frequentLiveData,
                list -> {
                    // Null or empty frequent lists, and frequency changes before any emojis have
                    // loaded, are ignored, so frequency alone never produces a provider.
                    if (list == null || list.isEmpty() || emojiLiveData.getValue() == null) {
                        return;
                    }
                    // The emoji list is read again when the task runs, so it takes whatever list
                    // is latest then.
                    executor.execute(() -> postEmojiProvider(emojiLiveData.getValue(), list));
                }
        );
    }

    public EmojiViewModel(
            Application application,
            List<EmojiFetcher> emojiFetchers,
            EmojiRepository emojiRepository) {
        // Uses the shared preferences found through the application context.
        this(application, emojiFetchers, emojiRepository, DefaultEmojiPreferences.getSharedInstance(application));
    }

    private void postEmojiProvider(List<Emoji> emojiList, List<String> mostFrequentlyUsedEmojiIds) {
        providerLiveData.postValue(new BaseEmojiProvider(emojiList, mostFrequentlyUsedEmojiIds));
    }

    /**
     * Produces one Group per Category that has emojis, in Category declaration order; a null
     * provider gives an empty list.
     */
    public static List<Group> toGroups(EmojiProvider emojiProvider) {
        if (emojiProvider == null) {
            return Collections.emptyList();
        }
        List<Group> groups = new ArrayList<>();
        for (Category category : Category.values()) {
            List<Emoji> emojis = emojiProvider.queryByCategory(category);
            if (!emojis.isEmpty()) {
                groups.add(new Group(category, emojis));
            }
        }
        return groups;
    }

    @Override
    public LiveData<EmojiProvider> getLiveData() {
        // Seeding and fetching happen at most once per view model; the flag is a plain field, so
        // calls are expected from the main thread, where setValue runs.
        if (!emojiTaskExecuted) {
            emojiTaskExecuted = true;
            // Seeded before fetching starts, so providers built from fetched emojis see these ids.
            frequentLiveData.setValue(emojiPreferences.getFrequentlyUsedEmojis());
            loadEmojiTask();
        }
        return providerLiveData;
    }

    private void loadEmojiTask() {
        // Fetchers run in order on a new thread, and one that throws stops the rest. For example,
        // a site fetch of 10 followed by a bundle of 1500 posts lists of 10 and then 1510, though
        // postValue may merge quick posts so that only the last one is seen.
        TaskExecutors.newSingleThreadExecutor().execute(() -> {
            List<Emoji> finalEmojiList = new ArrayList<>();
            for (EmojiFetcher fetcher : emojiFetchers) {
                finalEmojiList.addAll(fetcher.fetch());
                emojiLiveData.postValue(new ArrayList<>(finalEmojiList));
            }
        });
    }

    @Override
    public MediaInfo getEmojiMediaInfo() {
        return getOrLoadMediaInfo(emojiRepository, System::currentTimeMillis);
    }

    /**
     * Refreshes when nothing is cached or expiresAt, in seconds, is before now; a null refresh is
     * returned but keeps the old cache. With expiresAt 500 and a clock of 500,999 ms, 500 < 500 is
     * false, so the cached info is returned.
     */
    public MediaInfo getOrLoadMediaInfo(EmojiRepository emojiRepository, Clock clock) {
        MediaInfo mediaInfo = emojiMediaInfo;
        if (mediaInfo == null || mediaInfo.getExpiresAt() < clock.currentTimeMillis() / 1000) {
            mediaInfo = emojiRepository.refreshMediaInfo();
            if (mediaInfo != null) {
                emojiMediaInfo = mediaInfo;
            }
        }
        return mediaInfo;
    }

    /**
     * Time source in milliseconds, passed in to getOrLoadMediaInfo.
     */
    interface Clock {
        long currentTimeMillis();
    }
}
