/*
 * Gets the item binding for a row view, reading it back from the view's R.id.binding tag or
 * binding it once and storing it there, so repeat calls on one view share one binding.
 */
@file:JvmName("CommentVisibilityDropdownPickerKt")

package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation

import android.view.View
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewCommentVisibilityDropdownPickerItemBinding

internal fun ViewCommentVisibilityDropdownPickerItemBinding(view: View): ViewCommentVisibilityDropdownPickerItemBinding {
    return (view.getTag(R.id.binding) as? ViewCommentVisibilityDropdownPickerItemBinding)
        ?: ViewCommentVisibilityDropdownPickerItemBinding.bind(view).also { view.setTag(R.id.binding, it) }
}
