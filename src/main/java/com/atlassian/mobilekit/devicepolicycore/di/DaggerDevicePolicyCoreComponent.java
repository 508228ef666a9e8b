/*
 * Builds the object graph for DevicePolicyCoreModule and writes it into the module's fields.
 * factory().create checks its five arguments for null and makes a new
 * DevicePolicyCoreDaggerModule. It returns a component holding that module with the application,
 * configuration and tracking. Each private method of the component calls the matching static
 * provide method and feeds it the results of other such methods, so a request for the scheduler
 * first builds the policy data source, then the repository, then the scheduler. The component
 * keeps no built instances: every call goes back to the module, and the module's methods decide
 * whether repeated calls share objects.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.app.Application;
import android.content.Context;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModule;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModule_MembersInjector;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource;
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource;
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerApi;
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerImpl;
import com.atlassian.mobilekit.devicepolicycore.push.SilentPushNotificationStoreApi;
import com.atlassian.mobilekit.devicepolicycore.push.SilentPushNotificationStoreImpl;
import com.atlassian.mobilekit.devicepolicycore.repository.AppRestrictionsRepository;
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository;
import com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler;
import com.atlassian.mobilekit.devicepolicydata.Clock;
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.user.UserContextProvider;
import dagger.internal.Preconditions;

public final class DaggerDevicePolicyCoreComponent {
  /**
   * Private constructor; the class serves only as an entry point for factory.
   */
  private DaggerDevicePolicyCoreComponent() {
  }

  /**
   * Each call returns a new Factory, which holds no state.
   */
  public static DevicePolicyCoreComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements DevicePolicyCoreComponent.Factory {
    @Override
    public DevicePolicyCoreComponent create(Application application,
        DevicePolicyConfiguration configuration,
        AtlassianAnonymousTracking atlassianAnonymousTracking,
        ExperimentsClient experimentsClient, UserContextProvider userContextProvider) {
      // Every argument is checked here, so a null fails at creation rather than later, when a
      // dependency is first built.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(configuration);
      Preconditions.checkNotNull(atlassianAnonymousTracking);
      Preconditions.checkNotNull(experimentsClient);
      Preconditions.checkNotNull(userContextProvider);
      // A fresh DevicePolicyCoreDaggerModule is made for each component, so components from
      // separate create calls do not share a module instance.
      return new DevicePolicyCoreComponentImpl(new DevicePolicyCoreDaggerModule(), application, configuration, atlassianAnonymousTracking, experimentsClient, userContextProvider);
    }
  }

  /**
   * Holds only inputs for the provide methods; no field caches a built dependency.
   */
  private static final class DevicePolicyCoreComponentImpl implements DevicePolicyCoreComponent {
    private final DevicePolicyCoreDaggerModule devicePolicyCoreDaggerModule;

    private final Application application;

    private final DevicePolicyConfiguration configuration;

    private final AtlassianAnonymousTracking atlassianAnonymousTracking;

    private final DevicePolicyCoreComponentImpl devicePolicyCoreComponentImpl = this;

    private DevicePolicyCoreComponentImpl(DevicePolicyCoreDaggerModule devicePolicyCoreDaggerModuleParam,
        Application applicationParam, DevicePolicyConfiguration configurationParam,
        AtlassianAnonymousTracking atlassianAnonymousTrackingParam,
        ExperimentsClient experimentsClientParam, UserContextProvider userContextProviderParam) {
      this.devicePolicyCoreDaggerModule = devicePolicyCoreDaggerModuleParam;
      this.application = applicationParam;
      this.configuration = configurationParam;
      this.atlassianAnonymousTracking = atlassianAnonymousTrackingParam;
    }

    /**
     * The module derives the Context from the application, and each method that needs a Context
     * asks for it again.
     */
    private Context context() {
      return DevicePolicyCoreDaggerModule_ProvideContextFactory.provideContext(devicePolicyCoreDaggerModule, application);
    }

    private DevicePolicyCoreAnalytics devicePolicyCoreAnalytics() {
      return DevicePolicyCoreDaggerModule_ProvideDevicePolicyCoreAnalyticsFactory.provideDevicePolicyCoreAnalytics(devicePolicyCoreDaggerModule, atlassianAnonymousTracking);
    }

    private DispatcherProvider dispatcherProvider() {
      return DevicePolicyCoreDaggerModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(devicePolicyCoreDaggerModule);
    }

    private Clock clock() {
      return DevicePolicyCoreDaggerModule_ProvideClockFactory.provideClock(devicePolicyCoreDaggerModule);
    }

    private DevicePolicyDataApi devicePolicyDataApi() {
      return DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApiFactory.provideDevicePolicyDataApi(devicePolicyCoreDaggerModule);
    }

    private AtlassianPolicyDataSource atlassianPolicyDataSource() {
      // Chain of three calls: a Retrofit creator from the module feeds the service factory, which
      // together with the configuration, analytics and clock yields the remote policy data source.
      return DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSourceFactory.provideAtlassianPolicyDataSource(devicePolicyCoreDaggerModule, DevicePolicyCoreDaggerModule_ProvideServiceFactoryFactory.provideServiceFactory(devicePolicyCoreDaggerModule, DevicePolicyCoreDaggerModule_ProvideRetrofitCreatorFactory.provideRetrofitCreator(devicePolicyCoreDaggerModule)), configuration, devicePolicyCoreAnalytics(), clock());
    }

    private AtlassianPolicyRepository atlassianPolicyRepository() {
      // The repository is given the remote data source, devicePolicyDataApi, clock, analytics,
      // dispatchers and build config. This method runs again for every caller, including
      // devicePolicyScheduler and remoteNotificationsHandlerImpl.
      return DevicePolicyCoreDaggerModule_ProvideDevicePolicyRepositoryFactory.provideDevicePolicyRepository(devicePolicyCoreDaggerModule, atlassianPolicyDataSource(), devicePolicyDataApi(), clock(), devicePolicyCoreAnalytics(), dispatcherProvider(), DevicePolicyCoreDaggerModule_ProvideBuildConfigFactory.provideBuildConfig(devicePolicyCoreDaggerModule));
    }

    private DevicePolicyScheduler devicePolicyScheduler() {
      // The scheduler receives the policy repository, dispatchers, the data API, a MobileKit
      // scheduler built from the context, and the clock.
      return DevicePolicyCoreDaggerModule_ProvideDevicePolicySchedulerFactory.provideDevicePolicyScheduler(devicePolicyCoreDaggerModule, atlassianPolicyRepository(), dispatcherProvider(), devicePolicyDataApi(), DevicePolicyCoreDaggerModule_ProvideMobileKitSchedulerFactory.provideMobileKitScheduler(devicePolicyCoreDaggerModule, context()), clock());
    }

    private AppRestrictionsDataSource appRestrictionsDataSource() {
      // The app restrictions data source is given the module's default value wrapper along with
      // the context, analytics and dispatchers.
      return DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSourceFactory.provideAppRestrictionsDataSource(devicePolicyCoreDaggerModule, context(), DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapperFactory.provideDefaultValueWrapper(devicePolicyCoreDaggerModule), devicePolicyCoreAnalytics(), dispatcherProvider());
    }

    private AppRestrictionsRepository appRestrictionsRepository() {
      return DevicePolicyCoreDaggerModule_ProvideAppRestrictionsRepositoryFactory.provideAppRestrictionsRepository(devicePolicyCoreDaggerModule, appRestrictionsDataSource(), devicePolicyDataApi(), devicePolicyCoreAnalytics(), dispatcherProvider());
    }

    private SilentPushNotificationStoreApi silentPushNotificationStoreApi() {
      // A new SilentPushNotificationStoreImpl over the context is made on every call and passed to
      // the module, which supplies the Api-typed store.
      return DevicePolicyCoreDaggerModule_ProvideSilentPushNotificationsStoreFactory.provideSilentPushNotificationsStore(devicePolicyCoreDaggerModule, new SilentPushNotificationStoreImpl(context()));
    }

    private RemoteNotificationsHandlerImpl remoteNotificationsHandlerImpl() {
      // Constructed directly rather than through the module, from an activity tracker over the
      // application, the policy repository, the silent push store, dispatchers and analytics.
      return new RemoteNotificationsHandlerImpl(DevicePolicyCoreDaggerModule_ProvideActivityTrackerApiFactory.provideActivityTrackerApi(devicePolicyCoreDaggerModule, application), atlassianPolicyRepository(), silentPushNotificationStoreApi(), dispatcherProvider(), devicePolicyCoreAnalytics());
    }

    private RemoteNotificationsHandlerApi remoteNotificationsHandlerApi() {
      // The module turns the concrete handler into the RemoteNotificationsHandlerApi that the
      // module field expects.
      return DevicePolicyCoreDaggerModule_ProvideRemoteNotificationHandlerFactory.provideRemoteNotificationHandler(devicePolicyCoreDaggerModule, remoteNotificationsHandlerImpl());
    }

    @Override
    public void inject(DevicePolicyCoreModule devicePolicyCoreModule) {
      injectDevicePolicyCoreModule(devicePolicyCoreModule);
    }

    /**
     * Writes through the static methods of DevicePolicyCoreModule_MembersInjector, in the same
     * field order that injector uses. During one run atlassianPolicyRepository() is called three
     * times: inside devicePolicyScheduler(), directly, and inside
     * remoteNotificationsHandlerImpl().
     */
    private DevicePolicyCoreModule injectDevicePolicyCoreModule(DevicePolicyCoreModule instance) {
      DevicePolicyCoreModule_MembersInjector.injectDevicePolicyScheduler(instance, devicePolicyScheduler());
      DevicePolicyCoreModule_MembersInjector.injectAtlassianPolicyRepository(instance, atlassianPolicyRepository());
      DevicePolicyCoreModule_MembersInjector.injectAppRestrictionsRepository(instance, appRestrictionsRepository());
      DevicePolicyCoreModule_MembersInjector.injectDevicePolicyDataApi(instance, devicePolicyDataApi());
      DevicePolicyCoreModule_MembersInjector.injectRemoteNotificationsHandler(instance, remoteNotificationsHandlerApi());
      DevicePolicyCoreModule_MembersInjector.injectAnalytics(instance, devicePolicyCoreAnalytics());
      return instance;
    }
  }
}
