/*
 * Registers RequestTypePickerFragment for dagger.android injection. The binding puts this
 * subcomponent's factory into a map keyed by the fragment class. Looking up that class then yields
 * a factory that builds a subcomponent and injects the fragment.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetRequestTypePickerFragment.RequestTypePickerFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetRequestTypePickerFragment {
    /**
     * The private constructor keeps this holder of Dagger declarations from being instantiated.
     */
    private IssueFragmentsModule_GetRequestTypePickerFragment() {}

    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypePickerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RequestTypePickerFragmentSubcomponent.Factory builder);

    /**
     * The subcomponent installs RequestTypeFragmentModule, so its bindings are reachable only
     * while injecting this fragment.
     */
    @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.common.field.requesttype.di.RequestTypeFragmentModule.class)
    public interface RequestTypePickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypePickerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypePickerFragment> {
        }
    }
}
