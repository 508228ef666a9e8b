package com.atlassian.android.jira.core.features.pvs.di;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the PvsFragment's subcomponent.
 */
public abstract class PvsModule_GetPvsFragment {

    /**
     * Private so this holder is never instantiated; only its abstract binding method and nested
     * subcomponent types are used.
     */
    private PvsModule_GetPvsFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PvsFragmentSubcomponent.Factory factory);

    /**
     * Subcomponent that injects the members of the PVS fragment.
     */
    public static interface PvsFragmentSubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        public static interface Factory extends AndroidInjector.Factory {

            @Override
            AndroidInjector create(Object instance);
        }
    }
}
