/*
 * Dagger members injector for ManageBrowserSessionActivity. It holds a provider of the activity's
 * view model, and on injectMembers it hands that Provider itself to the activity's inject method
 * rather than a resolved instance. The activity therefore receives the Provider, not a view model.
 */
package com.atlassian.mobilekit.module.managebrowser.ui;

import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageBrowserSessionActivity_MembersInjector implements MembersInjector<ManageBrowserSessionActivity> {
    private final Provider<ManageBrowserSessionViewModel> viewModelProvider;

    public ManageBrowserSessionActivity_MembersInjector(Provider<ManageBrowserSessionViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ManageBrowserSessionActivity> create(Provider<ManageBrowserSessionViewModel> viewModelProvider) {
        return new ManageBrowserSessionActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(ManageBrowserSessionActivity instance) {
        injectInject$auth_android_release(instance, viewModelProvider);
    }

    /**
     * Static entry point that injects without needing an injector instance; it only forwards the
     * given provider to the activity.
     */
    public static void injectInject$auth_android_release(ManageBrowserSessionActivity manageBrowserSessionActivity, Provider<ManageBrowserSessionViewModel> provider) {
        manageBrowserSessionActivity.inject$auth_android_release(provider);
    }
}
