/*
 * Decides emptiness for multi-value fields by reading the content as a nullable Iterable and
 * passing it to CollectionUtils.isEmpty; everything else comes from ManualSaveFieldContainer.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation

import com.atlassian.android.jira.core.features.issue.common.field.common.container.ManualSaveFieldContainer
import com.atlassian.mobilekit.infrastructure.common.CollectionUtils
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

open class IterableFieldContainer @Inject constructor() : ManualSaveFieldContainer() {
    override fun isContentEmpty(field: IssueField): Boolean {
        return CollectionUtils.isEmpty(field.getNullableContentAs(Iterable::class.java))
    }
}
