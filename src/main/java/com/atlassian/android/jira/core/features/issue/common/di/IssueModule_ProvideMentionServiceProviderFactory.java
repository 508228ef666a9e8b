/*
 * Supplies a MentionServiceFactory built by IssueModule.provideMentionServiceProvider from a
 * JiraMentionProvider. The field mentionProvider is the Provider wrapping that
 * JiraMentionProvider, not a JiraMentionProvider itself. get() resolves it and routes the call
 * through the static, null-checked provideMentionServiceProvider.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory;
import com.atlassian.android.jira.core.features.issue.common.field.user.common.JiraMentionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideMentionServiceProviderFactory implements Factory<MentionServiceFactory> {
  private final IssueModule module;

  private final Provider<JiraMentionProvider> mentionProvider;

  public IssueModule_ProvideMentionServiceProviderFactory(IssueModule module,
      Provider<JiraMentionProvider> mentionProvider) {
    this.module = module;
    this.mentionProvider = mentionProvider;
  }

  /**
   * Resolves a JiraMentionProvider from the provider on every call and calls the module anew.
   */
  @Override
  public MentionServiceFactory get() {
    return provideMentionServiceProvider(module, mentionProvider.get());
  }

  public static IssueModule_ProvideMentionServiceProviderFactory create(IssueModule module,
      Provider<JiraMentionProvider> mentionProvider) {
    return new IssueModule_ProvideMentionServiceProviderFactory(module, mentionProvider);
  }

  /**
   * A null result from the module is reported as a NullPointerException, not returned.
   */
  public static MentionServiceFactory provideMentionServiceProvider(IssueModule instance,
      JiraMentionProvider mentionProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMentionServiceProvider(mentionProvider));
  }
}
