package com.atlassian.android.jira.core.features.search.di;

import dagger.android.AndroidInjector;

/**
 * The private constructor means this class is never instantiated. It exists only to declare the
 * binding below.
 */
public abstract class IssueSearchFragmentModule_GetProvideIssueSearchFragment {

    private IssueSearchFragmentModule_GetProvideIssueSearchFragment() {
    }

    /**
     * Exposes the subcomponent factory as a generic AndroidInjector.Factory. The method is
     * abstract, so only its signature matters.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IssueSearchFragmentSubcomponent.Factory factory);

    public interface IssueSearchFragmentSubcomponent extends AndroidInjector {

        interface Factory extends AndroidInjector.Factory {
            @Override // dagger.android.AndroidInjector.Factory
            AndroidInjector create(Object instance);
        }

        @Override // dagger.android.AndroidInjector
        void inject(Object instance);
    }
}
