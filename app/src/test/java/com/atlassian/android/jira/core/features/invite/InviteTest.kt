/*
 * Tests inviting people from the profile of a signed-in device. Each test gives the site user
 * product roles and lets the site allow invites to one of them, then opens the profile and its
 * invite entry. One test types an email and sends it, and then checks the invitation the site
 * recorded, its email, inviter and resource, and the button's invited text. The other checks that
 * the product list offers only the product the site allows.
 */
package com.atlassian.android.jira.core.features.invite

import android.view.View
import android.widget.EditText
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.SignedInDevice
import com.atlassian.android.jira.core.features.board.BoardScreens
import com.atlassian.android.jira.core.features.openProfile
import com.atlassian.android.jira.core.features.viewWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Inviting people, from the profile: the site tells whether the user may invite people to their product, and the
 * invitation screen sends an invitation to the email the user types.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class InviteTest {
    private val device = SignedInDevice()

    @Test
    fun anEmailTypedOnTheInvitationScreenIsInvited() {
        // The user holds this product role, and the site allows them to invite people to it.
        device.siteUser.applicationRoles += "jira-software"
        device.site.allowInvites(device.siteUser, "jira-software")
        val main = device.openProfile()

        device.waitFor { main.findViewById<View>(R.id.invitePIV)?.takeIf { it.isShown } }.performClick()
        val search = device.waitFor { main.findViewById<EditText>(R.id.inviteSearchField)?.takeIf { it.isShown } }
        search.setText("bo@example.net")
        device.waitFor { main.findViewById<View>(R.id.contactInviteButton)?.takeIf { it.isShown } }.performClick()

        val invitation = device.waitFor { device.site.invitations.firstOrNull() }
        assertEquals("bo@example.net", invitation.email)
        assertEquals(device.siteUser, invitation.inviter)
        // The invitation's one resource names the product on this device's site, by its cloud id.
        assertEquals(listOf("ari:cloud:jira-software::site/${device.cloudId}"), invitation.resources)
        // After sending, the button changes to its invited text.
        device.waitFor { main.viewWithText(main.getString(R.string.invite_invite_button_text_invited)) }
    }

    @Test
    fun theProductListOffersOnlyTheProductsTheUserMayInvitePeopleTo() {
        // The user holds two product roles, but the site allows invites to only one of them.
        device.siteUser.applicationRoles += listOf("jira-software", "jira-core")
        device.site.allowInvites(device.siteUser, "jira-software")
        val main = device.openProfile()

        device.waitFor { main.findViewById<View>(R.id.invitePIV)?.takeIf { it.isShown } }.performClick()
        val screens = BoardScreens(device)
        screens.waitForText("jira-software")
        // The other role, which the site doesn't allow invites to, must not be offered.
        assertTrue("a product the user may not invite people to is offered", !screens.shows("jira-core"))
    }
}
