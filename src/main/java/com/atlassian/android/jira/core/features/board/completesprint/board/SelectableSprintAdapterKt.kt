@file:JvmName("SelectableSprintAdapterKt")

package com.atlassian.android.jira.core.features.board.completesprint.board

import android.view.View
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.databinding.ViewSpinnerTextItemBinding

/**
 * Returns the binding cached in the view's tag, binding and caching it first if needed.
 */
fun ViewSpinnerTextItemBinding(view: View): ViewSpinnerTextItemBinding =
    view.getTag(R.id.binding) as? ViewSpinnerTextItemBinding ?: ViewSpinnerTextItemBinding
        .bind(view)
        .apply { view.setTag(R.id.binding, this) }
