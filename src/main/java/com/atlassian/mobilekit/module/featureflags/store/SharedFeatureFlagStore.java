package com.atlassian.mobilekit.module.featureflags.store;

/**
 * What all feature flag clients of the app share: the anonymous id and the time expired stores
 * were last removed.
 */
public interface SharedFeatureFlagStore {
    String getSharedUUID();

    long getRemoveExpiredStoreTime();

    void setRemoveExpiredStoreTime(long millis);
}
