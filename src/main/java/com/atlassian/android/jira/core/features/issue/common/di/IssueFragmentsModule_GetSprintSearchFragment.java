package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

public abstract class IssueFragmentsModule_GetSprintSearchFragment {
    private IssueFragmentsModule_GetSprintSearchFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SprintSearchFragmentSubcomponent.Factory builder);

    /**
     * inject and create take plain Object, so no type check limits which instance is passed to
     * either.
     */
    public interface SprintSearchFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
