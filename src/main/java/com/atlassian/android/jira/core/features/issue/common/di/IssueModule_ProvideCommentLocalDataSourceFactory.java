/*
 * Exposes CommentLocalDataSourceImpl as CommentLocalDataSource. get() pulls the impl from its
 * provider, passes it to IssueModule.provideCommentLocalDataSource, and returns the checked
 * non-null result.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentLocalDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideCommentLocalDataSourceFactory implements Factory<CommentLocalDataSource> {
  private final IssueModule module;

  /**
   * This provider yields the concrete local data source. Sharing of instances depends on its
   * scope, not on this factory.
   */
  private final Provider<CommentLocalDataSourceImpl> implProvider;

  public IssueModule_ProvideCommentLocalDataSourceFactory(IssueModule module,
      Provider<CommentLocalDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CommentLocalDataSource get() {
    // Each get() triggers a fresh provider lookup.
    return provideCommentLocalDataSource(module, implProvider.get());
  }

  public static IssueModule_ProvideCommentLocalDataSourceFactory create(IssueModule module,
      Provider<CommentLocalDataSourceImpl> implProvider) {
    return new IssueModule_ProvideCommentLocalDataSourceFactory(module, implProvider);
  }

  public static CommentLocalDataSource provideCommentLocalDataSource(IssueModule module,
      CommentLocalDataSourceImpl impl) {
    // checkNotNullFromProvides turns a null module result into an immediate exception.
    return Preconditions.checkNotNullFromProvides(module.provideCommentLocalDataSource(impl));
  }
}
