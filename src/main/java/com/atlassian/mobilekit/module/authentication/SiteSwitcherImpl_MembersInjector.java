/*
 * Sets the presenter factory field on an already constructed SiteSwitcherImpl for Dagger:
 * injectMembers reads the stored provider once per call and passes the value to
 * injectPresenterFactory, which assigns the field directly.
 */
package com.atlassian.mobilekit.module.authentication;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteSwitcherImpl_MembersInjector implements MembersInjector<SiteSwitcherImpl> {
    private final Provider<SiteSwitcherPresenter.Factory> presenterFactoryProvider;

    public SiteSwitcherImpl_MembersInjector(Provider<SiteSwitcherPresenter.Factory> presenterFactoryProvider) {
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<SiteSwitcherImpl> create(Provider<SiteSwitcherPresenter.Factory> presenterFactoryProvider) {
        return new SiteSwitcherImpl_MembersInjector(presenterFactoryProvider);
    }

    @Override
    public void injectMembers(SiteSwitcherImpl instance) {
        injectPresenterFactory(instance, this.presenterFactoryProvider.get());
    }

    /**
     * Writes the non-private presenterFactory field, overwriting any earlier value; the annotation
     * string names that field and must change along with it.
     */
    @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.SiteSwitcherImpl.presenterFactory")
    public static void injectPresenterFactory(SiteSwitcherImpl instance, SiteSwitcherPresenter.Factory presenterFactory) {
        instance.presenterFactory = presenterFactory;
    }
}
