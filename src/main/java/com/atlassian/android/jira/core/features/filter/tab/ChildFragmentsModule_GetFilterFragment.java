/*
 * Tells Dagger's Android injection how to inject a FilterListFragment. It declares a subcomponent
 * built from FilterListModule and binds that subcomponent's factory into a map keyed by the
 * fragment class. A DispatchingAndroidInjector looks up that map entry when the fragment is
 * injected.
 */
package com.atlassian.android.jira.core.features.filter.tab;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * A Dagger module for generating the SubComponent for FilterListFragment.
 */
@Module(
    subcomponents = ChildFragmentsModule_GetFilterFragment.FilterListFragmentSubcomponent.class
)
public abstract class ChildFragmentsModule_GetFilterFragment {

    @Subcomponent(modules = com.atlassian.android.jira.core.features.filter.list.FilterListModule.class)
    public interface FilterListFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.filter.list.FilterListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.filter.list.FilterListFragment> {
        }
    }

    /**
     * Private constructor, because the class only holds Dagger declarations and is never
     * instantiated.
     */
    private ChildFragmentsModule_GetFilterFragment() {
    }

    /**
     * Puts the factory into the class-keyed multibinding map. A second binding with the same
     * FilterListFragment key in one component would be a duplicate map key, which Dagger reports
     * as an error.
     */
    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.filter.list.FilterListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterListFragmentSubcomponent.Factory builder);
}
