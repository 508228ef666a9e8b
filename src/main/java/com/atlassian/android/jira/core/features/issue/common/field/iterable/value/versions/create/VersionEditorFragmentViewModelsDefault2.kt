/*
 * A producer lambda that asks ownerProducer for the owner on every call and returns that owner's
 * ViewModelStore.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class VersionEditorFragmentViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
