/*
 * Builds WebLinkPagesFieldContainer instances for Dagger: get pulls a JiraUserEventTracker from
 * analyticsProvider and passes it to newInstance, which calls the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.base;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebLinkPagesFieldContainer_Factory implements Factory<WebLinkPagesFieldContainer> {
    private final Provider<JiraUserEventTracker> analyticsProvider;

    public WebLinkPagesFieldContainer_Factory(Provider<JiraUserEventTracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Nothing is cached here; each get call resolves the provider again and creates a new
     * container.
     */
    @Override
    public WebLinkPagesFieldContainer get() {
        return newInstance(analyticsProvider.get());
    }

    public static WebLinkPagesFieldContainer_Factory create(
        Provider<JiraUserEventTracker> analyticsProvider) {
        return new WebLinkPagesFieldContainer_Factory(analyticsProvider);
    }

    /**
     * Static path that skips the provider, taking a tracker that is already resolved.
     */
    public static WebLinkPagesFieldContainer newInstance(JiraUserEventTracker analytics) {
        return new WebLinkPagesFieldContainer(analytics);
    }
}
