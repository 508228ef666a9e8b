/*
 * Supplies JiraMentionProvider instances. It resolves a RestUserClient, an io Scheduler and a
 * MentionBuilder from their providers and hands them, in that order, to
 * IssueModule.provideJiraMentionProvider. The static provideJiraMentionProvider method also
 * accepts ready-made values directly, and create is a static alternative to the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.user.common.JiraMentionProvider;
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.MentionBuilder;
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestUserClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class IssueModule_ProvideJiraMentionProviderFactory implements Factory<JiraMentionProvider> {
  private final IssueModule module;

  private final Provider<RestUserClient> restUserClientProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<MentionBuilder> mentionBuilderProvider;

  public IssueModule_ProvideJiraMentionProviderFactory(IssueModule module,
      Provider<RestUserClient> restUserClientProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<MentionBuilder> mentionBuilderProvider) {
    this.module = module;
    this.restUserClientProvider = restUserClientProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mentionBuilderProvider = mentionBuilderProvider;
  }

  /**
   * Resolves all three providers on every call and calls the module anew, so nothing is memoized
   * here; the providers are asked in argument order, client first.
   */
  @Override
  public JiraMentionProvider get() {
    return 
        provideJiraMentionProvider(module, restUserClientProvider.get(), ioSchedulerProvider.get(), mentionBuilderProvider.get());
  }

  public static IssueModule_ProvideJiraMentionProviderFactory create(IssueModule module,
      Provider<RestUserClient> restUserClientProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<MentionBuilder> mentionBuilderProvider) {
    return new IssueModule_ProvideJiraMentionProviderFactory(module, restUserClientProvider, ioSchedulerProvider, mentionBuilderProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException rather than
   * passing the null on to the caller.
   */
  public static JiraMentionProvider provideJiraMentionProvider(IssueModule instance,
      RestUserClient restUserClient, Scheduler ioScheduler, MentionBuilder mentionBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideJiraMentionProvider(restUserClient, ioScheduler, mentionBuilder));
  }
}
