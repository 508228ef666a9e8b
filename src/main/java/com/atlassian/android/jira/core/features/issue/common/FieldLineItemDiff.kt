/*
 * Compares two lists of field line items for a list diff, matching rows by their content key and
 * checking their contents by equality.
 */
package com.atlassian.android.jira.core.features.issue.common

import com.atlassian.android.jira.core.common.internal.presentation.SimpleDiffCallback
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem

internal class FieldLineItemDiff(
    old: List<FieldLineItem<*>>,
    newItems: List<FieldLineItem<*>>
) : SimpleDiffCallback<FieldLineItem<*>>(old, newItems) {

    /**
     * Identity rests on the content key alone, so two items that share a key count as the same row
     * even when everything else differs.
     */
    override fun areItemsTheSame(lhs: FieldLineItem<*>, rhs: FieldLineItem<*>): Boolean =
        lhs.viewInfo.content.key == rhs.viewInfo.content.key

    override fun areContentsTheSame(lhs: FieldLineItem<*>, rhs: FieldLineItem<*>): Boolean =
        lhs == rhs
}
