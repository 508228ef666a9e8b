/*
 * Supplies the EmojiSource that the emoji data fetcher factory consumes. get() gathers the
 * Application, the EmojiFetcher list and the EmojiRepository from their providers and hands them
 * to EditorEmojiModule.provideEmojiSource. The static helper checks the result for null before
 * returning it.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import android.app.Application;

import com.atlassian.mobilekit.module.emoji.EmojiFetcher;
import com.atlassian.mobilekit.module.emoji.EmojiSource;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class EditorEmojiModule_ProvideEmojiSourceFactory implements Factory<EmojiSource> {
  private final EditorEmojiModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Carries the whole fetcher list as one binding rather than as individual fetchers.
   */
  private final Provider<List<EmojiFetcher>> emojiFetchersProvider;

  private final Provider<EmojiRepository> emojiRepositoryProvider;

  public EditorEmojiModule_ProvideEmojiSourceFactory(EditorEmojiModule module,
      Provider<Application> applicationProvider,
      Provider<List<EmojiFetcher>> emojiFetchersProvider,
      Provider<EmojiRepository> emojiRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.emojiFetchersProvider = emojiFetchersProvider;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
  }

  @Override
  public EmojiSource get() {
    // Each of the three providers is read once per call, in argument order: application, then
    // fetchers, then repository.
    return provideEmojiSource(module, applicationProvider.get(), emojiFetchersProvider.get(), emojiRepositoryProvider.get());
  }

  public static EditorEmojiModule_ProvideEmojiSourceFactory create(EditorEmojiModule module,
      Provider<Application> applicationProvider,
      Provider<List<EmojiFetcher>> emojiFetchersProvider,
      Provider<EmojiRepository> emojiRepositoryProvider) {
    return new EditorEmojiModule_ProvideEmojiSourceFactory(module, applicationProvider, emojiFetchersProvider, emojiRepositoryProvider);
  }

  public static EmojiSource provideEmojiSource(EditorEmojiModule instance, Application application,
      List<EmojiFetcher> emojiFetchers, EmojiRepository emojiRepository) {
    // A null source from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiSource(application, emojiFetchers, emojiRepository));
  }
}
