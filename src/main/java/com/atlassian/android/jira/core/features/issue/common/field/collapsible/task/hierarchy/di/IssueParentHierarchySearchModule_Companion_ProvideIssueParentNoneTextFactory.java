/*
 * Supplies a String through Dagger: get fetches a Context from contextProvider and passes it to
 * the companion's provideIssueParentNoneText, and a null result from that method is rejected.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueParentHierarchySearchModule_Companion_ProvideIssueParentNoneTextFactory implements Factory<String> {
    /**
     * Resolved on every get call rather than at construction, so a Context is fetched each time
     * the text is requested.
     */
    private final Provider<Context> contextProvider;

    public IssueParentHierarchySearchModule_Companion_ProvideIssueParentNoneTextFactory(
        Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return provideIssueParentNoneText(contextProvider.get());
    }

    public static IssueParentHierarchySearchModule_Companion_ProvideIssueParentNoneTextFactory create(
        Provider<Context> contextProvider) {
        return new IssueParentHierarchySearchModule_Companion_ProvideIssueParentNoneTextFactory(contextProvider);
    }

    /**
     * Static so the text can be obtained without a factory instance; checkNotNullFromProvides
     * throws if the companion method returns null instead of letting the null reach the injection
     * site.
     */
    public static String provideIssueParentNoneText(Context context) {
        return Preconditions.checkNotNullFromProvides(IssueParentHierarchySearchModule.Companion.provideIssueParentNoneText(context));
    }
}
