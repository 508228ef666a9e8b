/*
 * Supplies an EmojiLoadingBridge to Dagger by asking JiraEditorModule to build one from a
 * DefaultEmojiFactory. Each get() resolves the factory provider again and passes the result
 * through the static provideEmojiLoadingBridge, which rejects a null result.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.mobilekit.module.emoji.DefaultEmojiFactory;
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraEditorModule_ProvideEmojiLoadingBridgeFactory implements Factory<EmojiLoadingBridge> {
  private final JiraEditorModule module;

  private final Provider<DefaultEmojiFactory> emojiFactoryProvider;

  public JiraEditorModule_ProvideEmojiLoadingBridgeFactory(JiraEditorModule module,
      Provider<DefaultEmojiFactory> emojiFactoryProvider) {
    this.module = module;
    this.emojiFactoryProvider = emojiFactoryProvider;
  }

  @Override
  public EmojiLoadingBridge get() {
    // The provider is read on every call and nothing is stored in this class, so any reuse of the
    // bridge depends on how the provider and the module behave.
    return provideEmojiLoadingBridge(module, emojiFactoryProvider.get());
  }

  public static JiraEditorModule_ProvideEmojiLoadingBridgeFactory create(JiraEditorModule module,
      Provider<DefaultEmojiFactory> emojiFactoryProvider) {
    return new JiraEditorModule_ProvideEmojiLoadingBridgeFactory(module, emojiFactoryProvider);
  }

  public static EmojiLoadingBridge provideEmojiLoadingBridge(JiraEditorModule instance,
      DefaultEmojiFactory emojiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiLoadingBridge(emojiFactory));
  }
}
