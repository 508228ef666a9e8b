/*
 * Covers two parts of collaborative editing: CollabEditingHub's status after connect, and
 * EditorPromiseBridge's answer to the getCollabConfig promise. The bridge replies through its
 * WebViewConnector, so a fake connector records the params of each script call. The main looper is
 * idled after each promise so that queued replies run before the next step.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.os.Looper
import androidx.activity.ComponentActivity
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.editor.hybrid.CollabConfig
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.hybrid.core.internal.GsonParser
import com.atlassian.mobilekit.hybrid.core.internal.WebViewConnector
import com.google.gson.Gson
import java.lang.reflect.Type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollabBridgesTest {

    private val config = CollabConfig(
        BaseUrl("https://api.example.test/gateway"),
        Ari(resourceOwner = "confluence", cloudId = "c1", resourceType = "page", resourceId = "42"),
        "1"
    )

    @Test
    fun connectStartsConnectingOnceAConfigIsSet() {
        val hub = CollabEditingHub()
        // The config is set before connect is called.
        hub.collabConfig = config

        hub.connect("https://api.example.test/collab/session/42")

        assertEquals(CollabEditStatus.CONNECTING, hub.status)
    }

    @Test
    fun collabConfigPromiseAnswersWithTheSetConfig() {
        val replies = mutableListOf<List<Any?>>()
        val bridge = EditorPromiseBridge(GsonParser(Gson()))
        bridge.connectToWebView(object : WebViewConnector {
            // Only the untyped overload records calls; the typed one ignores them.
            override fun <T> evaluateJavascript(script: String, callback: (T) -> Unit, returnType: Type, vararg params: Any?) = Unit
            override fun evaluateJavascript(script: String, vararg params: Any?) {
                replies += params.toList()
            }
        })
        // Robolectric's setup drives the activity to resumed, and the activity then serves as the
        // bridge's lifecycle owner.
        bridge.lifecycleOwner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        // Before any config is set, the reply pairs the promise id with an empty JSON object.
        bridge.submitPromise("getCollabConfig", "u1", "")
        shadowOf(Looper.getMainLooper()).idle()
        bridge.collabConfig = config
        // Once the config is set, the reply carries baseUrl and the ARI written out as one string.
        // Both replies keep their submitted ids in order.
        bridge.submitPromise("getCollabConfig", "u2", "")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                listOf("u1", "{}"),
                listOf("u2", """{"baseUrl":"https://api.example.test/gateway","documentAri":"ari:cloud:confluence:c1:page/42"}""")
            ),
            replies
        )
    }
}
