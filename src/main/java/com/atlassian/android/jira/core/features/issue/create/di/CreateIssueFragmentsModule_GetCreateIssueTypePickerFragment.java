/*
 * Links CreateIssueTypePickerFragment to a Dagger Android subcomponent that installs
 * IssueTypePickerFragmentModule. The subcomponent's factory goes into the class-keyed injector
 * factory map. When the fragment is injected, the dispatching injector finds this factory, builds
 * the subcomponent with that fragment instance and injects its fields.
 */
package com.atlassian.android.jira.core.features.issue.create.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CreateIssueFragmentsModule_GetCreateIssueTypePickerFragment.CreateIssueTypePickerFragmentSubcomponent.class
)
public abstract class CreateIssueFragmentsModule_GetCreateIssueTypePickerFragment {
    /**
     * Bindings from IssueTypePickerFragmentModule, such as the picker's view model providers, are
     * visible only inside this subcomponent and to its injected fragment.
     */
    @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.create.di.IssueTypePickerFragmentModule.class)
    public interface CreateIssueTypePickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.CreateIssueTypePickerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.CreateIssueTypePickerFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.CreateIssueTypePickerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateIssueTypePickerFragmentSubcomponent.Factory factory);

    private CreateIssueFragmentsModule_GetCreateIssueTypePickerFragment() {
    }
}
