package com.atlassian.android.jira.core.features.filter.tab;

import dagger.android.AndroidInjector;

/**
 * A Dagger module for generating the SubComponent for FilterIssuesFragment.
 */
public abstract class ChildFragmentsModule_GetFilterIssuesFragment {

    public interface FilterIssuesFragmentSubcomponent extends AndroidInjector {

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
    private ChildFragmentsModule_GetFilterIssuesFragment() {
    }

    /**
     * Binds this subcomponent factory as the injector factory for FilterIssuesFragment.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterIssuesFragmentSubcomponent.Factory builder);
}
