/*
 * Builds CommentDaoImpl objects for Dagger, each wrapping the DbCommentQueries instance returned
 * by the injected provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentDaoImpl_Factory implements Factory<CommentDaoImpl> {
  private final Provider<DbCommentQueries> queriesProvider;

  public CommentDaoImpl_Factory(Provider<DbCommentQueries> queriesProvider) {
    this.queriesProvider = queriesProvider;
  }

  @Override
  public CommentDaoImpl get() {
    // Queries are resolved per get() call, so creating the factory does not touch the provider.
    return newInstance(queriesProvider.get());
  }

  public static CommentDaoImpl_Factory create(Provider<DbCommentQueries> queriesProvider) {
    return new CommentDaoImpl_Factory(queriesProvider);
  }

  public static CommentDaoImpl newInstance(DbCommentQueries queries) {
    return new CommentDaoImpl(queries);
  }
}
