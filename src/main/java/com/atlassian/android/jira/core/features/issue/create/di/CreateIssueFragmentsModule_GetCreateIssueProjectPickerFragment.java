/*
 * Registers Dagger Android injection for CreateIssueProjectPickerFragment. A subcomponent installs
 * ProjectPickerFragmentModule, and the subcomponent's factory is bound into the multibound map
 * keyed by the fragment's class. A dispatching Android injector looks in that map to find how to
 * inject a fragment of that class, so without this entry it finds no factory for this fragment.
 */
package com.atlassian.android.jira.core.features.issue.create.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CreateIssueFragmentsModule_GetCreateIssueProjectPickerFragment.CreateIssueProjectPickerFragmentSubcomponent.class
)
public abstract class CreateIssueFragmentsModule_GetCreateIssueProjectPickerFragment {
    @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.create.di.ProjectPickerFragmentModule.class)
    public interface CreateIssueProjectPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.CreateIssueProjectPickerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.CreateIssueProjectPickerFragment> {
        }
    }

    /**
     * The class key must match the fragment's runtime class exactly, because the map is looked up
     * by class.
     */
    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.CreateIssueProjectPickerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateIssueProjectPickerFragmentSubcomponent.Factory factory);

    /**
     * The private constructor keeps this abstract class a pure holder of bindings that is never
     * instantiated.
     */
    private CreateIssueFragmentsModule_GetCreateIssueProjectPickerFragment() {
    }
}
