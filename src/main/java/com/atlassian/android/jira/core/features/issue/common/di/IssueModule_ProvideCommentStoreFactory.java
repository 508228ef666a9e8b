/*
 * Binds the comment repository interface: get takes a CommentRepositoryImpl from its provider and
 * passes it to the issue module's provideCommentStore, which chooses the object actually returned.
 * The module and provider are fixed at construction, and each get call repeats both steps.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentRepository;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideCommentStoreFactory implements Factory<CommentRepository> {
  private final IssueModule module;

  private final Provider<CommentRepositoryImpl> implProvider;

  public IssueModule_ProvideCommentStoreFactory(IssueModule module,
      Provider<CommentRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CommentRepository get() {
    return provideCommentStore(module, implProvider.get());
  }

  public static IssueModule_ProvideCommentStoreFactory create(IssueModule module,
      Provider<CommentRepositoryImpl> implProvider) {
    return new IssueModule_ProvideCommentStoreFactory(module, implProvider);
  }

  /**
   * Can be called directly with an already-built implementation, skipping the provider. A null
   * from the module ends in a NullPointerException here.
   */
  public static CommentRepository provideCommentStore(IssueModule instance,
      CommentRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommentStore(impl));
  }
}
