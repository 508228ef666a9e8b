/*
 * Checks that a REST call made through an account's signed-in graph reaches that account's site
 * with its token. A SignedInDevice gets a site user with one group and signs in. The myself
 * provider, asked for network-only data, must then return that group from the site.
 */
package com.atlassian.android.jira.core.di.authenticated

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.android.jira.core.app.SignedInDevice
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A REST call through the signed-in graph's client, as the app makes it for an account. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SignedInRestCallTest {
    private val app by lazy { JiraApp.from(RuntimeEnvironment.getApplication()) }

    @Test
    fun aRestCallOfTheGraphCarriesTheAccountsTokenToItsSite() {
        val device = SignedInDevice()
        // The group is set before signIn, so the site already holds it when the app asks for the
        // user.
        device.siteUser.groups += "site-admins"
        device.signIn()
        val account = device.currentAccount()

        val myself = runBlocking {
            // NETWORK_ONLY makes the provider go to the site rather than a stored value. first()
            // takes the first emission, and runBlocking waits for it on the test thread.
            app.authenticatedComponentFor(account).myselfProvider().getMyself(ResultSource.NETWORK_ONLY).first()
        }

        assertEquals(listOf("site-admins"), myself.data.groups.map { it.name })
    }
}
