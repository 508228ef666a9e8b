/*
 * Supplies a ReactionService built by EditorReactionsModule.provideReactionService from an OkHttp
 * client, a ReactionsCache and the current Account. get() reads the three providers in that order
 * and delegates to the static helper, which rejects a null service. The account is read at every
 * get(), so the account passed to the module depends on when get() runs.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.features.issue.reactions.ReactionsCache;
import com.atlassian.mobilekit.module.reactions.ReactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class EditorReactionsModule_ProvideReactionServiceFactory implements Factory<ReactionService> {
  private final EditorReactionsModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ReactionsCache> reactionsCacheProvider;

  /**
   * The account is read at get() time, not at construction, so the module receives whatever
   * account the provider returns then.
   */
  private final Provider<Account> accountProvider;

  public EditorReactionsModule_ProvideReactionServiceFactory(EditorReactionsModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ReactionsCache> reactionsCacheProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.reactionsCacheProvider = reactionsCacheProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public ReactionService get() {
    return provideReactionService(module, okHttpClientProvider.get(), reactionsCacheProvider.get(), accountProvider.get());
  }

  public static EditorReactionsModule_ProvideReactionServiceFactory create(
      EditorReactionsModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ReactionsCache> reactionsCacheProvider, Provider<Account> accountProvider) {
    return new EditorReactionsModule_ProvideReactionServiceFactory(module, okHttpClientProvider, reactionsCacheProvider, accountProvider);
  }

  public static ReactionService provideReactionService(EditorReactionsModule instance,
      OkHttpClient okHttpClient, ReactionsCache reactionsCache, Account account) {
    // A null service from the module throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideReactionService(okHttpClient, reactionsCache, account));
  }
}
