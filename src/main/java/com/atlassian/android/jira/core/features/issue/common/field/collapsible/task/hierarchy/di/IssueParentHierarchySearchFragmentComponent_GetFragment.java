/*
 * Declares a Dagger Android binding in which bindAndroidInjectorFactory maps the nested
 * subcomponent's Factory to an AndroidInjector.Factory, whose create builds a subcomponent that
 * injects a given instance.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.di;

import dagger.android.AndroidInjector;

public abstract class IssueParentHierarchySearchFragmentComponent_GetFragment {

    /**
     * The private constructor blocks instantiation, so the class only holds declarations.
     */
    private IssueParentHierarchySearchFragmentComponent_GetFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IssueParentHierarchySearchFragmentSubcomponent.Factory builder);

    public interface IssueParentHierarchySearchFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
