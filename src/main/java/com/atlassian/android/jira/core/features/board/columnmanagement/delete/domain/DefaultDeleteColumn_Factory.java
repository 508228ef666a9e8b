/*
 * Builds DefaultDeleteColumn objects for Dagger by keeping a BoardRepository provider and reading
 * it only when get() is called. Each get() passes the repository the provider yields at that
 * moment to newInstance.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.delete.domain;

import com.atlassian.android.jira.core.features.board.data.BoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDeleteColumn_Factory implements Factory<DefaultDeleteColumn> {
  private final Provider<BoardRepository> repositoryProvider;

  public DefaultDeleteColumn_Factory(Provider<BoardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DefaultDeleteColumn get() {
    return newInstance(repositoryProvider.get());
  }

  public static DefaultDeleteColumn_Factory create(Provider<BoardRepository> repositoryProvider) {
    return new DefaultDeleteColumn_Factory(repositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a repository; get() also
   * goes through here.
   */
  public static DefaultDeleteColumn newInstance(BoardRepository repository) {
    return new DefaultDeleteColumn(repository);
  }
}
