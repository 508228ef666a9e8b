/*
 * Builds ExperimentsClientImpl for Dagger from four providers, in the order its constructor takes
 * them: context, version name, preferences and the library's experiments client. Each get() asks
 * every provider again and passes the values to newInstance, so this factory itself keeps no
 * instance.
 */
package com.atlassian.jira.infrastructure.experimentsclient.impl;

import android.content.Context;
import android.content.SharedPreferences;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExperimentsClientImpl_Factory implements Factory<ExperimentsClientImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This ExperimentsClient is the library's client from the import, not the app's interface of the
   * same name.
   */
  private final Provider<ExperimentsClient> mutableClientProvider;

  public ExperimentsClientImpl_Factory(Provider<Context> contextProvider,
      Provider<String> versionNameProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ExperimentsClient> mutableClientProvider) {
    this.contextProvider = contextProvider;
    this.versionNameProvider = versionNameProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mutableClientProvider = mutableClientProvider;
  }

  @Override
  public ExperimentsClientImpl get() {
    return newInstance(contextProvider.get(), versionNameProvider.get(), sharedPreferencesProvider.get(), mutableClientProvider.get());
  }

  /**
   * Wraps the providers without calling them; values are fetched only in get().
   */
  public static ExperimentsClientImpl_Factory create(Provider<Context> contextProvider,
      Provider<String> versionNameProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ExperimentsClient> mutableClientProvider) {
    return new ExperimentsClientImpl_Factory(contextProvider, versionNameProvider, sharedPreferencesProvider, mutableClientProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold the four values.
   */
  public static ExperimentsClientImpl newInstance(Context context, String versionName,
      SharedPreferences sharedPreferences, ExperimentsClient mutableClient) {
    return new ExperimentsClientImpl(context, versionName, sharedPreferences, mutableClient);
  }
}
