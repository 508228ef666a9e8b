/*
 * Wires LocalAuthComponent's member injection from a single LocalAuthDaggerModule. The Builder
 * requires the module, and build() creates the private implementation. Each inject method pushes
 * values into its target through that target's MembersInjector. Private helpers produce the
 * LocalAuthSystem, settings, analytics and current status by calling module methods, sometimes
 * through static factory helpers, on every call, so the component caches nothing.
 * LocalAuthActivity receives a Provider rather than a view model.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModule;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModule_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo;
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthMessenger;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthMessenger_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalBiometricPromptInfo;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalBiometricPromptInfo_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity;
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel;
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel_MembersInjector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The component of LocalAuthComponent over LocalAuthDaggerModule. No binding is scoped, so each
 * injection point gets a new instance from the module.
 */
public final class DaggerLocalAuthComponent {
  private DaggerLocalAuthComponent() {
  }

  /**
   * The only way to get a component, since the class constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until localAuthDaggerModule(...) is called.
     */
    private LocalAuthDaggerModule localAuthDaggerModule;

    private Builder() {
    }

    public Builder localAuthDaggerModule(LocalAuthDaggerModule localAuthDaggerModule) {
      // Rejects null with a NullPointerException at once, before build() is reached.
      this.localAuthDaggerModule = Preconditions.checkNotNull(localAuthDaggerModule);
      return this;
    }

    public LocalAuthComponent build() {
      // Throws IllegalStateException when no module was set, so a built component never holds a
      // null module.
      Preconditions.checkBuilderRequirement(localAuthDaggerModule, LocalAuthDaggerModule.class);
      return new LocalAuthComponentImpl(localAuthDaggerModule);
    }
  }

  private static final class LocalAuthComponentImpl implements LocalAuthComponent {
    private final LocalAuthDaggerModule localAuthDaggerModule;

    private final Provider<LocalAuthViewModel> localAuthViewModelProvider;

    private LocalAuthComponentImpl(LocalAuthDaggerModule localAuthDaggerModuleParam) {
      this.localAuthDaggerModule = localAuthDaggerModuleParam;
      // The lambda runs on each get(), so two calls yield two view models, each built from
      // provideApplication() at that moment.
      this.localAuthViewModelProvider = () -> new LocalAuthViewModel(localAuthDaggerModule.provideApplication());
    }

    /**
     * Asks the module for the biometric and keyguard systems first and passes both to
     * localAuthSystem. A null result from the module throws.
     */
    private com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem localAuthSystem() {
      return Preconditions.checkNotNullFromProvides(localAuthDaggerModule.localAuthSystem(
          localAuthDaggerModule.bioMetricSystem(), localAuthDaggerModule.keyguardSystem()));
    }

    private com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings localAuthSettings() {
      // Reads the device policy from the module and hands it, with the module, to the static
      // settings helper.
      return LocalAuthDaggerModule_LocalAuthSettings$authlocal_android_releaseFactory.localAuthSettings$authlocal_android_release(
          localAuthDaggerModule, localAuthDaggerModule.provideDevicePolicy());
    }

    private com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics localAuthAnalytics() {
      return LocalAuthDaggerModule_LocalAuthAnalytics$authlocal_android_releaseFactory.localAuthAnalytics$authlocal_android_release(localAuthDaggerModule);
    }

    private com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus currentStatus() {
      return LocalAuthDaggerModule_CurrentStatus$authlocal_android_releaseFactory.currentStatus$authlocal_android_release(localAuthDaggerModule);
    }

    /**
     * LocalAuthRepo gets the system and settings from the helpers above, which build them again
     * for this call.
     */
    @Override
    public void inject(LocalAuthRepo localAuthRepo) {
      LocalAuthRepo_MembersInjector.injectLocalAuthSystem(localAuthRepo, localAuthSystem());
      LocalAuthRepo_MembersInjector.injectSettings(localAuthRepo, localAuthSettings());
    }

    @Override
    public void inject(LocalBiometricPromptInfo localBiometricPromptInfo) {
      // Takes the biometric system straight from the module, without the null check that
      // localAuthSystem() applies.
      LocalBiometricPromptInfo_MembersInjector.injectBiometricSystem(localBiometricPromptInfo, localAuthDaggerModule.bioMetricSystem());
    }

    @Override
    public void inject(LocalAuthCallback localAuthCallback) {
      LocalAuthCallback_MembersInjector.injectAnalytics(localAuthCallback, localAuthAnalytics());
    }

    @Override
    public void inject(LocalAuthActivity localAuthActivity) {
      LocalAuthActivity_MembersInjector.injectBiometricPromptProvider(localAuthActivity,
          LocalAuthDaggerModule_ProvidesBiometricPrompt$authlocal_android_releaseFactory.providesBiometricPrompt$authlocal_android_release(localAuthDaggerModule));
      // Passes the Provider itself, so the activity controls when, and how often, a view model is
      // built.
      LocalAuthActivity_MembersInjector.injectInject(localAuthActivity, localAuthViewModelProvider);
    }

    @Override
    public void inject(LocalAuthMessenger localAuthMessenger) {
      LocalAuthMessenger_MembersInjector.injectCoroutineDispatcherProvider(localAuthMessenger, localAuthDaggerModule.coroutineDispatcherProvider());
    }

    /**
     * Six injections, each of which calls the module or a helper anew. localAuthSystem() here
     * calls bioMetricSystem() and keyguardSystem() again, apart from any other inject call.
     */
    @Override
    public void inject(LocalAuthModule localAuthModule) {
      LocalAuthModule_MembersInjector.injectAppCtx(localAuthModule, localAuthDaggerModule.context());
      LocalAuthModule_MembersInjector.injectAnalytics(localAuthModule, localAuthAnalytics());
      LocalAuthModule_MembersInjector.injectCurrentStatus(localAuthModule, currentStatus());
      LocalAuthModule_MembersInjector.injectLocalAuthSystem(localAuthModule, localAuthSystem());
      LocalAuthModule_MembersInjector.injectLocalAuthOverlay(localAuthModule, localAuthDaggerModule.localAuthSecureOverlay());
      LocalAuthModule_MembersInjector.injectModuleSettings(localAuthModule, localAuthSettings());
    }

    @Override
    public void inject(LocalAuthViewModel localAuthViewModel) {
      // The repo comes through the module's localAuthRepo helper, and inject(LocalAuthRepo) is not
      // called on it here.
      LocalAuthViewModel_MembersInjector.injectRepo(localAuthViewModel,
          LocalAuthDaggerModule_LocalAuthRepo$authlocal_android_releaseFactory.localAuthRepo$authlocal_android_release(localAuthDaggerModule));
      // Current status and analytics come from the same helpers that inject(LocalAuthModule) uses.
      LocalAuthViewModel_MembersInjector.injectCurrentStatus(localAuthViewModel, currentStatus());
      LocalAuthViewModel_MembersInjector.injectAnalytics(localAuthViewModel, localAuthAnalytics());
    }
  }
}
