package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

public abstract class IssueFragmentsModule_GetUserSearchFragment {
    private IssueFragmentsModule_GetUserSearchFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserPickerFragmentSubcomponent.Factory builder);

    /**
     * Named UserPickerFragmentSubcomponent although the holder is GetUserSearchFragment, so
     * references must use this subcomponent name.
     */
    public interface UserPickerFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
