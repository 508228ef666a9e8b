/*
 * Registers StakeholdersGlanceFragment for dagger.android injection, keyed by its class. Its
 * subcomponent lists no modules of its own.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetStakeholdersGlanceFragment.StakeholdersGlanceFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetStakeholdersGlanceFragment {
    /**
     * The constructor is private because Dagger uses only the annotations on this class.
     */
    private IssueFragmentsModule_GetStakeholdersGlanceFragment() {}

    /**
     * The class key ties this fragment type to the factory below. Without this entry, injecting
     * the fragment finds no injector.
     */
    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersGlanceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StakeholdersGlanceFragmentSubcomponent.Factory builder);

    /**
     * With no modules, everything this fragment injects must come from the parent component.
     */
    @Subcomponent
    public interface StakeholdersGlanceFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersGlanceFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersGlanceFragment> {
        }
    }
}
