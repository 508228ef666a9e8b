/*
 * Names the kinds of links a delete-account row can carry.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.events

enum class DeleteAccountLinkType {
    SUPPORT_LINK,
    EXCEPTION_LINK,
    FORBIDDEN_LINK
}
