/*
 * Builds the editor's EmojiRepository by handing an OkHttpClient, the current Account and a
 * GlobalSiteProvider to JiraEditorModule. get() resolves the three providers and delegates to the
 * static provideEmojiRepository, which can also be called directly with values already in hand. In
 * both paths a null repository from the module becomes an exception.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class JiraEditorModule_ProvideEmojiRepositoryFactory implements Factory<EmojiRepository> {
  private final JiraEditorModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Account> accountProvider;

  private final Provider<GlobalSiteProvider> globalSiteProvider;

  public JiraEditorModule_ProvideEmojiRepositoryFactory(JiraEditorModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Account> accountProvider,
      Provider<GlobalSiteProvider> globalSiteProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.accountProvider = accountProvider;
    this.globalSiteProvider = globalSiteProvider;
  }

  @Override
  public EmojiRepository get() {
    // Java evaluates these arguments left to right, so the client is resolved before the account
    // and the site provider; if one provider throws, the ones after it are never called.
    return provideEmojiRepository(module, okHttpClientProvider.get(), accountProvider.get(), globalSiteProvider.get());
  }

  public static JiraEditorModule_ProvideEmojiRepositoryFactory create(JiraEditorModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Account> accountProvider,
      Provider<GlobalSiteProvider> globalSiteProvider) {
    return new JiraEditorModule_ProvideEmojiRepositoryFactory(module, okHttpClientProvider, accountProvider, globalSiteProvider);
  }

  public static EmojiRepository provideEmojiRepository(JiraEditorModule instance,
      OkHttpClient okHttpClient, Account account, GlobalSiteProvider globalSiteProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmojiRepository(okHttpClient, account, globalSiteProvider));
  }
}
