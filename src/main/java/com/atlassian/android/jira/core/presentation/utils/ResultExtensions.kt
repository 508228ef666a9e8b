/*
 * These extensions run a Result's success or failure callback only once the given Lifecycle has
 * reached at least minActiveState, suspending until it does. Each returns the same Result, so the
 * two calls can be chained.
 */
package com.atlassian.android.jira.core.presentation.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
public suspend fun <T> Result<T>.onSuccessWithLifecycle(
  lifecycle: Lifecycle,
  minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
  action: (value: T) -> Unit
): Result<T> {
  // The contract lets the compiler know the action runs at most once, because it is skipped when
  // the Result does not match.
  contract {
    callsInPlace(action, InvocationKind.AT_MOST_ONCE)
  }
  return this.onSuccess {
    lifecycle.withStateAtLeast(minActiveState) {
      action(it)
    }
  }
}

@OptIn(ExperimentalContracts::class)
public suspend fun <T> Result<T>.onFailureWithLifecycle(
  lifecycle: Lifecycle,
  minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
  action: (exception: Throwable) -> Unit
): Result<T> {
  contract {
    callsInPlace(action, InvocationKind.AT_MOST_ONCE)
  }

  return this.onFailure {
    lifecycle.withStateAtLeast(minActiveState) {
      action(it)
    }
  }
}
