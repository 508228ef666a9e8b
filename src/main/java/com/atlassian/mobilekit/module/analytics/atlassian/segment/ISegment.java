/*
 * Narrows the Segment client to the calls the destination makes: track and screen events sent for
 * a given user, plus the analytics identifiers the client reports.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment;

import com.atlassian.mobilekit.module.analytics.atlassian.AnalyticsIdentifiers;
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier;

import java.util.Map;

/**
 * The Segment client as the destination uses it.
 */
public interface ISegment {
    void track(UserIdentifier user, String eventName, Map<String, Object> properties);

    void screen(UserIdentifier user, String name, Map<String, Object> properties);

    AnalyticsIdentifiers getIdentifiers();
}
