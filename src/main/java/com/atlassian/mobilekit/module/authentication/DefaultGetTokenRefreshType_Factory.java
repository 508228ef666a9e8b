/*
 * Creates DefaultGetTokenRefreshType instances for Dagger. The providers for the auth
 * configuration and the scope-expansion settings are stored at construction, and each get() call
 * reads both once and passes them to newInstance, which builds a new object every time.
 */
package com.atlassian.mobilekit.module.authentication;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetTokenRefreshType_Factory implements Factory<DefaultGetTokenRefreshType> {
    private final Provider<AuthConfig> authConfigProvider;
    private final Provider<ExpandScopeConfiguration> scopeExpansionProvider;

    public DefaultGetTokenRefreshType_Factory(Provider<AuthConfig> authConfigProvider, Provider<ExpandScopeConfiguration> scopeExpansionProvider) {
        this.authConfigProvider = authConfigProvider;
        this.scopeExpansionProvider = scopeExpansionProvider;
    }

    @Override
    public DefaultGetTokenRefreshType get() {
        return newInstance(this.authConfigProvider.get(), this.scopeExpansionProvider.get());
    }

    public static DefaultGetTokenRefreshType_Factory create(Provider<AuthConfig> authConfigProvider, Provider<ExpandScopeConfiguration> scopeExpansionProvider) {
        return new DefaultGetTokenRefreshType_Factory(authConfigProvider, scopeExpansionProvider);
    }

    /**
     * Can be called directly with ready-made dependencies; the argument order, configuration
     * first, must match the DefaultGetTokenRefreshType constructor.
     */
    public static DefaultGetTokenRefreshType newInstance(AuthConfig authConfig, ExpandScopeConfiguration scopeExpansion) {
        return new DefaultGetTokenRefreshType(authConfig, scopeExpansion);
    }
}
