/*
 * Tells Dagger's Android injection how to supply an IssuesTabFragment. A subcomponent that
 * combines IssuesTabModule and ChildFragmentsModule is bound, under the fragment's class, into the
 * map of injector factories.
 */
package com.atlassian.android.jira.core.features.filter.tab;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * A Dagger module for generating the SubComponent for IssuesTabFragment.
 */
@Module(
    subcomponents = IssuesTabFragmentModule_GetFragment.IssuesTabFragmentSubcomponent.class
)
public abstract class IssuesTabFragmentModule_GetFragment {

    /**
     * The bindings of both modules exist only inside this subcomponent. dagger.android creates one
     * of these for each fragment instance it injects.
     */
    @Subcomponent(
        modules = {IssuesTabModule.class, ChildFragmentsModule.class}
    )
    public interface IssuesTabFragmentSubcomponent extends AndroidInjector<IssuesTabFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IssuesTabFragment> {
        }
    }

    private IssuesTabFragmentModule_GetFragment() {
    }

    /**
     * This map entry lets a dispatching injector find the IssuesTabFragment factory by the
     * fragment's class.
     */
    @Binds
    @IntoMap
    @ClassKey(IssuesTabFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IssuesTabFragmentSubcomponent.Factory builder);
}
