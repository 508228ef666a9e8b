/*
 * Supplies an EmojiDataFetcher by reading an EmojiSource from its provider and passing it to
 * EditorEmojiModule.provideEmojiDataFetcher. get() resolves the source on each call, and the
 * static helper rejects a null result.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.mobilekit.module.emoji.EmojiSource;
import com.atlassian.mobilekit.renderer.ui.nodes.inline.EmojiDataFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorEmojiModule_ProvideEmojiDataFetcherFactory implements Factory<EmojiDataFetcher> {
  private final EditorEmojiModule module;

  private final Provider<EmojiSource> emojiSourceProvider;

  public EditorEmojiModule_ProvideEmojiDataFetcherFactory(EditorEmojiModule module,
      Provider<EmojiSource> emojiSourceProvider) {
    this.module = module;
    this.emojiSourceProvider = emojiSourceProvider;
  }

  @Override
  public EmojiDataFetcher get() {
    // The source is looked up fresh on each call, so this factory follows whatever scoping the
    // EmojiSource provider has.
    return provideEmojiDataFetcher(module, emojiSourceProvider.get());
  }

  public static EditorEmojiModule_ProvideEmojiDataFetcherFactory create(
      EditorEmojiModule module, Provider<EmojiSource> emojiSourceProvider) {
    return new EditorEmojiModule_ProvideEmojiDataFetcherFactory(module, emojiSourceProvider);
  }

  public static EmojiDataFetcher provideEmojiDataFetcher(EditorEmojiModule instance,
      EmojiSource emojiSource) {
    // A null result from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiDataFetcher(emojiSource));
  }
}
