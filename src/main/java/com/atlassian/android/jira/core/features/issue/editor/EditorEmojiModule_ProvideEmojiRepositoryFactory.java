/*
 * Supplies the EmojiRepository that the fetcher list, loading bridge and emoji source factories
 * all take as input. get() reads a CloudConfig and then an experience tracker, and passes both to
 * EditorEmojiModule.provideEmojiRepository through the static helper.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorEmojiModule_ProvideEmojiRepositoryFactory implements Factory<EmojiRepository> {
  private final EditorEmojiModule module;

  private final Provider<CloudConfig> cloudConfigProvider;

  private final Provider<ConcurrentExperienceTracker> experienceTrackerProvider;

  /**
   * The module instance is stored as given and reused for every get(). The providers are likewise
   * stored unresolved until get() runs.
   */
  public EditorEmojiModule_ProvideEmojiRepositoryFactory(EditorEmojiModule module,
      Provider<CloudConfig> cloudConfigProvider,
      Provider<ConcurrentExperienceTracker> experienceTrackerProvider) {
    this.module = module;
    this.cloudConfigProvider = cloudConfigProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  @Override
  public EmojiRepository get() {
    return provideEmojiRepository(module, cloudConfigProvider.get(), experienceTrackerProvider.get());
  }

  public static EditorEmojiModule_ProvideEmojiRepositoryFactory create(
      EditorEmojiModule module, Provider<CloudConfig> cloudConfigProvider,
      Provider<ConcurrentExperienceTracker> experienceTrackerProvider) {
    return new EditorEmojiModule_ProvideEmojiRepositoryFactory(module, cloudConfigProvider, experienceTrackerProvider);
  }

  public static EmojiRepository provideEmojiRepository(EditorEmojiModule instance,
      CloudConfig cloudConfig, ConcurrentExperienceTracker experienceTracker) {
    // checkNotNullFromProvides turns a null repository into an immediate NullPointerException at
    // this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiRepository(cloudConfig, experienceTracker));
  }
}
