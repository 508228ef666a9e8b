/*
 * Names the three delete-account flows whose content DeleteAccountController builds.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.ui

enum class DeleteAccountFlowType {
    ERROR,
    WARNING,
    ERROR_FORBIDDEN
}
