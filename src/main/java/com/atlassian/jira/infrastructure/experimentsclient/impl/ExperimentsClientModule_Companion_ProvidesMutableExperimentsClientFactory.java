/*
 * Supplies the library's experiments client for Dagger by calling the companion's
 * providesMutableExperimentsClient with the application, version name and error logger. Each get()
 * fetches the three values afresh and runs that method, which creates and starts a client, so this
 * factory itself caches nothing.
 */
package com.atlassian.jira.infrastructure.experimentsclient.impl;

import android.app.Application;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExperimentsClientModule_Companion_ProvidesMutableExperimentsClientFactory implements Factory<ExperimentsClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public ExperimentsClientModule_Companion_ProvidesMutableExperimentsClientFactory(
      Provider<Application> applicationProvider, Provider<String> versionNameProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.versionNameProvider = versionNameProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  @Override
  public ExperimentsClient get() {
    // The arguments follow the order of the provides method: application, version name, error
    // logger.
    return providesMutableExperimentsClient(applicationProvider.get(), versionNameProvider.get(), errorEventLoggerProvider.get());
  }

  /**
   * Holds the providers only; nothing is fetched or started until get().
   */
  public static ExperimentsClientModule_Companion_ProvidesMutableExperimentsClientFactory create(
      Provider<Application> applicationProvider, Provider<String> versionNameProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new ExperimentsClientModule_Companion_ProvidesMutableExperimentsClientFactory(applicationProvider, versionNameProvider, errorEventLoggerProvider);
  }

  public static ExperimentsClient providesMutableExperimentsClient(Application application,
      String versionName, ErrorEventLogger errorEventLogger) {
    // checkNotNullFromProvides throws if the method returns null, so get() never hands out a null
    // client.
    return Preconditions.checkNotNullFromProvides(ExperimentsClientModule.Companion.providesMutableExperimentsClient(application, versionName, errorEventLogger));
  }
}
