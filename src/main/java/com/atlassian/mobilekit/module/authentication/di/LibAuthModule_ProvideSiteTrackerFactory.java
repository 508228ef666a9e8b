/*
 * A Dagger factory for a SiteTracker that LibAuthModule.provideSiteTracker builds from three
 * dependencies: a network manager, a sign-up use case and the internal auth API. The factory keeps
 * the module and one provider per dependency. get() resolves each provider and forwards the values
 * to the static provideSiteTracker, which calls the module. Nothing is cached, so each get() calls
 * the module method again.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase;
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideSiteTrackerFactory implements Factory<SiteTracker> {
    private final LibAuthModule module;

    private final Provider<NetworkManager> networkManagerProvider;

    private final Provider<SignUpUseCase> signUpUseCaseProvider;

    private final Provider<AuthInternalApi> authInternalApiProvider;

    public LibAuthModule_ProvideSiteTrackerFactory(LibAuthModule module,
                                                   Provider<NetworkManager> networkManagerProvider,
                                                   Provider<SignUpUseCase> signUpUseCaseProvider,
                                                   Provider<AuthInternalApi> authInternalApiProvider) {
        this.module = module;
        this.networkManagerProvider = networkManagerProvider;
        this.signUpUseCaseProvider = signUpUseCaseProvider;
        this.authInternalApiProvider = authInternalApiProvider;
    }

    @Override
    public SiteTracker get() {
        // Providers are resolved in argument order, network manager, then sign-up use case, then
        // internal API, just before the module call.
        return provideSiteTracker(module, networkManagerProvider.get(), signUpUseCaseProvider.get(), authInternalApiProvider.get());
    }

    public static LibAuthModule_ProvideSiteTrackerFactory create(LibAuthModule module,
                                                                 Provider<NetworkManager> networkManagerProvider,
                                                                 Provider<SignUpUseCase> signUpUseCaseProvider,
                                                                 Provider<AuthInternalApi> authInternalApiProvider) {
        return new LibAuthModule_ProvideSiteTrackerFactory(module, networkManagerProvider, signUpUseCaseProvider, authInternalApiProvider);
    }

    /**
     * Despite its name, authInternalApiProvider here holds an AuthInternalApi value, not a
     * Provider. Code that already has the three objects can use this method without a factory
     * instance, and a null result throws NullPointerException.
     */
    public static SiteTracker provideSiteTracker(LibAuthModule instance, NetworkManager networkManager,
                                                 SignUpUseCase signUpUseCase, AuthInternalApi authInternalApiProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideSiteTracker(networkManager, signUpUseCase, authInternalApiProvider));
    }
}
