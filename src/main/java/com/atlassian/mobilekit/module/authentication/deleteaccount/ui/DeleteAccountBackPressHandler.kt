package com.atlassian.mobilekit.module.authentication.deleteaccount.ui

/**
 * A delete-account screen that may refuse the back button while it works.
 */
interface DeleteAccountBackPressHandler {
    fun allowBackPress(): Boolean
}
