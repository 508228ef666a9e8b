/*
 * Builds a CustomUserFieldEditor around an androidx FragmentManager, either from a provider
 * through get() or directly through newInstance.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.custom;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomUserFieldEditor_Factory implements Factory<CustomUserFieldEditor> {
    private final Provider<FragmentManager> fragmentManagerProvider;

    public CustomUserFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    @Override
    public CustomUserFieldEditor get() {
        // The FragmentManager is fetched when get() runs, not when the factory is made, so each
        // editor receives whatever the provider returns at that moment.
        return newInstance(fragmentManagerProvider.get());
    }

    public static CustomUserFieldEditor_Factory create(Provider<FragmentManager> fragmentManagerProvider) {
        return new CustomUserFieldEditor_Factory(fragmentManagerProvider);
    }

    public static CustomUserFieldEditor newInstance(FragmentManager fragmentManager) {
        return new CustomUserFieldEditor(fragmentManager);
    }
}
