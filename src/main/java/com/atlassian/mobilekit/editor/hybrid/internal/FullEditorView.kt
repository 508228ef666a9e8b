/*
 * Hosts the editor's web page and wires it to the native UI. init must run first: it stores the
 * holder, toolbar and listeners, gives the bridges their dependencies and registers them with the
 * WebView's connector. It also installs a factory that loads the bundle once a WebView is
 * available; before init, bridgeService throws. Afterwards the host pushes content and settings
 * through bridgeService. The bridges call back into the lower methods, which update rawContent,
 * the toolbar view model, the options menu, the step-version flows and the host's listeners.
 * Ready, page-load and scroll listeners registered early are queued and delivered later.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.atlassian.mobilekit.editor.hybrid.CollaborativeEditListener
import com.atlassian.mobilekit.editor.hybrid.EditorAppearance
import com.atlassian.mobilekit.editor.hybrid.EditorConfig
import com.atlassian.mobilekit.editor.hybrid.EditorView
import com.atlassian.mobilekit.editor.hybrid.HybridEditorWebViewHolder
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.CollabEditEventListener
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.CollabEditStatus
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.ContentBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.LifecycleBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.ListBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.MediaWebBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.PageTitleBridge
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.TextColorBridgeData
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.TextFormattingBridge
import com.atlassian.mobilekit.fabric.toolbar.Toggle
import com.atlassian.mobilekit.hybrid.core.AvailabilityCheckingWebView
import com.atlassian.mobilekit.hybrid.core.internal.Bridge
import com.atlassian.mobilekit.hybrid.core.internal.GsonParser
import com.atlassian.mobilekit.module.editor.BlockType
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.MediaToolbarCallback
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.module.editor.media.BitmapProcessor
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import java.io.File

/**
 * The hybrid editor itself: the web editor page in a WebView (shown once a system WebView is
 * available), joined to the native side through its bridges. The page reports the content, the
 * formatting of the selection, list and block states, undo/redo state and its own lifecycle; the
 * view hands them to the toolbar, the options menu and the listeners set on it, and sends the
 * host's commands to the page through the bridge service.
 */
