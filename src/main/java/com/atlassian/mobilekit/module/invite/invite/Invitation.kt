/*
 * Lists three invitation states; InviteButton renders each, and null, differently.
 */
package com.atlassian.mobilekit.module.invite.invite

enum class Invitation {
    InProgress, Invited, PendingApproval
}
