/*
 * Lets RespondersGlanceFragment be injected. A subcomponent is declared for that fragment class,
 * and its factory is entered into a class-keyed map the injector reads. No modules are installed
 * in the subcomponent, so every dependency of the fragment must be provided by the parent
 * component.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetRespondersGlanceFragment.RespondersGlanceFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetRespondersGlanceFragment {
    private IssueFragmentsModule_GetRespondersGlanceFragment() {}

    /**
     * The class key must match the fragment's runtime class exactly, otherwise the injector finds
     * no factory for it.
     */
    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RespondersGlanceFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface RespondersGlanceFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceFragment> {
        }
    }
}
