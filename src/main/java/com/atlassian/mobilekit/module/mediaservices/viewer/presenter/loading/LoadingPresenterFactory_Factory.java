/*
 * Supplies LoadingPresenterFactory instances to Dagger from a LayoutInflater provider and a
 * FullscreenManager provider. The providers themselves, not resolved values, go into each new
 * factory, so when they are resolved is up to LoadingPresenterFactory. Nothing is cached, so every
 * get call builds a distinct factory.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.loading;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingPresenterFactory_Factory implements Factory<LoadingPresenterFactory> {
    private final Provider<LayoutInflater> layoutInflaterProvider;
    private final Provider<FullscreenManager> fullscreenManagerProvider;

    public LoadingPresenterFactory_Factory(Provider<LayoutInflater> provider, Provider<FullscreenManager> provider2) {
        this.layoutInflaterProvider = provider;
        this.fullscreenManagerProvider = provider2;
    }

    @Override // javax.inject.Provider
    public LoadingPresenterFactory get() {
        return newInstance(this.layoutInflaterProvider, this.fullscreenManagerProvider);
    }

    /**
     * Static entry point that wraps the two providers as given, with no null checks here.
     */
    public static LoadingPresenterFactory_Factory create(Provider<LayoutInflater> provider, Provider<FullscreenManager> provider2) {
        return new LoadingPresenterFactory_Factory(provider, provider2);
    }

    public static LoadingPresenterFactory newInstance(Provider<LayoutInflater> provider, Provider<FullscreenManager> provider2) {
        return new LoadingPresenterFactory(provider, provider2);
    }
}
