/*
 * Hands a WorkManager to the dependency graph. get() resolves the Application through its provider
 * and passes it with UnauthenticatedModule to the static provide method. That method calls
 * provideWorkManager(application) and throws if the result is null.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final UnauthenticatedModule module;

  /**
   * Unlike the Context-based factories, this one depends on the Application type itself.
   */
  private final Provider<Application> applicationProvider;

  public UnauthenticatedModule_ProvideWorkManagerFactory(UnauthenticatedModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkManager get() {
    // The Application is looked up on each call, and whatever the module returns is handed back
    // without caching here.
    return provideWorkManager(module, applicationProvider.get());
  }

  public static UnauthenticatedModule_ProvideWorkManagerFactory create(UnauthenticatedModule module,
      Provider<Application> applicationProvider) {
    return new UnauthenticatedModule_ProvideWorkManagerFactory(module, applicationProvider);
  }

  public static WorkManager provideWorkManager(UnauthenticatedModule instance,
      Application application) {
    // checkNotNullFromProvides throws when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(application));
  }
}
