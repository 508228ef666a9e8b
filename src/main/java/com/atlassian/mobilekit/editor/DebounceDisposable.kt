/*
 * Cancels the wrapped coroutine job when the owning Compose effect is disposed.
 */
package com.atlassian.mobilekit.editor

import androidx.compose.runtime.DisposableEffectResult

import kotlinx.coroutines.Job

internal class DebounceDisposable(private val job: Job) : DisposableEffectResult {
    override fun dispose() {
        job.cancel()
    }
}
