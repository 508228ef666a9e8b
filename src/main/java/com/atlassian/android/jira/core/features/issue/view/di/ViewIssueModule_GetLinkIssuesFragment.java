package com.atlassian.android.jira.core.features.issue.view.di;

import dagger.android.AndroidInjector;

/**
 * Only holds bindings and is never instantiated. The private constructor also blocks subclassing
 * from outside.
 */
public abstract class ViewIssueModule_GetLinkIssuesFragment {

    private ViewIssueModule_GetLinkIssuesFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LinkIssuesFragmentSubcomponent.Factory factory);

    public interface LinkIssuesFragmentSubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
