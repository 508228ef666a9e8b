/*
 * Supplies Dagger's BacklogCommonApi binding. It takes a BacklogCommonApiImpl from implProvider
 * and passes it through backlogSprintApi on the shared BacklogDataModule instance. The static
 * backlogSprintApi does the same conversion, so code that already holds an impl can call it
 * without building a factory.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.features.backlog.data.remote.BacklogCommonApi;
import com.atlassian.android.jira.core.features.backlog.data.remote.BacklogCommonApiImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BacklogDataModule_BacklogSprintApiFactory implements Factory<BacklogCommonApi> {
  private final Provider<BacklogCommonApiImpl> implProvider;

  public BacklogDataModule_BacklogSprintApiFactory(Provider<BacklogCommonApiImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public BacklogCommonApi get() {
    // The impl is requested from implProvider on every call, so this factory keeps no value of its
    // own.
    return backlogSprintApi(implProvider.get());
  }

  public static BacklogDataModule_BacklogSprintApiFactory create(
      Provider<BacklogCommonApiImpl> implProvider) {
    return new BacklogDataModule_BacklogSprintApiFactory(implProvider);
  }

  public static BacklogCommonApi backlogSprintApi(BacklogCommonApiImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null API fails here and not at first use.
    return Preconditions.checkNotNullFromProvides(BacklogDataModule.INSTANCE.backlogSprintApi(impl));
  }
}
