/*
 * Tests that an invite view model discards malformed typed email and sends one invitation request
 * per invited address. The model is wired to real contact-search, permission, invite and tracker
 * objects, with a Retrofit client pointed at a local MockWebServer whose dispatcher is
 * InviteServer. Tracking is replaced by a reflective proxy that answers every call with an inert
 * value. The model works across the main looper and other threads, so each check polls: it sleeps
 * briefly, then advances the paused Robolectric main looper, until the expected state appears.
 */
package com.atlassian.mobilekit.module.invite

import android.os.Looper
import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractContextFactory
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.invite.analytics.InviteTracker
import com.atlassian.mobilekit.module.invite.contacts.SearchPhoneContactsImpl
import com.atlassian.mobilekit.module.invite.invite.Invitation
import com.atlassian.mobilekit.module.invite.invite.InviteImpl
import com.atlassian.mobilekit.module.invite.invite.InviteService
import com.atlassian.mobilekit.module.invite.invite.InviteServiceApi
import com.atlassian.mobilekit.module.invite.permission.AndroidPermissionProvider
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class InviteViewModelTest {

    /**
     * The server starts as the instance is built so its URL exists when the test builds the
     * Retrofit client; JUnit makes a fresh instance, and so a fresh server, per test, and tearDown
     * stops it.
     */
    private val server = MockWebServer().apply {
        dispatcher = InviteServer()
        start()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Every setter returns the same object and log does nothing, so any chain of event building on
     * the proxied tracking runs to its end and records nothing.
     */
    private object NoEvent : AbstractContextFactory() {
        override fun setAttributes(attributes: Map<String, Any?>) = this
        override fun setContainers(containers: Map<String, AnalyticsContainerData>) = this
        override fun setSubjectId(subjectId: String) = this
        override fun setTags(tags: List<String>) = this
        override fun log() {}
    }

    /** Every call on the tracking answers a further no-op of its return type. */
    private fun <T> noOp(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            when {
                // Interface return types get a further proxy, so chained calls on the tracking
                // keep getting objects; AbstractContextFactory is a class, which a JDK proxy
                // cannot stand in for, so it gets NoEvent instead, and every other type gets null.
                method.returnType.isInterface -> noOp(method.returnType)
                method.returnType == AbstractContextFactory::class.java -> NoEvent
                else -> null
            }
        }
    )

    /**
     * The sleep gives network and background threads time to run; idleFor then moves the main
     * looper's fake clock ahead by 300 ms, which is more than the 250 ms search debounce, so any
     * debounced query queued before the call gets to run.
     */
    private fun idleMain() {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /**
     * Polls for up to five seconds of wall time, about 50 ms per round plus looper work. The final
     * assertTrue fails the test if the condition never held.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) idleMain()
        assertTrue(done())
    }

    @Test
    fun invitesEachAddressAndKeepsOnlyWellFormedTypedEmail() {
        val context = RuntimeEnvironment.getApplication()
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(server.url("/gateway/"))
            .build()
            .create(InviteServiceApi::class.java)
        val permissions = AndroidPermissionProvider(context)
        val model = InviteViewModelImpl(
            SearchPhoneContactsImpl(permissions, context.contentResolver, debounceQueryMillis = 250L),
            permissions,
            InviteImpl(InviteService(api, Gson()), "site-1"),
            InviteTracker("jira", "site-1", noOp(AtlassianAnonymousTracking::class.java)),
            "jira",
            null
        )

        // Each refused query clears the typed email that the well-formed one before it set.
        for (bad in listOf("", "not an address", "a@")) {
            // Setting a good address first in each round makes the following null come from the
            // refused query, not from a state that was never set.
            model.search("ann@example.com")
            awaitUntil { model.state.value!!.email == "ann@example.com" }
            model.search(bad)
            awaitUntil { model.state.value!!.email == null }
        }

        model.invite(Invitee.Email("ann@example.com"))
        model.invite(Invitee.Email("bob@example.com"))
        idleMain()
        // Exactly two requests must arrive within five seconds each, or the !! fails the test;
        // both must go to the same invite path.
        val sent = List(2) { server.takeRequest(5, TimeUnit.SECONDS)!! }
        assertEquals(listOf("/gateway/invitations/invite"), sent.map { it.path }.distinct())
        // Waits until every entry is Invited, then the map must hold exactly the two addresses.
        awaitUntil { model.state.value!!.invitations.values.all { it == Invitation.Invited } }
        assertEquals(
            mapOf("ann@example.com" to Invitation.Invited, "bob@example.com" to Invitation.Invited),
            model.state.value!!.invitations
        )
    }
}
