/*
 * Calls the owner producer each time it is invoked and returns that owner's ViewModelStore. An
 * owner that is not a ViewModelStoreOwner throws ClassCastException.
 */
package com.atlassian.android.jira.core.features.project.boardless.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
