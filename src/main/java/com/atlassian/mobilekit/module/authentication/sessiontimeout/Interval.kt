package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Represents the Interval for which the user may be notified of their session timeout
 *
 * @property value the interval value
 * @property unit the unit of the [value]
 */
@Parcelize
data class Interval internal constructor(
    val value: ULong,
    val unit: Unit,
) : Parcelable {
    /**
     * @property MINUTES minutes
     * @property HOURS hours
     * @property DAYS days
     */
    @Keep
    enum class Unit {
        /**
         * Keep stops shrinking tools from removing or renaming these constants.
         */
        MINUTES,
        HOURS,
        DAYS,
        ;

        /**
         * String.toInterval parses these suffixes, so changing one changes the accepted input
         * format.
         */
        override fun toString(): String = when (this) {
            MINUTES -> SUFFIX_MINUTES
            HOURS -> SUFFIX_HOURS
            DAYS -> SUFFIX_DAYS
        }

        companion object {
            const val SUFFIX_MINUTES = "m"
            const val SUFFIX_HOURS = "h"
            const val SUFFIX_DAYS = "d"
        }
    }

    // Returns eg: 2h, 90m, 10d
    override fun toString(): String = "$value$unit"
}
