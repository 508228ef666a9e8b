/*
 * Adapts LoginPresenter_Factory to the LoginPresenter.Factory interface: newInstance forwards
 * settings and logger to the wrapped factory's get. Both static methods wrap one new adapter in
 * InstanceFactory, a provider that returns that same adapter on every call.
 */
package com.atlassian.android.jira.core.features.login;

import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LoginPresenter_Factory_Impl implements LoginPresenter.Factory {
    private final LoginPresenter_Factory delegateFactory;

    LoginPresenter_Factory_Impl(LoginPresenter_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public LoginPresenter newInstance(LoginPresenter.LoginSettings settings, ErrorEventLogger errorEventLogger) {
        return delegateFactory.get(settings, errorEventLogger);
    }

    public static Provider<LoginPresenter.Factory> create(LoginPresenter_Factory delegateFactory) {
        return InstanceFactory.create(new LoginPresenter_Factory_Impl(delegateFactory));
    }

    /**
     * Same wrapping as create, but typed as dagger.internal.Provider for callers that need that
     * type.
     */
    public static dagger.internal.Provider<LoginPresenter.Factory> createFactoryProvider(
            LoginPresenter_Factory delegateFactory) {
        return InstanceFactory.create(new LoginPresenter_Factory_Impl(delegateFactory));
    }
}
