/*
 * Drives ConcreteEngageKitData directly, without UI or tracker, through use cases from
 * makeUseCase: loading messages, processing an event that matches a trigger, then starting and
 * stopping the readied message. The dispatcher returns the given response for every GET and an
 * empty default response for any other method. Each test therefore chooses whether the fetch
 * succeeds or fails, while start and stop calls get the same empty reply. Progress is seen only
 * through the state store's observable, which awaitState samples between looper idles. The test
 * runs the use cases in the order load, process, start, stop, and each wait needs the state left
 * by the step before.
 */
package com.atlassian.mobilekit.module.engagekit.data

import android.os.Looper
import com.atlassian.mobilekit.module.engagekit.data.implementation.ConcreteEngageKitData
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState.ComponentReadinessStatus
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitStateStoreFactory
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.TriggerMapState
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.atlassian.mobilekit.module.engagekit.remote.EngagementRemoteServiceConfig
import com.atlassian.mobilekit.module.engagekit.remote.Trigger
import com.atlassian.mobilekit.module.engagekit.remote.retrofit.EngagementRetrofitService
import java.net.URL
import java.util.concurrent.TimeUnit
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class EngagementMessageTest {
    private val server = MockWebServer()
    /**
     * A JSON array holding one message with one modal dialog component triggered by "boardScreen".
     */
    private val message = """[{"messageId":"m1","variationId":"v1","components":[{"title":"New boards",
        "body":"Boards can be shared now.","componentType":"modalDialog","triggers":[{"name":"boardScreen"}],
        "primaryText":"Got it","primaryAction":{"type":"dismiss"}}]}]"""

    @After
    fun tearDown() = server.shutdown()

    private fun serve(fetched: MockResponse): ConcreteEngageKitData {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "GET") fetched else MockResponse()
        }
        val remote = EngagementRetrofitService(
            EngagementRemoteServiceConfig(URL(server.url("/").toString()), "cloud-1", "jira", 2),
            Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
        )
        // The store is given EngageKitState() as its initial state and a comparator that treats
        // two states as equal exactly when == holds.
        val store = EngageKitStateStoreFactory.create(EngageKitState()) { a: EngageKitState, b: EngageKitState -> a == b }
        return ConcreteEngageKitData(store, remote, RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper (where Retrofit may deliver its callbacks) until the state passes check. */
    private fun ConcreteEngageKitData.awaitState(check: (EngageKitState) -> Boolean): EngageKitState {
        var latest: EngageKitState? = null
        val subscription = stateStore.observable.subscribe { latest = it }
        // Up to 2000 rounds of idling and sleeping 10 ms, about twenty seconds; on timeout the
        // error shows the last state seen.
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            // The return exits awaitState with the first state that passes, after unsubscribing so
            // that later emissions stop updating latest.
            latest?.takeIf(check)?.let { subscription.unsubscribe(); return it }
            Thread.sleep(10)
        }
        error("state not reached: $latest")
    }

    @Test
    fun aFetchedMessageIsReadyOnItsTriggerThenStartedAndStopped() {
        val data = serve(MockResponse().setBody(message))

        data.makeUseCase(EngageKitUseCaseType.LoadMessagesUseCaseType).start()
        // Waiting for LOADED first makes sure the trigger map the event is matched against has
        // been filled.
        data.awaitState { it.triggerMapState == TriggerMapState.LOADED }
        data.makeUseCase(
            EngageKitUseCaseType.ProcessEventUseCaseType(Trigger.fromMap(mapOf("name" to "boardScreen", "type" to "screen")), 1)
        ).start()

        data.awaitState { it.componentReadinessStatus is ComponentReadinessStatus.ReadyToStart }
        // Blocks until the observable emits, then casts; a different component type would throw
        // ClassCastException.
        val component = data.makeObservableForReadyToStartComponent().toBlocking().first()
                as EngagementMessageComponent.ModalDialogComponentEngagement
        assertEquals("New boards", component.title)
        // The first recorded request is the fetch.
        assertEquals("GET", server.takeRequest().method)

        data.makeUseCase(EngageKitUseCaseType.StartMessageUseCaseType("m1")).start()
        data.awaitState { it.componentReadinessStatus is ComponentReadinessStatus.Started }
        // takeRequest gives null after 20 seconds, so a missing start call fails at the !!; the
        // path carries the cloud id and the message id.
        assertTrue(server.takeRequest(20, TimeUnit.SECONDS)!!.path!!.startsWith("/engage-targeting/api/v2/user/cloud-1/messages/m1/start"))

        data.makeUseCase(EngageKitUseCaseType.StopMessageUseCaseType("m1")).start()
        // Stopping returns readiness to NotSet.
        data.awaitState { it.componentReadinessStatus == ComponentReadinessStatus.NotSet }
        assertTrue(server.takeRequest(20, TimeUnit.SECONDS)!!.path!!.startsWith("/engage-targeting/api/v2/user/cloud-1/messages/m1/stop"))
    }

    @Test
    fun aFailedFetchIsReportedWithItsStatus() {
        val data = serve(MockResponse().setResponseCode(503))

        data.makeUseCase(EngageKitUseCaseType.LoadMessagesUseCaseType).start()

        // A 503 on the fetch puts the trigger map state into ERROR.
        val state = data.awaitState { it.triggerMapState == TriggerMapState.ERROR }
        // The error is a RemoteServiceError whose cause's message begins with the HTTP status, and
        // no components are kept.
        val cause = (state.error!!.errorType as EngageKitDataErrorType.RemoteServiceError).error
        assertTrue(cause.message!!.startsWith("HTTP 503"))
        assertTrue(state.componentsMap.isEmpty())
    }
}
