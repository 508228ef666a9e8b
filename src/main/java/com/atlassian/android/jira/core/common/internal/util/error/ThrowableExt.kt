/*
 * Mutates and returns the same throwable, putting the calling thread's current frames in front of
 * its own stack trace, minus the frames up to and including Thread.getStackTrace.
 */
package com.atlassian.android.jira.core.common.internal.util.error

fun Throwable.withCurrentStackTrace(): Throwable {
    val stackTrace = Thread.currentThread().stackTrace
    val threadGetStackTraceIndex = stackTrace.indexOfFirst {
        it.className == "java.lang.Thread" && it.methodName == "getStackTrace"
    }
    // An index of -1 (frame not found) or 0 keeps the whole captured trace untrimmed.
    val trimmedNewStacktrace = if (threadGetStackTraceIndex > 0) {
        stackTrace.drop(threadGetStackTraceIndex + 1).toTypedArray()
    } else {
        stackTrace
    }
    setStackTrace(trimmedNewStacktrace + getStackTrace())
    return this
}
