/*
 * Registers a Dagger subcomponent for LinkIssuesFragment and binds its injector factory into the
 * map keyed by class, so dagger.android can find the matching injector when that fragment is
 * injected.
 */
package com.atlassian.android.jira.core.features.issue.view.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ViewIssueModule_GetLinkIssuesFragment.LinkIssuesFragmentSubcomponent.class
)
public abstract class ViewIssueModule_GetLinkIssuesFragment {

    /**
     * The private constructor keeps this holder of abstract bindings from being instantiated.
     */
    private ViewIssueModule_GetLinkIssuesFragment() {}

    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation.LinkIssuesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LinkIssuesFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface LinkIssuesFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation.LinkIssuesFragment> {
        /**
         * Dagger implements this factory; its create takes the fragment instance and returns the
         * subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation.LinkIssuesFragment> {
        }
    }
}
