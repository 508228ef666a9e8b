/*
 * Two effects: a failed invite carrying its invitee, or an exceeded license.
 */
package com.atlassian.mobilekit.module.invite

sealed class Effect {
    data class InviteFailed(val invitee: Invitee<*>) : Effect()
    object LicenseExceeded : Effect()
}
