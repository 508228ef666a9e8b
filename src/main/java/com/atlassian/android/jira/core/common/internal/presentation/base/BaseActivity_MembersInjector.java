package com.atlassian.android.jira.core.common.internal.presentation.base;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector implementation for {@link BaseActivity}
 *
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    /**
     * Providers are kept rather than values, so each injectMembers call asks them afresh. Whether
     * two activities get the same delegate depends on how each provider is bound, not on this
     * class.
     */
    public BaseActivity_MembersInjector(
            Provider<MessageDelegate> messageDelegateProvider,
            Provider<ErrorDelegate> errorDelegateProvider) {
        this.messageDelegateProvider = messageDelegateProvider;
        this.errorDelegateProvider = errorDelegateProvider;
    }

    /**
     * Creates a new MembersInjector with injectable fields.
     *
     * @param messageDelegateProvider provider for the {@link BaseActivity#messageDelegate} injectable field
     * @param errorDelegateProvider   provider for the {@link BaseActivity#errorDelegate} injectable field
     * @return A new MemberInjector with injectable fields
     */
    public static MembersInjector<BaseActivity> create(Provider<MessageDelegate> messageDelegateProvider, Provider<ErrorDelegate> errorDelegateProvider) {
        return new BaseActivity_MembersInjector(messageDelegateProvider, errorDelegateProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // The message delegate is set before the error delegate. Neither step checks for null, so
        // a null from a provider is written into the field as is.
        injectMessageDelegate(instance, messageDelegateProvider.get());
        injectErrorDelegate(instance, errorDelegateProvider.get());
    }

    /**
     * Injects a {@link MessageDelegate}.
     *
     * @param instance        instance to inject into
     * @param messageDelegate class to inject, injected into {@link BaseActivity#messageDelegate}
     */
    public static void injectMessageDelegate(BaseActivity instance, MessageDelegate messageDelegate) {
        // The field is written directly, so it must stay visible from this package.
        instance.messageDelegate = messageDelegate;
    }

    /**
     * Injects a {@link ErrorDelegate}.
     *
     * @param instance      instance to inject into
     * @param errorDelegate class to inject, injected into {@link BaseActivity#errorDelegate}
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity.errorDelegate")
    public static void injectErrorDelegate(BaseActivity instance, ErrorDelegate errorDelegate) {
        instance.errorDelegate = errorDelegate;
    }

    private final Provider<MessageDelegate> messageDelegateProvider;
    private final Provider<ErrorDelegate> errorDelegateProvider;
}
