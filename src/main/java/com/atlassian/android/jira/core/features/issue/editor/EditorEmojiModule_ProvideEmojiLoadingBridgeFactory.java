/*
 * Supplies an EmojiLoadingBridge built by EditorEmojiModule.provideEmojiLoadingBridge from an
 * EmojiRepository taken from its provider. The typeahead provider factory receives this bridge
 * through its own provider.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorEmojiModule_ProvideEmojiLoadingBridgeFactory implements Factory<EmojiLoadingBridge> {
  private final EditorEmojiModule module;

  private final Provider<EmojiRepository> emojiRepositoryProvider;

  public EditorEmojiModule_ProvideEmojiLoadingBridgeFactory(EditorEmojiModule module,
      Provider<EmojiRepository> emojiRepositoryProvider) {
    this.module = module;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
  }

  @Override
  public EmojiLoadingBridge get() {
    // The repository is read from the provider on each call, so whether bridges share one
    // repository depends on how that provider is scoped.
    return provideEmojiLoadingBridge(module, emojiRepositoryProvider.get());
  }

  public static EditorEmojiModule_ProvideEmojiLoadingBridgeFactory create(
      EditorEmojiModule module, Provider<EmojiRepository> emojiRepositoryProvider) {
    return new EditorEmojiModule_ProvideEmojiLoadingBridgeFactory(module, emojiRepositoryProvider);
  }

  public static EmojiLoadingBridge provideEmojiLoadingBridge(EditorEmojiModule instance,
      EmojiRepository emojiRepository) {
    // A null bridge from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiLoadingBridge(emojiRepository));
  }
}
