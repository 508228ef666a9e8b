package com.atlassian.android.jira.core.features.filter.tab;

import dagger.android.AndroidInjector;

/**
 * A Dagger module for generating the SubComponent for IssuesTabFragment.
 */
public abstract class IssuesTabFragmentModule_GetFragment {

    public interface IssuesTabFragmentSubcomponent extends AndroidInjector {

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
    private IssuesTabFragmentModule_GetFragment() {
    }

    /**
     * Binds this subcomponent factory as the injector factory for IssuesTabFragment.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IssuesTabFragmentSubcomponent.Factory builder);
}
