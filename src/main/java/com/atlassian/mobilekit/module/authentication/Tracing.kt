/*
 * Runs a suspending block inside a tracing span and records how the block ended. It nests the span
 * under any span already in the coroutine context and falls back to a new root span when there is
 * none. The current span travels in the context as a SpanElement, so nested withTracing calls
 * become its children. The Span.set overloads wrap ints and strings as JSON primitives.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive

/**
 * A span counts as finished once its status is anything other than Started.
 */
val Span.isFinished: Boolean get() = status != Span.Status.Started

suspend fun <T> withTracing(taskId: GASAuthEvents.AuthTaskId, tracker: AuthAnalytics, block: suspend (Span) -> T): T =
    withTracing(taskId.id, tracker, block)

suspend fun <T> withTracing(operationName: String, tracker: AuthAnalytics, block: suspend (Span) -> T): T {
    val parentSpan = coroutineContext[SpanElement]
    // With no enclosing span, a new root span is created that reports to the given tracker.
    val currentSpan = parentSpan?.startChild(operationName) ?: SpanImpl(operationName, tracker)
    return withContext(SpanElement(currentSpan)) {
        val result = runCatching { block(currentSpan) }

        if (result.isSuccess) {
            currentSpan.finish(Span.Status.Success)
        }

        val exception = result.exceptionOrNull()
        // This is skipped when the block already finished the span itself, so a status the block
        // set explicitly is kept.
        if (exception != null && !currentSpan.isFinished) {
            val failedChild = currentSpan.children.firstOrNull { it.status is Span.Status.Failure }

            when {
                // Cancellation is checked before failed children, so a cancelled block is reported
                // as Cancelled even if one of its children failed.
                exception is CancellationException -> {
                    currentSpan.finish(Span.Status.Cancelled)
                }

                failedChild != null -> {
                    // Propagate the failed child's tags that the parent doesn't already carry
                    for ((key, value) in failedChild.tags - currentSpan.tags.keys) {
                        currentSpan.set(key, value)
                    }
                    // Reusing the child's status gives the parent the same failure category and
                    // cause as the first failed child.
                    currentSpan.finish(failedChild.status)
                }

                else -> {
                    // With no failed child to explain the exception, it is recorded as an internal
                    // failure.
                    currentSpan.finish(Span.Status.Failure(ErrorCategory.Internal, exception))
                }
            }
        }

        // Rethrows the original exception after the span is finished, so callers still see the
        // failure.
        result.getOrThrow()
    }
}

fun Span.set(tagKey: String, tagValue: Int) = set(tagKey, JsonPrimitive(tagValue))
fun Span.set(tagKey: String, tagValue: String) = set(tagKey, JsonPrimitive(tagValue))
