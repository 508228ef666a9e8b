/*
 * Dagger module that lets IssueSearchFragment be field-injected through dagger.android: it
 * declares a subcomponent built with IssueSearchModule and registers that subcomponent's factory
 * in the injector map, keyed by the fragment class.
 */
package com.atlassian.android.jira.core.features.search.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueSearchFragmentModule_GetProvideIssueSearchFragment.IssueSearchFragmentSubcomponent.class
)
public abstract class IssueSearchFragmentModule_GetProvideIssueSearchFragment {

    /**
     * Private constructor, because the module has only abstract bindings and is never
     * instantiated.
     */
    private IssueSearchFragmentModule_GetProvideIssueSearchFragment() {
    }

    /**
     * The ClassKey lets the dispatching injector find this factory when an IssueSearchFragment
     * asks to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IssueSearchFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = com.atlassian.android.jira.core.features.search.di.IssueSearchModule.class)
    public interface IssueSearchFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment> {
        }
    }
}
