/*
 * Connects a JavaScript editor running in a WebView to a Socket.IO collaboration server. The JS
 * side calls connect, emit and disconnect through the JavascriptInterface methods. connect builds
 * the socket on the IO dispatcher with a derived OkHttp client, and socket events come back
 * through onCollabEvent to the bridge service on the main thread. injectDependencies must run
 * first, because the coroutine scope and HTTP client come from it, and onReleaseDependencies drops
 * them again. Two statuses are kept: status, which notifies the event listener on every
 * assignment, and bridgeConnectionStatus, which only stores its value.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.hybrid.CollabConfig
import com.atlassian.mobilekit.editor.hybrid.internal.EditorBridgeService
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.CollabEditStatus.CONNECTED
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.CollabEditStatus.CONNECTING
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.CollabEditStatus.DISCONNECTED
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.CollabEditStatus.DISCONNECTING
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.CollabEditStatus.OFFLINE
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URI
import java.util.Arrays
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

internal class CollabEditingHub(
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider(),
    private val createSocketFunction: (URI, IO.Options, (String) -> Unit) -> Socket =
        { uri: URI, options: IO.Options, ioEventListener: (String) -> Unit ->
            IO.socket(uri, options).apply {
                io().on("packet") {
                    Sawyer.unsafe.v("CollabEditingHub", "IO event packet ${Arrays.toString(it)}")
                    ioEventListener("packet")
                }
            }
        }
) : BasicBridge(), DefaultLifecycleObserver {

    // Filled from the first emitted payload that contains "clientId"; while it stays empty, every
    // emit scans its payload again.
    private var clientId: String = ""
    private var socketIO: Socket? = null
    private var okHttpClient: OkHttpClient? = null
    private var coroutineScope: CoroutineScope? = null
    var collabConfig: CollabConfig? = null
    private var eventListener: CollabEditEventListener? = null
    private var bridgeService: EditorBridgeService? = null
    var status: CollabEditStatus = DISCONNECTED
        // Each assignment notifies the listener on the main thread, even when the value does not
        // change.
        private set(newStatus) {
            field = newStatus
            runOnMainThread {
                eventListener?.onConnectionStatusChange(newStatus)
            }
        }
    // Connection status of the socket as tracked for the JS bridge
    var bridgeConnectionStatus: CollabEditStatus = DISCONNECTED
        private set
    private var activity: AppCompatActivity? = null

    override val name = "collabBridge"

    // Version parsed from the latest "steps:added" event; it is null when that version is missing
    // or not an integer, and it is reset to null when the config is cleared.
    private val mutableUnconfirmedStepVersion = MutableStateFlow<Int?>(null)

    val unconfirmedStepVersion: StateFlow<Int?> = mutableUnconfirmedStepVersion.asStateFlow()

    // Returns null and runs nothing until a coroutine scope has been injected.
    private fun ioLaunch(function: suspend CoroutineScope.() -> Unit) = coroutineScope?.launch(dispatcherProvider.io, block = function)

    fun injectDependencies(
        context: Context,
        coroutineScope: CoroutineScope,
        bridgeService: EditorBridgeService,
        okHttpClient: OkHttpClient,
        eventListener: CollabEditEventListener?
    ) {
        this.coroutineScope = coroutineScope
        this.bridgeService = bridgeService
        this.okHttpClient = okHttpClient
        this.eventListener = eventListener
        // Replays a status reached before this listener was set, so the new listener starts in
        // sync; DISCONNECTED is not replayed. This call is made directly, not through
        // runOnMainThread.
        if (status != DISCONNECTED) {
            eventListener?.onConnectionStatusChange(status)
        }
        // If the context does not resolve to an AppCompatActivity, lifecycle observation is
        // skipped, the failure is logged and lifecycleOwner becomes null.
        context.resolveActivity().let {
            activity = it as? AppCompatActivity
            val lifecycle = activity?.lifecycle
            if (lifecycle != null) {
                lifecycle.addObserver(this)
            } else {
                Sawyer.safe.wtf("CollabEditingHub", IllegalStateException(), "Can't get proper activity to listen for lifecycle changes: $it")
            }
            lifecycleOwner = activity
        }
    }

    override fun onReleaseDependencies(clearConfig: Boolean) {
        this.bridgeService = null
        this.okHttpClient = null
        this.eventListener = null
        activity?.lifecycle?.removeObserver(this)
        activity = null
        // With clearConfig false, the config, status and step version survive for a later
        // injectDependencies; with true, status drops to DISCONNECTED unless it is OFFLINE.
        if (clearConfig) {
            this.collabConfig = null
            if (status != OFFLINE) {
                status = DISCONNECTED
            }
            mutableUnconfirmedStepVersion.value = null
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        activity?.run {
            // Configuration changes such as rotation pause the activity without leaving the
            // editor, so changes are saved only on a real pause.
            if (!isChangingConfigurations) {
                bridgeService?.saveCollabChanges()
            }
        }
    }

    @JavascriptInterface
    @Synchronized
    fun connect(path: String) {
        Sawyer.unsafe.d("CollabEditingHub", "connect to $path : current status: $status : $collabConfig")
        // Only a configured hub in DISCONNECTED, DISCONNECTING or OFFLINE starts a connection;
        // @Synchronized makes this check and the switch to CONNECTING atomic, so overlapping JS
        // calls create one socket.
        if (collabConfig == null || status !in listOf(DISCONNECTED, DISCONNECTING, OFFLINE)) {
            return
        }

        status = CONNECTING

        ioLaunch {

            val uri = URI(path)

            // newBuilder keeps the original client's pool and dispatcher and raises only the read
            // timeout; without a client the status falls back to DISCONNECTED.
            val client = okHttpClient?.let {
                val builder = it.newBuilder()
                builder.readTimeout(30, TimeUnit.SECONDS)
                builder.build()
            } ?: run {
                Sawyer.safe.wtf("CollabEditingHub", IllegalStateException(), "Attempt to connect to $path while bridge was not initialised")
                status = DISCONNECTED
                return@ioLaunch
            }

            val options = IO.Options().apply {
                // The socket.io path is the part of the uri path before "/session"
                this.path = "${uri.path.substringBefore("/session")}/socket.io/"
                transports = arrayOf("polling", "websocket")
                webSocketFactory = client
                callFactory = Call.Factory {
                    // Calls are created through the OkHttp client so they can be instrumented
                    client.newCall(it)
                }
            }

            Sawyer.unsafe.d("CollabEditingHub", "connect to $path - actual connect")
            // socketIO is assigned only after connect() returns, so a packet callback that fires
            // earlier finds socketIO null, or the previous socket, and subscribes nothing to the
            // new one.
            socketIO = addEventListeners(
                createSocketFunction(uri, options) { eventName -> socketIO?.on(eventName, createListener(eventName)) }
            ).connect()
        }
    }

    private fun createListener(eventName: String): Emitter.Listener {
        // The listener gets the raw arguments once, while JS gets one onCollabEvent per argument;
        // an event with two arguments gives two bridge calls.
        return Emitter.Listener { events ->
            eventListener?.onStatusChange(eventName, events)
            events.forEach {
                onCollabEvent(eventName, it.toString())
            }
        }
    }

    internal fun addEventListeners(socket: Socket): Socket {
        with(socket) {
            on("connect") { events ->
                status = CONNECTED
                bridgeConnectionStatus = CONNECTED
                Sawyer.unsafe.d("CollabEditingHub", "Connected: ${events.contentToString()}")
                // The socket id is passed to JS as the connect argument.
                onCollabEvent("connect", id())
            }

            on("connect_error") { events ->
                Sawyer.unsafe.w("CollabEditingHub", "Error: $events")
                eventListener?.onStatusChange("connect_error", events)
                // Only bridgeConnectionStatus is reset here, so status stays at its earlier value,
                // typically CONNECTING. Exception arguments are only logged, and all other
                // arguments go to JS as strings.
                bridgeConnectionStatus = DISCONNECTED
                events.forEach {
                    when (it) {
                        is Exception -> Sawyer.safe.e("CollabEditingHub", it, "\t" + it.localizedMessage)
                        else -> onCollabEvent("connect_error", it.toString())
                    }
                }
            }

            on("disconnect") { args ->
                val reason = args.firstOrNull()?.toString() ?: ""
                Sawyer.unsafe.v("CollabEditingHub", "Disconnected $reason, status= $status")
                // A disconnect started by the server ends in DISCONNECTED for both statuses. Any
                // other reason gives DISCONNECTED after a requested disconnect, or OFFLINE
                // otherwise, and in that case bridgeConnectionStatus keeps its value.
                if (reason == "io server disconnect") {
                    bridgeConnectionStatus = DISCONNECTED
                    status = DISCONNECTED
                } else {
                    status = if (status == DISCONNECTING) DISCONNECTED else OFFLINE
                }

                // The reason is quoted so that JS receives a JSON string, for example "\"transport
                // close\"".
                onCollabEvent("disconnect", "\"$reason\"")
            }

            // Some additional IO events useful for diagnostics
            listOf(
                "reconnect_failed",
                "reconnect_error",
                "error",
                "reconnect",
                "open",
                "reconnect_attempt",
                "transport"
            ).forEach { eventName ->
                io().on(eventName) { events ->
                    eventListener?.onStatusChange(eventName, events)
                    onIOCollabEvent(eventName, events)
                }
            }

            // This listener only logs; the subscription for JS comes from the factory's packet
            // callback.
            io().on("packet") { events ->
                onIOCollabEvent("packet", events)
            }
        }

        return socket
    }

    private fun onIOCollabEvent(event: String, args: Array<Any?>?) {
        Sawyer.unsafe.v("CollabEditingHub", "onIOCollabEvent $event ${args.contentToString()}")
    }

    @JavascriptInterface
    fun emit(event: String, jsonArgs: String) {
        Sawyer.unsafe.v("CollabEditingHub", "emit $event $jsonArgs statuses: $status $bridgeConnectionStatus")
        // Events are dropped silently in any status other than CONNECTED or OFFLINE.
        if (status !in listOf(CONNECTED, OFFLINE)) {
            return
        }

        ioLaunch {
            if (clientId.isEmpty()) {
                fetchClientId(jsonArgs)
            }

            socketIO?.let { socket ->
                val jsonArray = JSONArray(jsonArgs)
                for (i in 0 until jsonArray.length()) {
                    socket.emit(event, jsonArray[i])
                }
            }
        }
    }

    @JavascriptInterface
    fun disconnect() {
        Sawyer.safe.d("CollabEditingHub", "disconnect")

        // The socket is captured and the field cleared first, so a following connect builds a new
        // socket while the old one disconnects on the IO dispatcher.
        val socketIO = socketIO

        this.socketIO = null

        // JS is told about the disconnect at once with "null" arguments, before the socket's own
        // disconnect event arrives.
        onCollabEvent("disconnect", "null")
        bridgeConnectionStatus = DISCONNECTING
        // DISCONNECTING makes the socket's later disconnect handler map a client-side reason to
        // DISCONNECTED instead of OFFLINE.
        status = bridgeConnectionStatus

        ioLaunch {
            socketIO?.disconnect()
        }
    }

    @JavascriptInterface
    fun updateStepVersion(step: Int, clientId: String) {
        eventListener?.onStepVersionUpdate(step, clientId)
    }

    @JavascriptInterface
    fun onCollabError(message: String) {
        Sawyer.unsafe.v("CollabEditingHub", "onCollabError $message")
        // This overload has no server details, so it reports status -1 and an empty code.
        eventListener?.onError(message = message, status = -1, code = "")
    }

    @JavascriptInterface
    fun onCollabError(message: String, status: Int, code: String) {
        Sawyer.unsafe.v("CollabEditingHub", "onCollabError message: $message, status: $status, code: $code")
        eventListener?.onError(message = message, status = status, code = code)
    }

    // Scans the text without parsing JSON and keeps the raw text after "clientId": up to the first
    // comma or closing brace. For [{"clientId":"abc","x":1}] it stores "abc" with its quotes.
    private fun fetchClientId(args: String) {
        val pattern = "\"clientId\":"
        var startIndex = args.indexOf(pattern)
        if (startIndex >= 0) {
            startIndex += pattern.length
            var terminatorIndex = args.indexOf(",", startIndex)
            terminatorIndex = if (terminatorIndex >= 0) terminatorIndex else Integer.MAX_VALUE

            var bracketIndex = args.indexOf("}", startIndex)
            bracketIndex = if (bracketIndex >= 0) bracketIndex else Integer.MAX_VALUE

            val endIndex = minOf(terminatorIndex, bracketIndex)
            clientId = args.substring(startIndex, endIndex)
        }
    }

    internal fun onCollabEvent(event: String, args: String) {
        Sawyer.unsafe.v("CollabEditingHub", "onCollabEvent $event $args")

        // Updated off the main thread, also when no bridge service is set.
        if (event == "steps:added") {
            // optString accepts both {"version":12} and {"version":"12"} and yields "12", which
            // becomes 12; a missing version gives an empty string and so null.
            JSONObject(args).optString("version")
                .toIntOrNull()
                .also {
                    mutableUnconfirmedStepVersion.value = it
                }
        }

        // Delivery to the bridge service moves to the main thread and is dropped when no service
        // is set.
        runOnMainThread {
            bridgeService?.onCollabEvent(event, args)
        }
    }

    companion object
}
