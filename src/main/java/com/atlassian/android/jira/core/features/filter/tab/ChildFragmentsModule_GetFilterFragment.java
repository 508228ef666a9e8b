package com.atlassian.android.jira.core.features.filter.tab;

import dagger.android.AndroidInjector;

/**
 * A Dagger module for generating the SubComponent for FilterListFragment.
 */
public abstract class ChildFragmentsModule_GetFilterFragment {

    public interface FilterListFragmentSubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Private constructor, because the class only carries binding declarations.
     */
    private ChildFragmentsModule_GetFilterFragment() {
    }

    /**
     * Binds this subcomponent factory as the injector factory for FilterListFragment.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterListFragmentSubcomponent.Factory builder);
}
