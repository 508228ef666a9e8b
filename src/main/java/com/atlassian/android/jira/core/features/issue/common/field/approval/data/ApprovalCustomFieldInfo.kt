/*
 * Identifies one approval custom field by id and name, together with its field type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApprovalCustomFieldInfo(val customFieldId: String, val customFieldName: String, val customFieldType: ApprovalCustomFieldType) : Parcelable
