/*
 * Wraps a function as a LiveData Observer whose equality and hash come from the wrapped function,
 * so two wrappers around the same function count as one observer.
 */
package com.atlassian.mobilekit.module.invite

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer, comparing by the wrapped function.
private class InviteFragmentObserver(
  private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

  /**
   * This matches any Observer that is also a FunctionAdapter, not only this class.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter &&
      functionDelegate == other.functionDelegate
  }

  override fun getFunctionDelegate(): kotlin.Function<*> {
    return function
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }

  override fun onChanged(value: Any?) {
    function(value)
  }
}
