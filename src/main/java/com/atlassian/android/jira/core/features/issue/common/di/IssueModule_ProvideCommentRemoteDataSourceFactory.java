/*
 * Supplies CommentRemoteDataSource backed by GiraCommentRemoteDataSource. get() resolves the impl
 * from its provider, passes it through IssueModule.provideCommentRemoteDataSource, and returns the
 * checked non-null result.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote.CommentRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote.GiraCommentRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideCommentRemoteDataSourceFactory implements Factory<CommentRemoteDataSource> {
  private final IssueModule module;

  /**
   * This provider supplies the concrete remote implementation that consumers reach only through
   * the interface.
   */
  private final Provider<GiraCommentRemoteDataSource> implProvider;

  public IssueModule_ProvideCommentRemoteDataSourceFactory(IssueModule module,
      Provider<GiraCommentRemoteDataSource> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CommentRemoteDataSource get() {
    // The remote source is obtained at call time, and the factory keeps no reference to it.
    return provideCommentRemoteDataSource(module, implProvider.get());
  }

  public static IssueModule_ProvideCommentRemoteDataSourceFactory create(IssueModule module,
      Provider<GiraCommentRemoteDataSource> implProvider) {
    return new IssueModule_ProvideCommentRemoteDataSourceFactory(module, implProvider);
  }

  public static CommentRemoteDataSource provideCommentRemoteDataSource(IssueModule module,
      GiraCommentRemoteDataSource impl) {
    // A null return from the module method makes this call throw rather than inject null.
    return Preconditions.checkNotNullFromProvides(module.provideCommentRemoteDataSource(impl));
  }
}
