/*
 * Fills four fields of an already built DeleteAccountRepo with values taken from Dagger providers.
 * The constructor or create keeps one provider per field. injectMembers then asks each provider
 * for a value and passes it to the matching static setter, which assigns the field directly. The
 * static setters can also be called on their own by code that already holds the value. The
 * injector keeps no state besides the four providers, so one injector can serve any number of
 * repos.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.repo;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountRepo_MembersInjector implements MembersInjector<DeleteAccountRepo> {
    private final Provider<LoginUseCase> loginUseCaseProvider;

    private final Provider<AuthConfig> authConfigProvider;

    private final Provider<AuthInternalApi> authInternalProvider;

    private final Provider<AuthAnalytics> analyticsProvider;

    public DeleteAccountRepo_MembersInjector(Provider<LoginUseCase> loginUseCaseProvider,
                                             Provider<AuthConfig> authConfigProvider,
                                             Provider<AuthInternalApi> authInternalProvider,
                                             Provider<AuthAnalytics> analyticsProvider) {
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.authConfigProvider = authConfigProvider;
        this.authInternalProvider = authInternalProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<DeleteAccountRepo> create(Provider<LoginUseCase> loginUseCaseProvider,
                                                            Provider<AuthConfig> authConfigProvider,
                                                            Provider<AuthInternalApi> authInternalProvider,
                                                            Provider<AuthAnalytics> analyticsProvider) {
        // Builds a new injector on every call and caches nothing, so any sharing of instances
        // comes from how the given providers are scoped.
        return new DeleteAccountRepo_MembersInjector(loginUseCaseProvider, authConfigProvider, authInternalProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(DeleteAccountRepo instance) {
        // Fields are set in a fixed order: login use case, auth config, internal API, analytics.
        // Each provider's get() runs on every injectMembers call, so a repo injected twice may
        // receive new objects unless a provider returns the same one.
        injectLoginUseCase(instance, loginUseCaseProvider.get());
        injectAuthConfig(instance, authConfigProvider.get());
        injectAuthInternal(instance, authInternalProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
    }

    @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepo.loginUseCase")
    public static void injectLoginUseCase(DeleteAccountRepo instance, LoginUseCase loginUseCase) {
        // A plain field write with no null check, so the field must be visible from this package.
        instance.loginUseCase = loginUseCase;
    }

    @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepo.authConfig")
    public static void injectAuthConfig(DeleteAccountRepo instance, AuthConfig authConfig) {
        instance.authConfig = authConfig;
    }

    @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepo.authInternal")
    public static void injectAuthInternal(DeleteAccountRepo instance, AuthInternalApi authInternal) {
        instance.authInternal = authInternal;
    }

    @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepo.analytics")
    public static void injectAnalytics(DeleteAccountRepo instance, AuthAnalytics analytics) {
        instance.analytics = analytics;

    }

}
