/*
 * Wraps cache models in datakit's Expirable by asking each model's own expiredAt at an instant:
 * Stale if expired, otherwise Found. Also builds expirations whose soft and hard limits are equal.
 */
package com.atlassian.android.jira.core.common.internal.data.expiration

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.common.internal.data.expiration.asExpirable as cacheAsExpirable
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.Expiration
import org.joda.time.DateTime
import com.atlassian.android.common.model.utils.Expirable as CacheExpirable

fun <T : CacheExpirable> T.asExpirable(instant: DateTime): Expirable<T> {
    return if (this.expiredAt(instant)) {
        Expirable.Stale(this)
    } else Expirable.Found(this)
}

/**
 * A null receiver gives NotFound. Leaving out the instant checks against the current time.
 */
fun <T : CacheExpirable> T?.nullableAsExpirable(instant: DateTime = DateTime.now()): Expirable<T> {
    return if (this == null) {
        Expirable.NotFound
    } else if (this.expiredAt(instant)) {
        Expirable.Stale(this)
    } else Expirable.Found(this)
}

/**
 * Turns the provider's current time into epoch milliseconds and reuses the DateTime overload.
 */
fun <T : CacheExpirable> T.asExpirable(clock: DateTimeProvider): Expirable<T> =
    cacheAsExpirable(DateTime(clock.now().toEpochMilliseconds()))

/**
 * An expiration with one boundary: the value is served until [millis] have passed since it was
 * written, and not after.
 */
fun softOnlyExpiration(millis: Long): Expiration = Expiration(millis, millis)
