/*
 * Tells Dagger's Android injection how to inject a FilterIssuesFragment. It declares a
 * subcomponent that installs FilterIssuesModule and binds that subcomponent's factory into the
 * class-keyed map of injector factories. Only a DispatchingAndroidInjector whose component
 * includes this module will find the entry.
 */
package com.atlassian.android.jira.core.features.filter.tab;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * A Dagger module for generating the SubComponent for FilterIssuesFragment.
 */
@Module(
    subcomponents = ChildFragmentsModule_GetFilterIssuesFragment.FilterIssuesFragmentSubcomponent.class
)
public abstract class ChildFragmentsModule_GetFilterIssuesFragment {

    @Subcomponent(modules = com.atlassian.android.jira.core.features.filter.issues.FilterIssuesModule.class)
    public interface FilterIssuesFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment> {
        }
    }

    private ChildFragmentsModule_GetFilterIssuesFragment() {
    }

    /**
     * Adds the factory under the FilterIssuesFragment class key. Another binding for the same key
     * in one component would clash as a duplicate map entry.
     */
    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterIssuesFragmentSubcomponent.Factory builder);
}
