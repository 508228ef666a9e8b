package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The stakeholders field as the glance screen opens it: its stakeholders, its label and key.
 */
@Parcelize
data class StakeholderInfo(
    val stakeholders: List<Stakeholder>,
    val label: String,
    val fieldKey: String,
    val isExpand: Boolean,
    val canEditStakeholderList: Boolean = true,
) : Parcelable {

    val title: String get() = label

    val initialSelectedStakeholders: List<Stakeholder> get() = stakeholders
}
