/*
 * Supplies MediaStore instances. It resolves a Retrofit and a KeyValueDao from their providers and
 * passes them, in that order, to IssueModule.provideMediaStore. The static provideMediaStore
 * method wraps that call with a null check, so it can also be called directly with existing
 * objects.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.features.issue.media.data.MediaStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideMediaStoreFactory implements Factory<MediaStore> {
  private final IssueModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<KeyValueDao> keyValueDaoProvider;

  public IssueModule_ProvideMediaStoreFactory(IssueModule module,
      Provider<Retrofit> retrofitProvider, Provider<KeyValueDao> keyValueDaoProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.keyValueDaoProvider = keyValueDaoProvider;
  }

  /**
   * Queries retrofitProvider before keyValueDaoProvider, as Java evaluates arguments left to
   * right; if the first throws, the dao is never requested, and the module is called again on
   * every get().
   */
  @Override
  public MediaStore get() {
    return provideMediaStore(module, retrofitProvider.get(), keyValueDaoProvider.get());
  }

  public static IssueModule_ProvideMediaStoreFactory create(IssueModule module,
      Provider<Retrofit> retrofitProvider, Provider<KeyValueDao> keyValueDaoProvider) {
    return new IssueModule_ProvideMediaStoreFactory(module, retrofitProvider, keyValueDaoProvider);
  }

  /**
   * A null MediaStore from the module makes this throw a NullPointerException.
   */
  public static MediaStore provideMediaStore(IssueModule instance, Retrofit retrofit,
      KeyValueDao keyValueDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaStore(retrofit, keyValueDao));
  }
}
