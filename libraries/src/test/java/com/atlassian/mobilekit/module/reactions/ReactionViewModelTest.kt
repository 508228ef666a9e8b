/*
 * Tests that reacting on a reaction already on an item updates the view model's reaction and sends
 * it. A MockWebServer answers /reactions/view with the item's reaction at count 2 and not reacted,
 * and every other path with the same reaction at count 3 and reacted. The test fetches the
 * reactions, polls until the model's flow emits them, reacts with the same emoji, then checks the
 * model's reaction and the second request the server received.
 */
package com.atlassian.mobilekit.module.reactions

import android.os.Looper
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.fabric.common.uuidGenerator
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReactionViewModelTest {

    /**
     * Container and item ARIs; the item is what the reaction is on and what keys the view reply.
     */
    private val container = "ari:cloud:jira:site-1:project/10"
    private val item = "ari:cloud:jira:site-1:issue/42"
    /**
     * One reaction, id "r1" on emoji "1f600", with the given count and reacted flag.
     */
    private fun reaction(count: Int, reacted: Boolean) =
        """{"id":"r1","ari":"$item","containerAri":"$container","count":$count,"emojiId":"1f600","reacted":$reacted}"""

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                // The view is keyed by the object ARI as the request sent it.
                if (request.path == "/reactions/view") """{"${Ari.parse(item)}":[${reaction(2, false)}]}"""
                else """{"containerAri":"$container","ari":"$item","reactions":[${reaction(3, true)}]}"""
            )
        }
        start()
    }

    @After
    fun tearDown() = server.shutdown()

    @Suppress("DEPRECATION")
    @Test
    fun reactingOnAnExistingReactionCountsItAndSendsIt() = runBlocking {
        val service = FabricReactionService(
            OkHttpClient(), "site-1", server.url("/reactions").toString(), server.url("/emoji/").toString()
        )
        val model = ReactionViewModel(service, null, false, uuidGenerator, ConcurrentExperienceTracker.noOpTracker())
        val ari = ReactionAri(Ari.parse(container), Ari.parse(item))

        model.fetchExistingReactions(ari)
        val deadline = System.currentTimeMillis() + 5000
        // Polls the flow's current value for up to five seconds, sleeping 20 ms and idling the
        // main looper each round.
        while (model.reactionsForAri(ari).first().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, model.reactionsForAri(ari).first().single().reaction.count)

        // react returns the emoji's state before the change, an existing reaction the user had not
        // made.
        assertEquals(EmojiState.EXISTING_NOT_REACTED, model.react(ari, "1f600"))
        val shown = model.reactionsForAri(ari).first().single()
        assertEquals(3, shown.reaction.count)
        assertTrue(shown.reaction.isReacted)
        // The shown entry is now count 3, reacted, and tagged as a reaction on an existing emoji.
        assertEquals(ReactionEvent.EventType.REACT_EXISTING, shown.eventType)

        // The first request is the view fetch, taken and discarded; the next must be the POST
        // carrying the emoji id.
        server.takeRequest(5, TimeUnit.SECONDS)
        val add = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST /reactions", "${add.method} ${add.path}")
        assertTrue(add.body.readUtf8().contains("\"1f600\""))
    }
}
