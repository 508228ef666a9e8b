/*
 * Assembles the app-trust object graph behind the component interface and hands out its repository
 * and dispatcher provider. The builder collects an application Context and an anonymous tracking
 * instance, rejects nulls, and passes both with a new module instance to the component
 * implementation. The implementation wires every provider once, up front, and wraps each
 * module-backed provider in DoubleCheck so it yields a single cached instance per component.
 * Analytics is shared by the data source, the integrity token provider and the repository, which
 * also takes context, storage and Google API availability. Both builder setters must be called
 * before build, or build throws.
 */
package com.atlassian.mobilekit.apptrust.di;

import android.content.Context;

import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics;
import com.atlassian.mobilekit.apptrust.datasource.AppTrustDataSource;
import com.atlassian.mobilekit.apptrust.datasource.IntegrityTokenProvider;
import com.atlassian.mobilekit.apptrust.network.AppTrustServiceFactory;
import com.atlassian.mobilekit.apptrust.repository.AppTrustRepository;
import com.atlassian.mobilekit.apptrust.storage.AppTrustStorage;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.integrity.IntegrityManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppTrustComponent {
  // Each call returns a new, empty builder, so state set on one builder never leaks into another
  // component.
  public static AppTrustComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AppTrustComponent.Builder {
    private Context appContext;

    private AtlassianAnonymousTracking atlassianAnonymousTracking;

    @Override
    public Builder appContext(Context context) {
      // checkNotNull throws NullPointerException right here on null, so a bad argument fails at
      // the setter rather than later in build.
      this.appContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder atlassianAnonymousTracking(AtlassianAnonymousTracking component) {
      // Same null rule as the context setter; calling a setter twice simply keeps the last value.
      this.atlassianAnonymousTracking = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public AppTrustComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class if its
      // setter was never called.
      Preconditions.checkBuilderRequirement(appContext, Context.class);
      Preconditions.checkBuilderRequirement(atlassianAnonymousTracking, AtlassianAnonymousTracking.class);
      // A fresh module per build means two components built separately never share their cached
      // instances.
      return new AppTrustComponentImpl(new AppTrustDaggerModule(), appContext, atlassianAnonymousTracking);
    }
  }

  private static final class AppTrustComponentImpl implements AppTrustComponent {
    private final AppTrustComponentImpl appTrustComponentImpl = this;

    /**
     * Every provider field is assigned exactly once in initialize and is never reassigned
     * afterwards.
     */
    private Provider<Context> appContextProvider;

    private Provider<GoogleApiAvailability> provideGoogleAvailabilityApiProvider;

    private Provider<AppTrustServiceFactory> provideAppTrustServiceFactoryProvider;

    private Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

    private Provider<AppTrustAnalytics> provideAppTrustAnalyticsProvider;

    private Provider<AppTrustDataSource> provideAppTrustDataSourceProvider;

    private Provider<IntegrityManager> provideAppTrustIntegrityManagerProvider;

    private Provider<IntegrityTokenProvider> provideIntegrityTokenProvider;

    private Provider<AppTrustStorage> provideAppTrustStorageProvider;

    private Provider<AppTrustRepository> provideAppTrustRepositoryProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private AppTrustComponentImpl(AppTrustDaggerModule appTrustDaggerModuleParam,
        Context appContextParam, AtlassianAnonymousTracking atlassianAnonymousTrackingParam) {

      initialize(appTrustDaggerModuleParam, appContextParam, atlassianAnonymousTrackingParam);

    }

    private void initialize(final AppTrustDaggerModule appTrustDaggerModuleParam,
         Context appContextParam, AtlassianAnonymousTracking atlassianAnonymousTrackingParam) {
      // InstanceFactory hands back the supplied object unchanged on every get, so no extra caching
      // layer is needed.
      this.appContextProvider = InstanceFactory.create(appContextParam);
      // DoubleCheck calls the module method on the first get only and returns that same object on
      // later calls, including calls made concurrently.
      this.provideGoogleAvailabilityApiProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideGoogleAvailabilityApiFactory.create(appTrustDaggerModuleParam));
      this.provideAppTrustServiceFactoryProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideAppTrustServiceFactoryFactory.create(appTrustDaggerModuleParam));
      this.atlassianAnonymousTrackingProvider = InstanceFactory.create(atlassianAnonymousTrackingParam);
      // Analytics must be assigned before the data source, token provider and repository
      // providers, because their factories capture the field value at create time and would
      // capture null if reordered.
      this.provideAppTrustAnalyticsProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideAppTrustAnalyticsFactory.create(appTrustDaggerModuleParam, atlassianAnonymousTrackingProvider));
      this.provideAppTrustDataSourceProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideAppTrustDataSourceFactory.create(appTrustDaggerModuleParam, provideAppTrustServiceFactoryProvider, provideAppTrustAnalyticsProvider));
      this.provideAppTrustIntegrityManagerProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideAppTrustIntegrityManagerFactory.create(appTrustDaggerModuleParam, appContextProvider));
      // The integrity manager provider is assigned before this token provider because its factory
      // reads that field.
      this.provideIntegrityTokenProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideIntegrityTokenProviderFactory.create(appTrustDaggerModuleParam, provideAppTrustIntegrityManagerProvider, provideAppTrustAnalyticsProvider));
      this.provideAppTrustStorageProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideAppTrustStorageFactory.create(appTrustDaggerModuleParam, appContextProvider));
      // Nothing is built eagerly: the first get on this provider builds the repository and,
      // through the captured providers, its whole dependency chain.
      this.provideAppTrustRepositoryProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideAppTrustRepositoryFactory.create(appTrustDaggerModuleParam, appContextProvider, provideAppTrustDataSourceProvider, provideIntegrityTokenProvider, provideAppTrustStorageProvider, provideAppTrustAnalyticsProvider, provideGoogleAvailabilityApiProvider));
      // The dispatcher provider depends only on the module, so it can be built without touching
      // the repository chain.
      this.provideDispatcherProvider = DoubleCheck.provider(AppTrustDaggerModule_ProvideDispatcherProviderFactory.create(appTrustDaggerModuleParam));
    }

    @Override
    public AppTrustRepository getAppTrustRepository() {
      // Returns the same repository on every call for the lifetime of this component.
      return provideAppTrustRepositoryProvider.get();
    }

    @Override
    public DispatcherProvider getDispatcherProvider() {
      return provideDispatcherProvider.get();
    }
  }
}
