/*
 * Marks a field with a collection value as empty when it has no content or an empty collection;
 * saving is left to the automatic-save container base.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value

import com.atlassian.android.jira.core.features.issue.common.field.common.container.AutomaticSaveFieldContainer
import com.atlassian.mobilekit.infrastructure.common.CollectionUtils
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

class IterableValueFieldContainer @Inject constructor() : AutomaticSaveFieldContainer() {

    /**
     * Content that is missing, or that is not an Iterable, comes back as null, which
     * CollectionUtils.isEmpty is relied on to treat as empty.
     */
    override fun isContentEmpty(field: IssueField): Boolean =
        CollectionUtils.isEmpty(field.getNullableContentAs(Iterable::class.java))
}
