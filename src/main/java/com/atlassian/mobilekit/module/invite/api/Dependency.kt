/*
 * Names external dependencies, which can only be obtained through the companion's predefined
 * constants.
 */
package com.atlassian.mobilekit.module.invite.api

@JvmInline
value class Dependency private constructor(val name: String) {
    companion object {
        val InviteRestApi = Dependency("inviteRestApi")
    }
}
