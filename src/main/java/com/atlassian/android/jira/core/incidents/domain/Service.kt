/*
 * A service record whose Parcelable code @Parcelize generates, so it can pass through Android
 * bundles.
 */
package com.atlassian.android.jira.core.incidents.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Service(val id: String, val name: String, val description: String) : Parcelable
