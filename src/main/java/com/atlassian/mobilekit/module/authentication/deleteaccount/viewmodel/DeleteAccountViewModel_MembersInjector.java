/*
 * Injects the repository and analytics fields of an already built DeleteAccountViewModel.
 * injectMembers reads the repo provider first and the analytics provider second. It hands each
 * value to a static setter that assigns the field directly, and those setters can also be used
 * alone. Only the two providers are kept, so one injector can be reused for many view models.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepo;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountViewModel_MembersInjector implements MembersInjector<DeleteAccountViewModel> {
    private final Provider<DeleteAccountRepo> repoProvider;

    private final Provider<AuthAnalytics> authAnalyticsProvider;

    public DeleteAccountViewModel_MembersInjector(Provider<DeleteAccountRepo> repoProvider,
                                                  Provider<AuthAnalytics> authAnalyticsProvider) {
        this.repoProvider = repoProvider;
        this.authAnalyticsProvider = authAnalyticsProvider;
    }

    public static MembersInjector<DeleteAccountViewModel> create(Provider<DeleteAccountRepo> repoProvider,
                                                                 Provider<AuthAnalytics> authAnalyticsProvider) {
        return new DeleteAccountViewModel_MembersInjector(repoProvider, authAnalyticsProvider);
    }

    @Override
    public void injectMembers(DeleteAccountViewModel instance) {
        // Each call asks the providers again, so whether view models share a repo depends on how
        // the providers are scoped.
        injectRepo(instance, repoProvider.get());
        injectAuthAnalytics(instance, authAnalyticsProvider.get());
    }

    @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountViewModel.repo")
    public static void injectRepo(DeleteAccountViewModel instance, DeleteAccountRepo repo) {
        // A direct assignment with no null check, so the field must be reachable from this
        // package.
        instance.repo = repo;
    }

    @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountViewModel.authAnalytics")
    public static void injectAuthAnalytics(DeleteAccountViewModel instance, AuthAnalytics authAnalytics) {
        instance.authAnalytics = authAnalytics;
    }

}
