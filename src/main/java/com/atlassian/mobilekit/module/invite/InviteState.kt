/*
 * Holds one snapshot of the invite screen: the typed email, the contacts permission, the matching
 * contacts and the invitation status keyed by email.
 */
package com.atlassian.mobilekit.module.invite

import com.atlassian.mobilekit.module.invite.contacts.Contact
import com.atlassian.mobilekit.module.invite.invite.Invitation

data class InviteState(
  val email: String?,
  val hasReadContactsPermission: Boolean,
  val contacts: List<Contact>,
  val invitations: Map<String, Invitation>
)
