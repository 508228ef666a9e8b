/*
 * Fills in SelectSitesActivity's presenterProvider field with the Provider itself instead of a
 * resolved SelectSitesPresenter, so the activity chooses when, and how many times, it calls get().
 */
package com.atlassian.mobilekit.module.authentication.activity;

import com.atlassian.mobilekit.module.authentication.presenter.SelectSitesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSitesActivity_MembersInjector implements MembersInjector<SelectSitesActivity> {
    private final Provider<SelectSitesPresenter> presenterProvider;

    public SelectSitesActivity_MembersInjector(Provider<SelectSitesPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<SelectSitesActivity> create(Provider<SelectSitesPresenter> provider) {
        return new SelectSitesActivity_MembersInjector(provider);
    }

    /**
     * No get() is called here; the stored provider is passed through untouched.
     */
    public void injectMembers(SelectSitesActivity selectSitesActivity) {
        injectPresenterProvider(selectSitesActivity, this.presenterProvider);
    }

    /**
     * Writes the field directly, so it must stay visible from this package.
     */
    public static void injectPresenterProvider(SelectSitesActivity selectSitesActivity, Provider<SelectSitesPresenter> provider) {
        selectSitesActivity.presenterProvider = provider;
    }
}
