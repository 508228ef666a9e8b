package com.atlassian.android.jira.core.common.internal.util.image;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class fills the single loader-factory field of a GlideAppModule that was created elsewhere.
 */
public final class GlideAppModule_MembersInjector implements MembersInjector<GlideAppModule> {
    public GlideAppModule_MembersInjector(Provider<GlideUrlLoaderFactory> modelLoaderFactoryProvider) {
        this.modelLoaderFactoryProvider = modelLoaderFactoryProvider;
    }

    /**
     * Create a new {@link MembersInjector}.
     *
     * @param modelLoaderFactoryProvider gen param for {@link GlideAppModule_MembersInjector#modelLoaderFactoryProvider}
     * @return A new {@link MembersInjector}.
     */
    public static MembersInjector<GlideAppModule> create(Provider<GlideUrlLoaderFactory> modelLoaderFactoryProvider) {
        return new GlideAppModule_MembersInjector(modelLoaderFactoryProvider);
    }

    @Override
    public void injectMembers(GlideAppModule instance) {
        // The provider is resolved at injection time. Injecting the same module twice replaces the
        // earlier factory.
        injectModelLoaderFactory(instance, modelLoaderFactoryProvider.get());
    }

    /**
     * Injects {@link GlideAppModule#modelLoaderFactory}.
     *
     * @param instance             to be injected {@link GlideAppModule#modelLoaderFactory}
     * @param modelLoaderFactory parameter injected to {@link GlideAppModule#modelLoaderFactory}
     */
    public static void injectModelLoaderFactory(GlideAppModule instance, GlideUrlLoaderFactory modelLoaderFactory) {
        // This direct write needs modelLoaderFactory to be visible from this package.
        instance.modelLoaderFactory = modelLoaderFactory;
    }

    private final Provider<GlideUrlLoaderFactory> modelLoaderFactoryProvider;
}
