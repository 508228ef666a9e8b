/*
 * Returns the ViewModelStore of whatever object the owner function yields; an object that is not a
 * ViewModelStoreOwner makes the cast throw ClassCastException.
 */
package com.atlassian.android.jira.core.features.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
  private val ownerProducer: Function0<Any>
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return (ownerProducer() as ViewModelStoreOwner).viewModelStore
  }
}
