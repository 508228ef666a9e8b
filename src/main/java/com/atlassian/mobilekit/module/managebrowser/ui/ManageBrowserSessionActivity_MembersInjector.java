package com.atlassian.mobilekit.module.managebrowser.ui;

import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageBrowserSessionActivity_MembersInjector implements MembersInjector<ManageBrowserSessionActivity> {
    /**
     * Passes the Provider rather than a view model, so the activity decides when to call get().
     */
    public static void injectInject$auth_android_release(ManageBrowserSessionActivity manageBrowserSessionActivity, Provider<ManageBrowserSessionViewModel> provider) {
        manageBrowserSessionActivity.inject$auth_android_release(provider);
    }
}
