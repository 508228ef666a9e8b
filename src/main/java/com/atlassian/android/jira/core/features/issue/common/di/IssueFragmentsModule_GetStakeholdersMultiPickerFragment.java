/*
 * Registers StakeholdersMultiPickerFragment for dagger.android injection by mapping its class to
 * this subcomponent's factory. The subcomponent has no modules, so all of its bindings come from
 * the enclosing component.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetStakeholdersMultiPickerFragment.StakeholdersMultiPickerFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetStakeholdersMultiPickerFragment {
    /**
     * The private constructor is there because nothing creates an instance of this class.
     */
    private IssueFragmentsModule_GetStakeholdersMultiPickerFragment() {}

    /**
     * The map entry is keyed by the exact fragment class that is looked up when the fragment asks
     * to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersMultiPickerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StakeholdersMultiPickerFragmentSubcomponent.Factory builder);

    /**
     * Every dependency the fragment needs must already be bound in the parent component.
     */
    @Subcomponent
    public interface StakeholdersMultiPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersMultiPickerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersMultiPickerFragment> {
        }
    }
}
