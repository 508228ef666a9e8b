package com.atlassian.jira.infrastructure.coroutine

import kotlin.coroutines.cancellation.CancellationException

/**
 * Hands back a throwable that a caller may handle, and rethrows the ones it must not swallow:
 * coroutine cancellation, interruption and errors of the virtual machine or of class loading.
 */
fun Throwable.nonFatalOrThrow(): Throwable = when (this) {
    is CancellationException,
    is InterruptedException,
    is VirtualMachineError,
    is ThreadDeath,
    is LinkageError -> throw this
    else -> this
}
