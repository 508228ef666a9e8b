/*
 * Lets Dagger's Android injection find how to inject a PvsFragment. The fragment's class is mapped
 * to the factory of a subcomponent that installs PvsUiModule and PvsDomainModule. That factory
 * builds a subcomponent seeded with the fragment instance, which fills the fragment's fields.
 */
package com.atlassian.android.jira.core.features.pvs.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of the PvsFragment's subcomponent.
 */
@Module(
    subcomponents = PvsModule_GetPvsFragment.PvsFragmentSubcomponent.class
)
public abstract class PvsModule_GetPvsFragment {

    /**
     * Private, so the module is never instantiated; Dagger reads only its abstract binding.
     */
    private PvsModule_GetPvsFragment() {}

    /**
     * Puts the subcomponent factory into the map keyed by PvsFragment.class. A dispatching
     * injector picks the entry matching the runtime class of the object it is asked to inject.
     */
    @Binds
    @IntoMap
    @ClassKey(com.atlassian.android.jira.core.features.pvs.ui.PvsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PvsFragmentSubcomponent.Factory factory);

    /**
     * Subcomponent that injects the members of the PVS fragment.
     */
    @Subcomponent(modules = {com.atlassian.android.jira.core.features.pvs.di.PvsUiModule.class, com.atlassian.android.jira.core.features.pvs.di.PvsDomainModule.class})
    public static interface PvsFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.pvs.ui.PvsFragment> {
        // Its create call takes the fragment, so the fragment itself is bound inside the
        // subcomponent.
        @Subcomponent.Factory
        public static interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.pvs.ui.PvsFragment> {
        }
    }
}
