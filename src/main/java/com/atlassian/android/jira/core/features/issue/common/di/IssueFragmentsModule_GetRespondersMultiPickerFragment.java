/*
 * Lets RespondersMultiPickerFragment be injected. A subcomponent is declared for that fragment
 * class, and its factory is put into a class-keyed map the injector reads. The subcomponent
 * installs no modules of its own, so all dependencies of the fragment must come from the parent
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
    subcomponents = IssueFragmentsModule_GetRespondersMultiPickerFragment.RespondersMultiPickerFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetRespondersMultiPickerFragment {
    private IssueFragmentsModule_GetRespondersMultiPickerFragment() {}

    /**
     * The class key must match the fragment's runtime class exactly, otherwise the injector finds
     * no factory for it. Only one entry per key is allowed in the map.
     */
    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersMultiPickerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RespondersMultiPickerFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface RespondersMultiPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersMultiPickerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersMultiPickerFragment> {
        }
    }
}
