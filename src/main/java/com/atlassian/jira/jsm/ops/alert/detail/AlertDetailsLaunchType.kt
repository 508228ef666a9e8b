package com.atlassian.jira.jsm.ops.alert.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How an alert's details screen is opened.
 */
sealed interface AlertDetailsLaunchType : Parcelable

/**
 * Opens the alert with the given id, loading it afresh.
 */
@Parcelize
data class FreshLaunch(val alertId: String) : AlertDetailsLaunchType
