/*
 * Puts the wall clock behind a functional interface; AndroidCurrentTimeMillis reads
 * System.currentTimeMillis, and any Long-returning lambda can replace it.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import javax.inject.Inject

/** The wall-clock time in epoch milliseconds. */
fun interface CurrentTimeMillis {
    operator fun invoke(): Long
}

class AndroidCurrentTimeMillis @Inject constructor() : CurrentTimeMillis {
    override fun invoke(): Long = System.currentTimeMillis()
}
