package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

public abstract class IssueFragmentsModule_GetSprintSearchFragmentV2 {
    private IssueFragmentsModule_GetSprintSearchFragmentV2() {}

    /**
     * Separate from GetSprintSearchFragment's binding, with its own subcomponent factory, so
     * changing one leaves the other untouched.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SprintSearchFragmentV2Subcomponent.Factory builder);

    public interface SprintSearchFragmentV2Subcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
