package com.atlassian.android.common.model.utils;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * Models whose validity lapses over time. DEFAULT_EXPIRY is 300,000 ms, five minutes.
 */
public interface Expirable {

    /**
     * Default expiry for a {@link Expirable}. It can be used to define the default time during which the given
     * object is still a valid representation of its model class.
     */
    long DEFAULT_EXPIRY = TimeUnit.MINUTES.toMillis(5);

    /**
     * Defines if the given object has expired since the passed moment.
     */
    boolean expiredAt(DateTime moment);
}
