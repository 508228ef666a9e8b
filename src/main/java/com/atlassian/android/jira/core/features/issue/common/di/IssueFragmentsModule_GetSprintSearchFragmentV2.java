/*
 * Registers SprintSearchFragmentV2 for dagger.android injection. Its class key is distinct from
 * the one for SprintSearchFragment, so both fragments can sit in the same injector map, each with
 * its own subcomponent.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetSprintSearchFragmentV2.SprintSearchFragmentV2Subcomponent.class
)
public abstract class IssueFragmentsModule_GetSprintSearchFragmentV2 {
    /**
     * The class is never instantiated; it only carries declarations for Dagger.
     */
    private IssueFragmentsModule_GetSprintSearchFragmentV2() {}

    /**
     * The subcomponent factory is bound as a wildcard AndroidInjector.Factory, so the map can hold
     * factories for many fragment types.
     */
    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintSearchFragmentV2.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SprintSearchFragmentV2Subcomponent.Factory builder);

    /**
     * SprintSearchFragmentV2Module supplies the bindings for this fragment only and is kept apart
     * from the module used by SprintSearchFragment.
     */
    @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.di.SprintSearchFragmentV2Module.class)
    public interface SprintSearchFragmentV2Subcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintSearchFragmentV2> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintSearchFragmentV2> {
        }
    }
}
