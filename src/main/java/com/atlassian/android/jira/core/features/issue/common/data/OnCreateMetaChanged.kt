/*
 * Callback contract that takes a CreateMeta through its single execute method.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta

interface OnCreateMetaChanged {
    fun execute(createMeta: CreateMeta)
}
