/*
 * Supplies the list of EmojiFetcher objects by passing an EmojiRepository from its provider to
 * EditorEmojiModule.provideEmojiFetchers. The list comes straight from the module; this class
 * neither copies nor filters it.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.mobilekit.module.emoji.EmojiFetcher;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * The bound type is List<EmojiFetcher>, which the emoji source factory takes in through its
 * emojiFetchersProvider.
 */
public final class EditorEmojiModule_ProvideEmojiFetchersFactory implements Factory<List<EmojiFetcher>> {
  private final EditorEmojiModule module;

  private final Provider<EmojiRepository> emojiRepositoryProvider;

  public EditorEmojiModule_ProvideEmojiFetchersFactory(EditorEmojiModule module,
      Provider<EmojiRepository> emojiRepositoryProvider) {
    this.module = module;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
  }

  @Override
  public List<EmojiFetcher> get() {
    return provideEmojiFetchers(module, emojiRepositoryProvider.get());
  }

  public static EditorEmojiModule_ProvideEmojiFetchersFactory create(
      EditorEmojiModule module, Provider<EmojiRepository> emojiRepositoryProvider) {
    return new EditorEmojiModule_ProvideEmojiFetchersFactory(module, emojiRepositoryProvider);
  }

  public static List<EmojiFetcher> provideEmojiFetchers(EditorEmojiModule instance,
      EmojiRepository emojiRepository) {
    // An empty list passes this check; only a null list triggers the NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiFetchers(emojiRepository));
  }
}
