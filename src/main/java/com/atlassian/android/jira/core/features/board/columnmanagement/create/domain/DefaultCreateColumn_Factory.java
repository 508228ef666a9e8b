/*
 * Supplies DefaultCreateColumn objects by resolving a BoardRepository provider on each get call
 * and passing the repository to the constructor through newInstance; create wraps a provider
 * without resolving it.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.create.domain;

import com.atlassian.android.jira.core.features.board.data.BoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCreateColumn_Factory implements Factory<DefaultCreateColumn> {
  private final Provider<BoardRepository> repositoryProvider;

  public DefaultCreateColumn_Factory(Provider<BoardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DefaultCreateColumn get() {
    // Returns a new DefaultCreateColumn on every call, even when the provider hands back the same
    // repository each time.
    return newInstance(repositoryProvider.get());
  }

  public static DefaultCreateColumn_Factory create(Provider<BoardRepository> repositoryProvider) {
    return new DefaultCreateColumn_Factory(repositoryProvider);
  }

  public static DefaultCreateColumn newInstance(BoardRepository repository) {
    return new DefaultCreateColumn(repository);
  }
}
