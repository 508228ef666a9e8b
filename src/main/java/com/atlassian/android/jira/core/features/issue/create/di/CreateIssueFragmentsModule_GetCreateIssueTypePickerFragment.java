package com.atlassian.android.jira.core.features.issue.create.di;

import dagger.android.AndroidInjector;

public abstract class CreateIssueFragmentsModule_GetCreateIssueTypePickerFragment {
    public interface CreateIssueTypePickerFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Binds the issue type picker subcomponent's Factory as a general AndroidInjector.Factory. The
     * private constructor keeps this class from being instantiated.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateIssueTypePickerFragmentSubcomponent.Factory factory);

    private CreateIssueFragmentsModule_GetCreateIssueTypePickerFragment() {
    }
}
