/*
 * Fills the dependency fields of an existing LoginActivity from four providers. A caller builds
 * the injector once, through create or the constructor, which only keeps the providers. It then
 * calls injectMembers on each activity, which asks every provider for a value at that moment and
 * writes it into the activity. The two base-activity delegates are written through
 * BaseActivity_MembersInjector before the two login fields. Each static inject method can also be
 * called alone to set a single field.
 */
package com.atlassian.android.jira.core.features.login;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity_MembersInjector;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    /**
     * Providers are read only inside injectMembers, so one injector can serve many activities, and
     * each activity gets whatever its provider returns on that call.
     */
    private final Provider<MessageDelegate> messageDelegateProvider;

    private final Provider<ErrorDelegate> errorDelegateProvider;

    private final Provider<LoginPresenter.Factory> presenterFactoryProvider;

    private final Provider<ErrorEventLogger> errorEventLoggerProvider;

    /**
     * The four parameter types all differ, so passing providers in the wrong order fails to
     * compile instead of wiring a field to the wrong dependency.
     */
    public LoginActivity_MembersInjector(Provider<MessageDelegate> messageDelegateProvider,
            Provider<ErrorDelegate> errorDelegateProvider,
            Provider<LoginPresenter.Factory> presenterFactoryProvider,
            Provider<ErrorEventLogger> errorEventLoggerProvider) {
        this.messageDelegateProvider = messageDelegateProvider;
        this.errorDelegateProvider = errorDelegateProvider;
        this.presenterFactoryProvider = presenterFactoryProvider;
        this.errorEventLoggerProvider = errorEventLoggerProvider;
    }

    public static MembersInjector<LoginActivity> create(
            Provider<MessageDelegate> messageDelegateProvider,
            Provider<ErrorDelegate> errorDelegateProvider,
            Provider<LoginPresenter.Factory> presenterFactoryProvider,
            Provider<ErrorEventLogger> errorEventLoggerProvider) {
        // Does nothing beyond the constructor, and no provider is called here.
        return new LoginActivity_MembersInjector(messageDelegateProvider, errorDelegateProvider, presenterFactoryProvider, errorEventLoggerProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // The base-class delegates are written first; if a later provider throws, the fields
        // already assigned stay set and the rest stay unset.
        BaseActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
        BaseActivity_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
        // The stored value is a LoginPresenter.Factory, whose newInstance takes a LoginSettings
        // and an ErrorEventLogger, so the presenter itself is built later from it.
        injectPresenterFactory(instance, presenterFactoryProvider.get());
        injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    }

    /**
     * Plain field assignment with no null check, so the field must be reachable from this package;
     * the annotation names the exact field written.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.login.LoginActivity.presenterFactory")
    public static void injectPresenterFactory(LoginActivity instance,
            LoginPresenter.Factory presenterFactory) {
        instance.presenterFactory = presenterFactory;
    }

    @InjectedFieldSignature("com.atlassian.android.jira.core.features.login.LoginActivity.errorEventLogger")
    public static void injectErrorEventLogger(LoginActivity instance,
            ErrorEventLogger errorEventLogger) {
        instance.errorEventLogger = errorEventLogger;
    }
}
