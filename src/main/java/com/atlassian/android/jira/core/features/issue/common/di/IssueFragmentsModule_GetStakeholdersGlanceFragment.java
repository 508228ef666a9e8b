package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

public abstract class IssueFragmentsModule_GetStakeholdersGlanceFragment {
    private IssueFragmentsModule_GetStakeholdersGlanceFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StakeholdersGlanceFragmentSubcomponent.Factory builder);

    /**
     * create receives the instance to be injected, and inject accepts any Object, so callers must
     * pass the matching fragment type.
     */
    public interface StakeholdersGlanceFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
