/*
 * Builds CommentLocalDataSourceImpl objects for Dagger from a CommentDao and a
 * DbCommentTransformer, each supplied by its own provider. Nothing is resolved when the factory is
 * constructed; both dependencies are fetched only when an instance is requested.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentLocalDataSourceImpl_Factory implements Factory<CommentLocalDataSourceImpl> {
  private final Provider<CommentDao> commentDaoProvider;

  private final Provider<DbCommentTransformer> transformerProvider;

  public CommentLocalDataSourceImpl_Factory(Provider<CommentDao> commentDaoProvider,
      Provider<DbCommentTransformer> transformerProvider) {
    this.commentDaoProvider = commentDaoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public CommentLocalDataSourceImpl get() {
    // DAO provider is read before the transformer provider, in the same order as the constructor
    // parameters.
    return newInstance(commentDaoProvider.get(), transformerProvider.get());
  }

  public static CommentLocalDataSourceImpl_Factory create(
      Provider<CommentDao> commentDaoProvider,
      Provider<DbCommentTransformer> transformerProvider) {
    return new CommentLocalDataSourceImpl_Factory(commentDaoProvider, transformerProvider);
  }

  /**
   * Direct construction for callers that already hold both the DAO and the transformer.
   */
  public static CommentLocalDataSourceImpl newInstance(CommentDao commentDao,
      DbCommentTransformer transformer) {
    return new CommentLocalDataSourceImpl(commentDao, transformer);
  }
}
