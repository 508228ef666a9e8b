/*
 * Builds an EmojiTypeaheadProvider by pulling emoji preferences, an experience tracker and an
 * emoji loading bridge from their providers and passing them to
 * EditorEmojiModule.createEmojiTypeaheadProvider. get() resolves the three providers and delegates
 * to the static helper, so both entry points follow one path to the module. Nothing is cached
 * here, so each get() asks the module for a new provider object.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker;
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge;
import com.atlassian.mobilekit.module.emoji.EmojiPreferences;
import com.atlassian.mobilekit.module.emoji.EmojiTypeaheadProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorEmojiModule_CreateEmojiTypeaheadProviderFactory implements Factory<EmojiTypeaheadProvider> {
  private final EditorEmojiModule module;

  private final Provider<EmojiPreferences> emojiPreferencesProvider;

  private final Provider<ConcurrentExperienceTracker> experienceTrackerProvider;

  private final Provider<EmojiLoadingBridge> emojiLoadingBridgeProvider;

  public EditorEmojiModule_CreateEmojiTypeaheadProviderFactory(EditorEmojiModule module,
      Provider<EmojiPreferences> emojiPreferencesProvider,
      Provider<ConcurrentExperienceTracker> experienceTrackerProvider,
      Provider<EmojiLoadingBridge> emojiLoadingBridgeProvider) {
    this.module = module;
    this.emojiPreferencesProvider = emojiPreferencesProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.emojiLoadingBridgeProvider = emojiLoadingBridgeProvider;
  }

  @Override
  public EmojiTypeaheadProvider get() {
    // Java evaluates arguments left to right, so the providers are read in the order preferences,
    // tracker, bridge.
    return createEmojiTypeaheadProvider(module, emojiPreferencesProvider.get(), experienceTrackerProvider.get(), emojiLoadingBridgeProvider.get());
  }

  public static EditorEmojiModule_CreateEmojiTypeaheadProviderFactory create(
      EditorEmojiModule module, Provider<EmojiPreferences> emojiPreferencesProvider,
      Provider<ConcurrentExperienceTracker> experienceTrackerProvider,
      Provider<EmojiLoadingBridge> emojiLoadingBridgeProvider) {
    return new EditorEmojiModule_CreateEmojiTypeaheadProviderFactory(module, emojiPreferencesProvider, experienceTrackerProvider, emojiLoadingBridgeProvider);
  }

  public static EmojiTypeaheadProvider createEmojiTypeaheadProvider(EditorEmojiModule instance,
      EmojiPreferences emojiPreferences, ConcurrentExperienceTracker experienceTracker,
      EmojiLoadingBridge emojiLoadingBridge) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never reaches the consumer.
    return Preconditions.checkNotNullFromProvides(instance.createEmojiTypeaheadProvider(emojiPreferences, experienceTracker, emojiLoadingBridge));
  }
}
