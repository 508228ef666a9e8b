/*
 * Supplies CommentDao by passing a CommentDaoImpl from its provider through
 * IssueModule.provideCommentDao and rejecting a null result.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentDao;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentDaoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideCommentDaoFactory implements Factory<CommentDao> {
  private final IssueModule module;

  /**
   * This is the source of the concrete DAO. Its scope decides whether callers share one instance.
   */
  private final Provider<CommentDaoImpl> implProvider;

  public IssueModule_ProvideCommentDaoFactory(IssueModule module,
      Provider<CommentDaoImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CommentDao get() {
    // The impl is resolved only when a CommentDao is requested.
    return provideCommentDao(module, implProvider.get());
  }

  public static IssueModule_ProvideCommentDaoFactory create(IssueModule module,
      Provider<CommentDaoImpl> implProvider) {
    return new IssueModule_ProvideCommentDaoFactory(module, implProvider);
  }

  public static CommentDao provideCommentDao(IssueModule module, CommentDaoImpl impl) {
    // A null from the module throws before reaching any consumer.
    return Preconditions.checkNotNullFromProvides(module.provideCommentDao(impl));
  }
}
