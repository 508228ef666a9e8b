/*
 * Supplies AppInteractionRepositoryImpl to Dagger by taking an AppInteractionDao from its provider
 * and passing it to the repository constructor.
 */
package com.atlassian.android.jira.core.features.discovery.data;

import com.atlassian.android.jira.core.features.discovery.data.local.AppInteractionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInteractionRepositoryImpl_Factory implements Factory<AppInteractionRepositoryImpl> {
  private final Provider<AppInteractionDao> daoProvider;

  public AppInteractionRepositoryImpl_Factory(Provider<AppInteractionDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppInteractionRepositoryImpl get() {
    // The DAO is fetched on every call, so each get yields a new repository unless a scope outside
    // this class caches it.
    return newInstance(daoProvider.get());
  }

  public static AppInteractionRepositoryImpl_Factory create(
      Provider<AppInteractionDao> daoProvider) {
    return new AppInteractionRepositoryImpl_Factory(daoProvider);
  }

  public static AppInteractionRepositoryImpl newInstance(AppInteractionDao dao) {
    return new AppInteractionRepositoryImpl(dao);
  }
}
