/*
 * Registers SprintSearchFragment for dagger.android injection by mapping the fragment class to
 * this subcomponent's factory. The injector finds that factory by class, builds the subcomponent,
 * and injects the fragment's members.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetSprintSearchFragment.SprintSearchFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetSprintSearchFragment {
    /**
     * No instances are made of this class; Dagger reads only its annotations and abstract binding.
     */
    private IssueFragmentsModule_GetSprintSearchFragment() {}

    /**
     * Dagger rejects a map with two entries under one key, so this class key must appear in only
     * one module of the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintSearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SprintSearchFragmentSubcomponent.Factory builder);

    /**
     * SprintSearchFragmentModule is installed here, which scopes its bindings to injections of
     * this one fragment.
     */
    @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.di.SprintSearchFragmentModule.class)
    public interface SprintSearchFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintSearchFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintSearchFragment> {
        }
    }
}
