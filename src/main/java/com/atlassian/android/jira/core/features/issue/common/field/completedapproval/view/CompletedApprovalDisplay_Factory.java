/*
 * Dagger Factory that makes a new CompletedApprovalDisplay on every get, as the display takes no
 * dependencies, while create always returns one shared factory.
 */
package com.atlassian.android.jira.core.features.issue.common.field.completedapproval.view;

import dagger.internal.Factory;

public final class CompletedApprovalDisplay_Factory implements Factory<CompletedApprovalDisplay> {
    @Override
    public CompletedApprovalDisplay get() {
        return newInstance();
    }

    public static CompletedApprovalDisplay_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CompletedApprovalDisplay newInstance() {
        return new CompletedApprovalDisplay();
    }

    /**
     * This holder class is initialized on first access, so the shared factory is built lazily and
     * only once.
     */
    private static final class InstanceHolder {
        private static final CompletedApprovalDisplay_Factory INSTANCE = new CompletedApprovalDisplay_Factory();
    }
}
