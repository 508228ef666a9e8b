/*
 * Dagger factory for AppTrustRepository, the type with the widest dependency set in this module: a
 * Context, the data source, the integrity token provider, storage, analytics and
 * GoogleApiAvailability. On each get it resolves all six providers and passes the values to the
 * module's provideAppTrustRepository, then null-checks the result. It holds only the providers and
 * the module, never a built repository, so repeated gets repeat the module call.
 */
package com.atlassian.mobilekit.apptrust.di;

import android.content.Context;
import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics;
import com.atlassian.mobilekit.apptrust.datasource.AppTrustDataSource;
import com.atlassian.mobilekit.apptrust.datasource.IntegrityTokenProvider;
import com.atlassian.mobilekit.apptrust.repository.AppTrustRepository;
import com.atlassian.mobilekit.apptrust.storage.AppTrustStorage;
import com.google.android.gms.common.GoogleApiAvailability;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppTrustDaggerModule_ProvideAppTrustRepositoryFactory implements Factory<AppTrustRepository> {
  private final AppTrustDaggerModule module;

  /**
   * Six dependency providers, one per parameter of the module's provideAppTrustRepository, held in
   * the same order as that method's parameters.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppTrustDataSource> appTrustDataSourceProvider;

  /**
   * A provider of IntegrityTokenProvider instances; the doubled name comes from appending Provider
   * to the type name.
   */
  private final Provider<IntegrityTokenProvider> integrityTokenProviderProvider;

  private final Provider<AppTrustStorage> appTrustStorageProvider;

  private final Provider<AppTrustAnalytics> appTrustAnalyticsProvider;

  private final Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

  /**
   * The constructor only stores the module and the providers; none of them is resolved here.
   */
  public AppTrustDaggerModule_ProvideAppTrustRepositoryFactory(AppTrustDaggerModule module, Provider<Context> contextProvider, Provider<AppTrustDataSource> appTrustDataSourceProvider, Provider<IntegrityTokenProvider> integrityTokenProviderProvider, Provider<AppTrustStorage> appTrustStorageProvider, Provider<AppTrustAnalytics> appTrustAnalyticsProvider, Provider<GoogleApiAvailability> googleApiAvailabilityProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appTrustDataSourceProvider = appTrustDataSourceProvider;
    this.integrityTokenProviderProvider = integrityTokenProviderProvider;
    this.appTrustStorageProvider = appTrustStorageProvider;
    this.appTrustAnalyticsProvider = appTrustAnalyticsProvider;
    this.googleApiAvailabilityProvider = googleApiAvailabilityProvider;
  }

  @Override
  public AppTrustRepository get() {
    // Every provider is queried on each get, in the order of the module method's parameters, so
    // the repository receives current values rather than ones captured at construction.
    return provideAppTrustRepository(module, contextProvider.get(), appTrustDataSourceProvider.get(), integrityTokenProviderProvider.get(), appTrustStorageProvider.get(), appTrustAnalyticsProvider.get(), googleApiAvailabilityProvider.get());
  }

  /**
   * create mirrors the constructor argument for argument; a mistake in argument order would be
   * caught only where two parameter types differ.
   */
  public static AppTrustDaggerModule_ProvideAppTrustRepositoryFactory create(AppTrustDaggerModule module, Provider<Context> contextProvider, Provider<AppTrustDataSource> appTrustDataSourceProvider, Provider<IntegrityTokenProvider> integrityTokenProviderProvider, Provider<AppTrustStorage> appTrustStorageProvider, Provider<AppTrustAnalytics> appTrustAnalyticsProvider, Provider<GoogleApiAvailability> googleApiAvailabilityProvider) {
    return new AppTrustDaggerModule_ProvideAppTrustRepositoryFactory(module, contextProvider, appTrustDataSourceProvider, integrityTokenProviderProvider, appTrustStorageProvider, appTrustAnalyticsProvider, googleApiAvailabilityProvider);
  }

  /**
   * Static entry that takes already-resolved values, letting callers build a repository without a
   * factory instance.
   */
  public static AppTrustRepository provideAppTrustRepository(AppTrustDaggerModule instance, Context context, AppTrustDataSource appTrustDataSource, IntegrityTokenProvider integrityTokenProvider, AppTrustStorage appTrustStorage, AppTrustAnalytics appTrustAnalytics, GoogleApiAvailability googleApiAvailability) {
    // Throws through checkNotNullFromProvides if the module returns null, since the binding is
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppTrustRepository(context, appTrustDataSource, integrityTokenProvider, appTrustStorage, appTrustAnalytics, googleApiAvailability));
  }
}
