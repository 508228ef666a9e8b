@file:JvmName("StatusPickerFragmentKt")

package com.atlassian.android.jira.core.features.search.status.presentation

import android.view.View
import com.atlassian.android.jira.core.app.databinding.ViewSelectableStatusBinding
import com.atlassian.android.jira.core.base.R

// Reuses the binding cached in the view's tag, binding and caching it when absent
internal fun ViewSelectableStatusBinding(view: View): ViewSelectableStatusBinding {
    // A tag that is missing or of another type fails the safe cast and falls through to a fresh
    // bind.
    return (view.getTag(R.id.binding) as? ViewSelectableStatusBinding)
        ?: ViewSelectableStatusBinding.bind(view).also {
            view.setTag(R.id.binding, it)
        }
}
