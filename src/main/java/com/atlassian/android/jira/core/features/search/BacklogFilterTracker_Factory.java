/*
 * Supplies BacklogFilterTracker objects to a Dagger dependency graph. The factory keeps one
 * provider for the user event tracker and one for the source screen type. get() resolves both
 * providers and passes the values to newInstance, which calls the constructor. create() is the
 * static entry point that wraps the two providers into a factory.
 */
package com.atlassian.android.jira.core.features.search;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new BacklogFilterTracker, asking both providers again, so the source screen
 * is read at creation time.
 */
public final class BacklogFilterTracker_Factory implements Factory<BacklogFilterTracker> {
    private final Provider<JiraUserEventTracker> trackerProvider;
    private final Provider<AnalyticsScreenTypes> sourceScreenProvider;

    public BacklogFilterTracker_Factory(final Provider<JiraUserEventTracker> trackerProvider, final Provider<AnalyticsScreenTypes> sourceScreenProvider) {
        this.trackerProvider = trackerProvider;
        this.sourceScreenProvider = sourceScreenProvider;
    }

    @Override
    public BacklogFilterTracker get() {
        return BacklogFilterTracker_Factory.newInstance(this.trackerProvider.get(), this.sourceScreenProvider.get());
    }

    /**
     * Only stores the providers; neither one is asked for a value until get() runs.
     */
    public static BacklogFilterTracker_Factory create(final Provider<JiraUserEventTracker> trackerProvider, final Provider<AnalyticsScreenTypes> sourceScreenProvider) {
        return new BacklogFilterTracker_Factory(trackerProvider, sourceScreenProvider);
    }

    /**
     * Takes values that are already resolved, so callers holding a tracker and screen type can
     * build the object without a factory. get() also routes through here, so both paths make the
     * same constructor call.
     */
    public static BacklogFilterTracker newInstance(final JiraUserEventTracker tracker, final AnalyticsScreenTypes sourceScreen) {
        return new BacklogFilterTracker(tracker, sourceScreen);
    }
}
