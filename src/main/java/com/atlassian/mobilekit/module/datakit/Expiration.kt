package com.atlassian.mobilekit.module.datakit

import java.util.concurrent.TimeUnit

/**
 * Defines how expiration will be handled by the store on an Expirable key.
 *
 * @param soft the soft boundary [ms]. After soft milliseconds the store will return stale data.
 * @param hard the hard boundary [ms]. After hard milliseconds the store will return no data.
 */
data class Expiration(val soft: Long, val hard: Long) {

    init {
        if (soft <= 0) throw IllegalArgumentException("Soft expiration has to be positive.")
        // Equal values are allowed, leaving no stale period between the two boundaries.
        if (soft > hard) throw IllegalArgumentException("Soft expiration has to be less than or equal to hard expiration.")
    }

    /**
     *The default version of the soft/ hard expiration is 20 / 30 days.
     */
    companion object {
        /**
         * That is 1,728,000,000 ms soft and 2,592,000,000 ms hard.
         */
        val default = Expiration(TimeUnit.DAYS.toMillis(20), TimeUnit.DAYS.toMillis(30))
    }
}
