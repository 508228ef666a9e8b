/*
 * Supplies a UiNodesRegistry by calling JiraEditorModule.provideUiRegistry with the editor
 * configuration, a smart link resolver, the account and an emoji data fetcher. get() pulls each
 * dependency from its provider on every call and forwards them. The static provideUiRegistry
 * rejects a null result. The type produced here is the same one the renderer dependencies factory
 * takes as its last input.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration;
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry;
import com.atlassian.mobilekit.renderer.ui.nodes.inline.EmojiDataFetcher;
import com.atlassian.mobilekit.renderer.ui.utils.SmartLinkResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraEditorModule_ProvideUiRegistryFactory implements Factory<UiNodesRegistry> {
  private final JiraEditorModule module;

  private final Provider<NativeEditorConfiguration> editorConfigProvider;

  private final Provider<SmartLinkResolver> smartLinkResolverProvider;

  private final Provider<Account> accountProvider;

  private final Provider<EmojiDataFetcher> emojiDataFetcherProvider;

  public JiraEditorModule_ProvideUiRegistryFactory(JiraEditorModule module,
      Provider<NativeEditorConfiguration> editorConfigProvider,
      Provider<SmartLinkResolver> smartLinkResolverProvider, Provider<Account> accountProvider,
      Provider<EmojiDataFetcher> emojiDataFetcherProvider) {
    this.module = module;
    this.editorConfigProvider = editorConfigProvider;
    this.smartLinkResolverProvider = smartLinkResolverProvider;
    this.accountProvider = accountProvider;
    this.emojiDataFetcherProvider = emojiDataFetcherProvider;
  }

  @Override
  public UiNodesRegistry get() {
    // This factory keeps no instance, so each get() calls the module again with freshly resolved
    // providers.
    return provideUiRegistry(module, editorConfigProvider.get(), smartLinkResolverProvider.get(), accountProvider.get(), emojiDataFetcherProvider.get());
  }

  public static JiraEditorModule_ProvideUiRegistryFactory create(JiraEditorModule module,
      Provider<NativeEditorConfiguration> editorConfigProvider,
      Provider<SmartLinkResolver> smartLinkResolverProvider, Provider<Account> accountProvider,
      Provider<EmojiDataFetcher> emojiDataFetcherProvider) {
    return new JiraEditorModule_ProvideUiRegistryFactory(module, editorConfigProvider, smartLinkResolverProvider, accountProvider, emojiDataFetcherProvider);
  }

  public static UiNodesRegistry provideUiRegistry(JiraEditorModule instance,
      NativeEditorConfiguration editorConfig, SmartLinkResolver smartLinkResolver, Account account,
      EmojiDataFetcher emojiDataFetcher) {
    // A null returned by the module method raises a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUiRegistry(editorConfig, smartLinkResolver, account, emojiDataFetcher));
  }
}
