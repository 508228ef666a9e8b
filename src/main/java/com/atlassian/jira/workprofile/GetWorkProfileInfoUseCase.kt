package com.atlassian.jira.workprofile

import android.content.Context
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo
import javax.inject.Inject

/**
 * Tells whether the app runs inside a work profile: one whose owner app manages it.
 */
class GetWorkProfileInfoUseCase @Inject constructor(
    private val context: Context,
) {

    fun isWorkProfile(): Boolean = MDMInfo(context).workProfileOwnerInfo != null
}
