package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.android.AndroidInjector;

public abstract class IssueFragmentsModule_GetStakeholdersMultiPickerFragment {
    private IssueFragmentsModule_GetStakeholdersMultiPickerFragment() {}

    /**
     * The parameter is called builder, but it is a Factory. The private constructor keeps this
     * class from ever being instantiated.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StakeholdersMultiPickerFragmentSubcomponent.Factory builder);

    public interface StakeholdersMultiPickerFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
