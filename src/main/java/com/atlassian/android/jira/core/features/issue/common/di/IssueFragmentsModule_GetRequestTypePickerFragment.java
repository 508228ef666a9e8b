package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

/**
 * Only the binding below is used; the private constructor means this class is never instantiated.
 */
public abstract class IssueFragmentsModule_GetRequestTypePickerFragment {
    private IssueFragmentsModule_GetRequestTypePickerFragment() {}

    /**
     * Maps this subcomponent's factory to the AndroidInjector.Factory type under which it is
     * looked up.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RequestTypePickerFragmentSubcomponent.Factory builder);

    public interface RequestTypePickerFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
