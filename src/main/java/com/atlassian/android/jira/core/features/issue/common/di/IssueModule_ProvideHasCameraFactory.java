/*
 * Supplies a Boolean taken from IssueModule.provideHasCamera, computed from the Context that
 * contextProvider gives.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueModule_ProvideHasCameraFactory implements Factory<Boolean> {
    private final IssueModule module;

    private final Provider<Context> contextProvider;

    public IssueModule_ProvideHasCameraFactory(IssueModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Autoboxes the primitive result here. The module is asked again on each call, not once.
     */
    @Override
    public Boolean get() {
        return provideHasCamera(module, contextProvider.get());
    }

    public static IssueModule_ProvideHasCameraFactory create(IssueModule module,
            Provider<Context> contextProvider) {
        return new IssueModule_ProvideHasCameraFactory(module, contextProvider);
    }

    /**
     * Does no null check, because a primitive boolean cannot be null, unlike the object-returning
     * helpers in this package.
     */
    public static boolean provideHasCamera(IssueModule module, Context context) {
        return module.provideHasCamera(context);
    }
}
