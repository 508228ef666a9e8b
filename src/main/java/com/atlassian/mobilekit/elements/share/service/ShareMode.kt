/*
 * Lists five share modes, defined here only by their names and declaration order.
 */
package com.atlassian.mobilekit.elements.share.service

enum class ShareMode {
    EXISTING_USERS_ONLY,
    INVITE_NEEDS_APPROVAL,
    ONLY_DOMAIN_BASED_INVITE,
    DOMAIN_BASED_INVITE,
    ANYONE
}
