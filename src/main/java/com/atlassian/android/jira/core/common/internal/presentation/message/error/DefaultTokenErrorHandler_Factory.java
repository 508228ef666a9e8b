package com.atlassian.android.jira.core.common.internal.presentation.message.error;

import androidx.lifecycle.LifecycleOwner;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Every get() reads all three providers again and passes the results to the constructor.
 */
public final class DefaultTokenErrorHandler_Factory implements Factory<DefaultTokenErrorHandler> {
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<LifecycleOwner> processLifecycleOwnerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;

    public DefaultTokenErrorHandler_Factory(
            Provider<AuthenticationDelegate> authenticationDelegateProvider,
            Provider<LifecycleOwner> processLifecycleOwnerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.processLifecycleOwnerProvider = processLifecycleOwnerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public DefaultTokenErrorHandler get() {
        // Arguments go in a fixed order: authentication delegate, lifecycle owner, scheduler. Each
        // call builds a new handler, so any reuse must come from the binding's scope, not from
        // this factory.
        return newInstance(authenticationDelegateProvider.get(), processLifecycleOwnerProvider.get(), mainSchedulerProvider.get());
    }

    /**
     * Create a factory for {@link DefaultTokenErrorHandler}.
     *
     * @param authenticationDelegateProvider provider of the {@link AuthenticationDelegate}.
     * @param processLifecycleOwnerProvider  provider of the process {@link LifecycleOwner}.
     * @param mainSchedulerProvider          provider of the main {@link Scheduler}.
     * @return A factory for {@link DefaultTokenErrorHandler}.
     */
    public static DefaultTokenErrorHandler_Factory create(
            Provider<AuthenticationDelegate> authenticationDelegateProvider,
            Provider<LifecycleOwner> processLifecycleOwnerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        return new DefaultTokenErrorHandler_Factory(authenticationDelegateProvider, processLifecycleOwnerProvider, mainSchedulerProvider);
    }

    /**
     * Create an instance of {@link DefaultTokenErrorHandler}.
     *
     * @param authenticationDelegate the {@link AuthenticationDelegate} to use.
     * @param lifecycleOwner         the {@link LifecycleOwner} to use.
     * @param mainScheduler          the main {@link Scheduler} to use.
     * @return An instance of {@link DefaultTokenErrorHandler}.
     */
    public static DefaultTokenErrorHandler newInstance(AuthenticationDelegate authenticationDelegate, LifecycleOwner lifecycleOwner, Scheduler mainScheduler) {
        // Callers that already hold the three values can skip the providers. The argument order
        // must match the DefaultTokenErrorHandler constructor, and swapping the two providers of
        // different types would not compile.
        return new DefaultTokenErrorHandler(authenticationDelegate, lifecycleOwner, mainScheduler);
    }
}
