/*
 * Registers UserPickerFragment for dagger.android injection. Despite the module's name, the class
 * key and the subcomponent both target UserPickerFragment. UserPickerFragmentModule supplies the
 * fragment-specific bindings.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetUserSearchFragment.UserPickerFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetUserSearchFragment {
    /**
     * The class only holds declarations for Dagger and is not instantiated.
     */
    private IssueFragmentsModule_GetUserSearchFragment() {}

    /**
     * The key is UserPickerFragment, the class whose injection this factory actually serves.
     */
    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserPickerFragmentSubcomponent.Factory builder);

    /**
     * Bindings from UserPickerFragmentModule are visible only inside this subcomponent.
     */
    @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.common.field.user.di.UserPickerFragmentModule.class)
    public interface UserPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerFragment> {
        }
    }
}
