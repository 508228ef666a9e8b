package com.atlassian.mobilekit.module.core.analytics.interfaces;

/**
 * Identifies the user that an analytics event belongs to.
 */
public interface UserIdentifier {
    String getId();

    String getUserIdType();
}
