/*
 * Emits false at once, for subscriptions made after the first-open answer is known.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import rx.SingleEmitter

internal object FirstTimeEmitCached : (SingleEmitter<Boolean>) -> Unit {
    override fun invoke(emitter: SingleEmitter<Boolean>) {
        emitter.onSuccess(false)
    }
}