internal class FullEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    config: EditorConfig? = null,
) : FrameLayout(context, attrs, defStyleAttr), CollabEditEventListener, BitmapProcessor {

    /**
     * Told when the editor is loading (progress on) and when it is done.
     */
    interface ProgressStatusListener {
        /**
         * hideEditorView carries the hideEditorViewWhileLoading flag given to init. progressOn is
         * true when init starts and false when the page reports ready or an error.
         */
        fun updateProgressStatus(progressOn: Boolean, hideEditorView: Boolean)
    }

    private val parser = GsonParser(Gson())
    private val textFormattingBridge = TextFormattingBridge(parser)
    private val listBridge = ListBridge(parser)
    private val lifecycleBridge = LifecycleBridge()
    private val contentBridge = ContentBridge()
    private val pageTitleBridge = PageTitleBridge()
    private val undoRedoBridge = UndoRedoBridge()
    private val mediaWebBridge = MediaWebBridge(parser)

    /**
     * Its webView is nullable, and the code here treats null as not created yet. Scroll listeners
     * are queued until the factory set in init runs.
     */
    val webViewWrapper = AvailabilityCheckingWebView<EditorWebView>(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * A config given to the constructor wins; init falls back to editView.config only when this is
     * still null.
     */
    private var editorConfig: EditorConfig? = config
    private var tracker: EditorAnalyticsTracker? = null
    private var webViewHolder: HybridEditorWebViewHolder? = null
    private var toolbar: HybridEditorToolbar? = null
    private var progressStatusListener: ProgressStatusListener? = null
    private var hideEditorViewWhileLoading = true
    /**
     * This is read when the factory loads the page, so setBridgeBundlePath takes effect only if
     * called before that load.
     */
    private var bridgeBundlePath: String = DEFAULT_BUNDLE_PATH

    /**
     * These flags let listeners added late run immediately instead of waiting for callbacks that
     * have already fired.
     */
    private var isEditorReady = false
    private var isPageLoaded = false
    private val onEditorReadyListeners = mutableListOf<() -> Unit>()
    private val onPageLoadedListeners = mutableListOf<() -> Unit>()
    private val pendingScrollListeners = mutableListOf<(Int, Int, Int, Int) -> Unit>()

    private var contentChangeListener: ((String) -> Unit)? = null
    private var collaborativeEditListener: CollaborativeEditListener? = null
    private var onLinkOpenClickedListener: ((String) -> Unit)? = null
    private var mediaToolbarCallback: MediaToolbarCallback? = null

    var onSubmitListener: ((String) -> Unit)? = null
    var shouldEnableSubmitButtonListener: ((Boolean, Boolean) -> Unit)? = null
    var optionsMenuDelegate: OptionsMenuDelegate? = null
        private set

    /**
     * The last content the page reported, as ADF JSON; empty before the first report.
     */
    var rawContent: String = ""
        private set

    /**
     * Starts null, so stepVersion emits nothing until the first step report.
     * unconfirmedStepVersion starts at 0, and both receive the same value on each report. As
     * StateFlows, neither re-emits an equal value.
     */
    private val mutableStepVersion = MutableStateFlow<Int?>(null)
    val stepVersion: Flow<Int> = mutableStepVersion.filterNotNull()

    private val mutableUnconfirmedStepVersion = MutableStateFlow(0)
    val unconfirmedStepVersion: StateFlow<Int> = mutableUnconfirmedStepVersion.asStateFlow()

    /**
     * The picker of the last media pick started from the page.
     */
    val mediaPicker: MediaPicker
        get() = checkNotNull(mediaWebBridge.mediaPickerWrapper) { "No media pick has been started" }.picker

    /**
     * Throws IllegalStateException for any bridge command sent before init.
     */
    private val bridgeService get() = checkNotNull(webViewHolder) { "init was not called" }.bridgeService

    fun init(
        tracker: EditorAnalyticsTracker,
        editView: EditorView,
        webViewHolder: HybridEditorWebViewHolder,
        toolbar: HybridEditorToolbar,
        progressStatusListener: ProgressStatusListener,
        editorAppearance: EditorAppearance,
        onEditorReadyToRender: () -> Unit = {},
        hideEditorViewWhileLoading: Boolean = true,
    ) {
        this.tracker = tracker
        this.webViewHolder = webViewHolder
        this.toolbar = toolbar
        this.progressStatusListener = progressStatusListener
        this.hideEditorViewWhileLoading = hideEditorViewWhileLoading
        if (editorConfig == null) editorConfig = editView.config
        // Reports whether the holder already had a WebView, that is, whether a pooled one is being
        // reused.
        tracker.setWebViewReusage(webViewHolder.webView != null)

        textFormattingBridge.injectDependencies(this, editView)
        listBridge.injectDependencies(this, editView)
        // Ready and error both turn progress off. Only ready sets isEditorReady and runs the
        // queued ready listeners, and page start sets isPageLoaded and runs the page listeners. On
        // error, a null message or error is passed to the collaborative listener as an empty
        // string, with status -1.
        lifecycleBridge.injectDependencies(
            lifecycleOwner = editView,
            readyCallback = {
                isEditorReady = true
                progressStatusListener.updateProgressStatus(false, this.hideEditorViewWhileLoading)
                onEditorReadyToRender()
                onEditorReadyListeners.forEach { it() }
            },
            startWebBundleCallback = {
                isPageLoaded = true
                onPageLoadedListeners.forEach { it() }
            },
            editorErrorCallback = { error, message ->
                progressStatusListener.updateProgressStatus(false, this.hideEditorViewWhileLoading)
                collaborativeEditListener?.error(message.orEmpty(), -1, error.orEmpty())
            },
        )
        contentBridge.injectDependencies(null, null)
        pageTitleBridge.injectDependencies(editView, webViewHolder.bridgeService, this)
        undoRedoBridge.injectDependencies { canUndo, canRedo ->
            optionsMenuDelegate?.invalidateOptionsMenu(canUndo, canRedo)
        }
        // Undo stays on unless the config says false: a null config or a null flag gives null !=
        // false, which is true.
        if (editorConfig?.isUndoEnabled != false) {
            optionsMenuDelegate = OptionsMenuDelegate(context, object : UndoRedoCallback {
                override fun undo() = webViewHolder.bridgeService.performEditAction(UNDO, null)

                override fun redo() = webViewHolder.bridgeService.performEditAction(REDO, null)
            })
        }
        // The same factory is passed to the media bridge and supplies its uploader.
        val factory = MediaPickerFactory.from(context)
        mediaWebBridge.injectDependencies(context, null, factory, factory.createMediaUploader(), editView)

        // Registration follows all the injections above. On a reused WebView, each name already
        // present is swapped rather than added twice.
        listOf<Bridge>(
            textFormattingBridge, listBridge, lifecycleBridge, contentBridge, pageTitleBridge,
            undoRedoBridge, mediaWebBridge,
        ).forEach { addOrReplaceBridge(it) }

        // Progress turns on before any WebView exists; the ready or error callback turns it off.
        progressStatusListener.updateProgressStatus(true, hideEditorViewWhileLoading)
        // The factory receives the WebView the holder hands back, new or pooled. Scroll listeners
        // queued earlier are attached, and the queue is emptied.
        webViewWrapper.webViewFactory = {
            webViewHolder.getOrCreateWebView().also { webView ->
                pendingScrollListeners.forEach { webView.addOnScrollChangeListener(it) }
                pendingScrollListeners.clear()
                // A pooled WebView that already has the page skips the reload. pageLoaded is set
                // right after loadUrl is called, not when loading finishes, and
                // resetReusableWebView clears it again.
                if (!webView.pageLoaded) {
                    webView.loadUrl(bridgeBundlePath)
                    webView.pageLoaded = true
                }
            }
        }
        editorAppearance.takeIf { it is EditorAppearance.Compact }?.let { setBackgroundColor(Color.TRANSPARENT) }
    }

    /**
     * A reused WebView keeps the bridges of the editor before; each is replaced by this editor's.
     */
    private fun addOrReplaceBridge(bridge: Bridge) {
        val connector = checkNotNull(webViewHolder).webHelper.bridgesConnector
        // Bridges are looked up by name, so there is one per name. The first editor on a WebView
        // adds it. Later editors release the old bridge's dependencies and register the new object
        // as the page's JavaScript interface under the same name.
        val existing = connector.getBridge(bridge.name)
        if (existing == null) {
            connector.addBridge(bridge)
        } else {
            connector.reconnectBridges { }
            existing.releaseDependencies(false)
            webViewWrapper.withWebView { addJavascriptInterface(bridge, bridge.name) }
        }
    }

    fun addOnEditorReadyListener(listener: () -> Unit) {
        // If the page is already ready, the listener runs at once on the caller's thread;
        // otherwise it waits for the ready callback.
        if (isEditorReady) listener() else onEditorReadyListeners.add(listener)
    }

    fun addOnPageLoadedListener(listener: () -> Unit) {
        if (isPageLoaded) listener() else onPageLoadedListeners.add(listener)
    }

    fun enableRenderedHeightObservation() {
        bridgeService.setObserveRenderedContentHeight(true)
    }

    fun addWebViewScrollChangeListener(listener: (Int, Int, Int, Int) -> Unit) {
        val webView = webViewWrapper.webView
        // Before the WebView exists, the listener is queued and later attached by the factory in
        // init.
        if (webView == null) pendingScrollListeners.add(listener) else webView.addOnScrollChangeListener(listener)
    }

    fun removeWebViewScrollChangeListener(listener: (Int, Int, Int, Int) -> Unit) {
        // The listener is removed from both places, since it may still be queued or already
        // attached.
        pendingScrollListeners.remove(listener)
        webViewWrapper.webView?.removeScrollChangeListener(listener)
    }

    /**
     * Room for a header above the content, in dp.
     */
    fun updateExtraPaddingTop(paddingTopDp: Int) {
        // Numbers travel to the page as strings; for example, 48 dp is sent as "48".
        bridgeService.performEditAction(SET_PADDING_TOP, paddingTopDp.toString())
    }

    fun setPadding(padding: Int) {
        bridgeService.performEditAction(SET_PADDING, padding.toString())
    }

    fun setContent(contentJson: String) {
        // rawContent is updated at once rather than waiting for the page to echo the change, so
        // isContentSubmittable reflects the new content immediately.
        rawContent = contentJson
        bridgeService.performEditAction(SET_CONTENT, contentJson)
    }

    fun clear() {
        setContent(EMPTY_DOCUMENT)
    }

    fun setAnchorAt(anchor: String) {
        bridgeService.setAnchor(anchor)
    }

    fun setContainerId(containerId: String) {
        bridgeService.performEditAction(SET_CONTAINER_ID, containerId)
    }

    fun setObjectId(objectId: String) {
        bridgeService.performEditAction(SET_OBJECT_ID, objectId)
    }

    fun setBridgeBundlePath(path: String) {
        bridgeBundlePath = path
    }

    fun insertMedia(items: List<MediaUploadItem>) {
        mediaWebBridge.addMediaItems(items)
    }

    /**
     * A bitmap from the picker (an edited image) is saved as a PNG in the cache and inserted like
     * any picked file.
     */
    override fun processBitmap(bitmap: Bitmap) {
        // Each bitmap gets a fresh, uniquely named temp file. The quality of 100 is ignored for
        // lossless PNG, and use closes the stream before the file is inserted.
        val file = File.createTempFile("editor-image", ".png", context.cacheDir)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        insertMedia(listOf(MediaUploadItem(file)))
    }

    fun setOnContentChangeListener(listener: (String) -> Unit) {
        contentChangeListener = listener
    }

    fun setCollaborativeEditListener(listener: CollaborativeEditListener) {
        collaborativeEditListener = listener
    }

    fun setOnLinkOpenClickedListener(listener: ((String) -> Unit)?) {
        onLinkOpenClickedListener = listener
    }

    fun setMediaToolbarCallback(callback: MediaToolbarCallback) {
        mediaToolbarCallback = callback
    }

    fun getMediaToolbarCallback(): MediaToolbarCallback? = mediaToolbarCallback

    /**
     * Content can be submitted when it holds more than empty paragraphs: some text that is not
     * blank, or any other node.
     */
    fun isContentSubmittable(): Boolean {
        // Blank content counts as not submittable, and so does content that fails to parse, since
        // runCatching turns the exception into null.
        if (rawContent.isBlank()) return false
        val content = runCatching { Content.gson.fromJson(rawContent, Content::class.java) }.getOrNull() ?: return false
        return content.hasSubmittableNode()
    }

    /**
     * Recurses through doc and paragraph children. A doc whose only paragraph holds the text "  "
     * gives false, and a doc with null or empty content, such as the one clear sets, also gives
     * false. A paragraph holding "Hi", or any node of another type, gives true.
     */
    private fun Content.hasSubmittableNode(): Boolean = when (type) {
        Type.DOC, Type.PARAGRAPH -> content.orEmpty().any { it.hasSubmittableNode() }
        Type.TEXT -> !text.isNullOrBlank()
        else -> true
    }

    /**
     * Makes the pooled WebView start over for the next editor that takes it.
     */
    fun resetReusableWebView() {
        // Clearing pageLoaded makes the next factory run load the bundle again; initialised is
        // reset alongside it.
        webViewWrapper.webView?.let {
            it.pageLoaded = false
            it.initialised = false
        }
    }

    // Called by the bridges.

    fun onTextChanged(contentAsJson: String) {
        // The content is kept both here and on the WebView, then passed to the content listener if
        // one is set.
        rawContent = contentAsJson
        webViewWrapper.webView?.latestContentAsJson = contentAsJson
        contentChangeListener?.invoke(contentAsJson)
    }

    fun onTextFormatStateChanged(states: List<Toggle>) {
        // Each toolbar update is dropped silently when no toolbar or view model is set, for
        // example before init.
        toolbar?.viewModel?.updateMarkStates(states)
    }

    fun updateToolbarListState(states: List<Toggle>) {
        toolbar?.viewModel?.updateListTogglesState(states)
    }

    fun onListStateChanged() {
        toolbar?.onListVisibilityChanged()
    }

    fun onBlockTypeStateChanged(blockType: BlockType) {
        toolbar?.viewModel?.selectedTextStyle = blockType
    }

    fun onTextColorStateChanged(data: TextColorBridgeData) {
        // A missing or unparseable colour falls back to black. "#FF0000" gives red, while
        // "not-a-colour" makes parseColor throw and yields Color.BLACK.
        val color = data.color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.BLACK
        toolbar?.updateTextColorPicker(color, data.disabled)
    }

    override fun onStepVersionUpdate(stepVersion: Int, clientId: String) {
        mutableStepVersion.value = stepVersion
        mutableUnconfirmedStepVersion.value = stepVersion
    }

    override fun onError(message: String, status: Int, code: String) {
        collaborativeEditListener?.error(message, status, code)
    }

    override fun onConnectionStatusChange(status: CollabEditStatus) {
        // Collab mode is on only while the status is CONNECTED; every other status switches it
        // off.
        webViewWrapper.webView?.collabModeOn = status == CollabEditStatus.CONNECTED
    }

    override fun onTitleChange(title: String?) {
        collaborativeEditListener?.titleChanged(title.orEmpty())
    }

    override fun onStatusChange(key: String, value: Array<Any?>?) {
        // A null array becomes empty and null entries are dropped, so [a, null, b] is passed on as
        // [a, b].
        collaborativeEditListener?.onStatusChange(key, value.orEmpty().filterNotNull().toTypedArray())
    }

    /**
     * Action names sent with performEditAction, plus the default bundle location and the empty
     * document used by clear.
     */
    private companion object {
        const val DEFAULT_BUNDLE_PATH = "https://mobile.hybrid.example/editor.html"
        const val EMPTY_DOCUMENT = "{\"type\":\"doc\",\"version\":1,\"content\":[]}"
        const val UNDO = "undo"
        const val REDO = "redo"
        const val SET_CONTENT = "setContent"
        const val SET_PADDING = "setPadding"
        const val SET_PADDING_TOP = "setPaddingTop"
        const val SET_CONTAINER_ID = "setContainerId"
        const val SET_OBJECT_ID = "setObjectId"
    }
}
