/*
 * Builds AuthInternal objects for Dagger from ten dependency providers. The constructor or the
 * static create method stores the providers. Each get() call then asks every provider for a value
 * once and hands the ten values to newInstance, which calls the AuthInternal constructor, so every
 * get() yields a new AuthInternal. newInstance can also be called directly when the dependencies
 * are already at hand, bypassing the providers.
 */
package com.atlassian.mobilekit.module.authentication;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi;
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class AuthInternal_Factory implements Factory<AuthInternal> {
    private final Provider<AuthAnalytics> authAnalyticsProvider;
    private final Provider<AuthConfig> configProvider;
    private final Provider<GetTokenRefreshType> getTokenRefreshTypeProvider;
    /**
     * Three providers share the type Provider<Scheduler> (io, refresh-token and store-update), so
     * only parameter position tells them apart; swapping two of them in any argument list still
     * compiles but hands AuthInternal the wrong scheduler.
     */
    private final Provider<Scheduler> ioProvider;
    private final Provider<LoginUseCase> loginUseCaseProvider;
    private final Provider<AuthTokenModuleApi> mobileKitAuthTokenProvider;
    private final Provider<Scheduler> refreshTokenSchedulerProvider;
    private final Provider<Scheduler> storeUpdateSchedulerProvider;
    private final Provider<StorageActions> storageProvider;
    private final Provider<StoreApi<AuthState, AccountAction>> storeProvider;

    /**
     * Parameters arrive in constructor order (config, store, storage, login use case, token API,
     * the three schedulers, analytics, refresh type), which is not the order the fields are
     * declared in; only the parameter order matters to callers.
     */
    public AuthInternal_Factory(Provider<AuthConfig> configProvider, Provider<StoreApi<AuthState, AccountAction>> storeProvider, Provider<StorageActions> storageProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthTokenModuleApi> mobileKitAuthTokenProvider, Provider<Scheduler> storeUpdateSchedulerProvider, Provider<Scheduler> refreshTokenSchedulerProvider, Provider<Scheduler> ioProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<GetTokenRefreshType> getTokenRefreshTypeProvider) {
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.storageProvider = storageProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.mobileKitAuthTokenProvider = mobileKitAuthTokenProvider;
        this.storeUpdateSchedulerProvider = storeUpdateSchedulerProvider;
        this.refreshTokenSchedulerProvider = refreshTokenSchedulerProvider;
        this.ioProvider = ioProvider;
        this.authAnalyticsProvider = authAnalyticsProvider;
        this.getTokenRefreshTypeProvider = getTokenRefreshTypeProvider;
    }

    @Override
    public AuthInternal get() {
        // Providers are read in the same order as the AuthInternal constructor parameters; an
        // exception thrown by any provider propagates out of get() and no instance is built.
        return newInstance(this.configProvider.get(), this.storeProvider.get(), this.storageProvider.get(), this.loginUseCaseProvider.get(), this.mobileKitAuthTokenProvider.get(), this.storeUpdateSchedulerProvider.get(), this.refreshTokenSchedulerProvider.get(), this.ioProvider.get(), this.authAnalyticsProvider.get(), this.getTokenRefreshTypeProvider.get());
    }

    public static AuthInternal_Factory create(Provider<AuthConfig> configProvider, Provider<StoreApi<AuthState, AccountAction>> storeProvider, Provider<StorageActions> storageProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthTokenModuleApi> mobileKitAuthTokenProvider, Provider<Scheduler> storeUpdateSchedulerProvider, Provider<Scheduler> refreshTokenSchedulerProvider, Provider<Scheduler> ioProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<GetTokenRefreshType> getTokenRefreshTypeProvider) {
        return new AuthInternal_Factory(configProvider, storeProvider, storageProvider, loginUseCaseProvider, mobileKitAuthTokenProvider, storeUpdateSchedulerProvider, refreshTokenSchedulerProvider, ioProvider, authAnalyticsProvider, getTokenRefreshTypeProvider);
    }

    /**
     * Argument order here must match the AuthInternal constructor exactly, because this method
     * forwards its parameters unchanged and performs no checks, so a null dependency is passed
     * straight through.
     */
    public static AuthInternal newInstance(AuthConfig config, StoreApi<AuthState, AccountAction> store, StorageActions storage, LoginUseCase loginUseCase, AuthTokenModuleApi mobileKitAuthToken, Scheduler storeUpdateScheduler, Scheduler refreshTokenScheduler, Scheduler io, AuthAnalytics authAnalytics, GetTokenRefreshType getTokenRefreshType) {
        return new AuthInternal(config, store, storage, loginUseCase, mobileKitAuthToken, storeUpdateScheduler, refreshTokenScheduler, io, authAnalytics, getTokenRefreshType);
    }
}
