/*
 * Implements a lightweight rich-text editor on an EditText that turns its spanned text, plus media
 * items held by an attached toolbar, into a Content document and back. A Renderer with per-type
 * factories turns Content into styled text in setContent and turns the text back into a document
 * in the content getter. The toolbar, bound through setEditorToolbar, calls the ToolbarCallback
 * methods here, which switch marks, toggle action or decision markers and insert media. The inner
 * Watcher is both the TextWatcher and the InputFilter: it adds emoji spans, linkifies, deletes
 * partly edited non-editable spans and repairs mark spans after keyboard batch edits.
 * EditorLightSpanWatcher reacts to each span added or removed, and action and decision modes
 * depend on a trailing INVISIBLE_CHAR that selection handling keeps the cursor in front of and
 * that is trimmed before export.
 */
package com.atlassian.mobilekit.editor.mini.internal

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.SpanWatcher
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.ActionMode
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.R.attr
import androidx.core.text.util.LinkifyCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnReceiveContentListener
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.customview.view.AbsSavedState

import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.MediaBuilder
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.androidextensions.restartInput
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.editor.core.internal.InputMethodForUnlink
import com.atlassian.mobilekit.editor.mini.MiniEditorComponent
import com.atlassian.mobilekit.editor.mini.OnBackKeyListener
import com.atlassian.mobilekit.editor.mini.R
import com.atlassian.mobilekit.editor.mini.SelectionAwareEditText
import com.atlassian.mobilekit.elements.typeahead.TypeaheadService
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.Predicate
import com.atlassian.mobilekit.module.actions.applyActionMarker
import com.atlassian.mobilekit.module.actions.applyDecisionMarker
import com.atlassian.mobilekit.module.actions.ActionMarkerSpan
import com.atlassian.mobilekit.module.actions.DecisionMarkerSpan
import com.atlassian.mobilekit.module.atlaskit.staging.span.MaximumWidthSpan
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.BlockType
import com.atlassian.mobilekit.module.editor.CONTENT_ENABLED_ALL
import com.atlassian.mobilekit.module.editor.Configuration
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.EditorCallback
import com.atlassian.mobilekit.module.editor.MediaToolbarCallback
import com.atlassian.mobilekit.module.editor.OnActionMenuItemClickListener
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.editor.media.MediaServicesHub
import com.atlassian.mobilekit.module.editor.render.ActionRenderFactory
import com.atlassian.mobilekit.module.editor.render.DecisionRenderFactory
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.editor.render.span.EmojiSpan
import com.atlassian.mobilekit.module.editor.render.span.MentionSpan
import com.atlassian.mobilekit.module.editor.render.span.NonEditableSpan
import com.atlassian.mobilekit.module.editor.render.span.StandardEmojiMarker
import com.atlassian.mobilekit.module.editor.render.span.UnknownEmojiMarker
import com.atlassian.mobilekit.module.emoji.DefaultEmojiPreferences
import com.atlassian.mobilekit.module.emoji.Emoji
import com.atlassian.mobilekit.module.emoji.EmojiProvider
import com.atlassian.mobilekit.module.emoji.EmojiTypeahead
import com.atlassian.mobilekit.module.emoji.toEmojiCodePoints
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.module.mentions.Mention
import com.atlassian.mobilekit.module.mentions.MentionTypeahead
import com.atlassian.mobilekit.module.mentions.UserContext
import com.atlassian.mobilekit.module.renderer.core.CallbackSpan
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.module.renderer.core.SpanLifecycle
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.RenderFactory
import com.atlassian.mobilekit.renderer.core.render.MarkSwitcher
import com.atlassian.mobilekit.renderer.core.render.span.MarkSpan
import com.atlassian.mobilekit.renderer.core.render.span.UrlMark
import com.atlassian.mobilekit.renderer.nativerenderer.Renderer
import com.atlassian.mobilekit.servicelocator.ContextSearch
import com.google.gson.Gson

import kotlin.math.max

@Suppress("DEPRECATION")
open class EditorLightView : SelectionAwareEditText, ToolbarCallback, MentionTypeahead.MentionEnabledListener, OnBackKeyListener,
    EmojiTypeahead.EmojiTypeaheadEventListener {

    /**
     * Receives content the keyboard commits; onCreateInputConnection registers it for PNG and GIF.
     */
    private val inputConnectionContentListener = ContentListener()

    /**
     * List the various content types that can be enabled/disabled programmatically.
     */
    internal enum class ContentType(val isEnabled: Predicate<EditorLightView>, val enabler: (EditorLightView, MiniEditorComponent) -> Unit) {
        // Enabled when the configuration reports media; its enabler creates the MediaServicesHub
        // that callIfMediaEnabled later uses.
        MEDIA(Predicate { editor -> editor.isMediaEnabled }, { editor, component -> editor.initMediaHub(component) })
    }

    /* State */
    private var inSetContent = false
    /**
     * Assigned only by initMediaHub, which the constructor runs only when media is enabled at that
     * moment.
     */
    private var mediaServicesHub: MediaServicesHub? = null
    /**
     * Set through setEmojiProvider; while it is null, emoji typed on the keyboard get
     * StandardEmojiMarker spans instead of EmojiSpans.
     */
    private var emojiProvider: EmojiProvider? = null
    /**
     * Invoked by onSubmitClicked with the document built at submit time.
     */
    private var onSubmitListener: ((Content) -> Unit)? = null
    /**
     * Called after every text change and whenever a span whose class lies outside the android and
     * java packages is added or removed; while it is null, spanChanged returns at once.
     */
    internal var contentChangedListener: (() -> Unit)? = null
    /**
     * Set by the first insertion at position 0 and cleared on submit, so each editing session
     * sends one start event. It also gates the stop event on detach and is kept across instance
     * state restore.
     */
    private var isStartEventTracked = false
    /**
     * One instance serves as the text change listener and, through the constructor's filters
     * assignment, as the input filter.
     */
    private val textWatcher = Watcher()

    /* Services and renderers */
    private var mentionTypeahead: MentionTypeahead
    private val emojiTypeahead: EmojiTypeahead
    private val typeaheadService: TypeaheadService
    private val emojiGetter: EmojiGetter
    private val renderer: Renderer
    private val component: MiniEditorComponent
    /**
     * Bit flags built in the constructor; isMediaEnabled reads them, so this must be assigned
     * before initContentHubs runs.
     */
    internal var contentTypesConfiguration: Configuration

    /**
     * Passed to applyActionMarker and applyDecisionMarker; stays empty until the three-argument
     * setContent supplies ids, and a null id is stored as empty.
     */
    private var containerId = ""
    private var objectId = ""

    /* Views */
    private var _editorHint: CharSequence? = null
    /**
     * Keeps the hint so EditorLightSpanWatcher can put it back once no action or decision marker
     * remains, because it sets the visible hint to null while a marker exists.
     */
    var editorHint: CharSequence?
        get() = _editorHint
        set(hint) {
            setHint(hint)
            _editorHint = hint
        }

    private val analyticsContextProvider: AnalyticsContextProvider

    internal val tracker: EditorAnalyticsTracker

    /**
     * Assigned only by setEditorToolbar; while it is null, toolbar updates and media list
     * operations are skipped.
     */
    internal var editorToolbar: MiniEditorToolbar? = null
        private set

    /**
     * Receives the insert actions this view forwards; the default from createMediaToolbarCallback
     * acts only on attach, file and camera requests.
     */
    var mediaToolbarCallback: MediaToolbarCallback

    /**
     * Null when media is disabled or the hub has no picker.
     */
    internal val mediaPicker: MediaPicker?
        get() = mediaServicesHub?.picker?.picker

    /**
     * Resource id from the rootViewId attribute; -1 means the attribute is missing, which the
     * constructor logs as a warning.
     */
    var rootViewId: Int = -1

    /**
     * One shared instance renders both task lists and decision lists.
     */
    internal val itemListRenderFactory = ItemListRenderFactory()

    constructor(context: Context) : this(context, null, attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Requires the context to expose a MiniEditorComponent through ContextSearch; every
        // service created below comes from it.
        component = ContextSearch.getDiContextAs(context, MiniEditorComponent::class.java)
        val miniEditorAttributes = getTypedArray(context, attrs, defStyle)
        try {
            rootViewId = miniEditorAttributes.getResourceId(R.styleable.MiniEditorView_rootViewId, -1)
            if (rootViewId == -1) {
                Sawyer.unsafe.w(
                    TAG,
                    "id for layout root view is not set. Might lead to incorrect emoji picker show/dismiss behavior",
                )
            }

            // The component's capability flags are ANDed with the contentTypes XML attribute, so
            // the attribute can only switch features off. When the attribute is absent it defaults
            // to CONTENT_ENABLED_ALL and leaves the component flags as they are.
            var requestedContentTypeCompilerFlags = component.createConfigurationCapabilities().configuration
            requestedContentTypeCompilerFlags = requestedContentTypeCompilerFlags and
                miniEditorAttributes.getInt(
                    R.styleable.MiniEditorView_contentTypes,
                    CONTENT_ENABLED_ALL,
                )
            contentTypesConfiguration = Configuration(requestedContentTypeCompilerFlags, context)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            miniEditorAttributes.recycle()
        }

        addTextChangedListener(textWatcher)
        val spanWatcher = EditorLightSpanWatcher()
        // Every Editable the view creates carries the span watcher, so span changes still reach
        // EditorLightSpanWatcher after setText replaces the text.
        setEditableFactory(SpanWatcherEditableFactory(spanWatcher))

        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // The assignment replaces any filters the superclass installed from XML; setMaxCharacters
        // appends its length filters after this one.
        filters = arrayOf(textWatcher)

        // Must follow the contentTypesConfiguration assignment, since each ContentType predicate
        // reads isMediaEnabled.
        initContentHubs(component)
        analyticsContextProvider = component.analyticsContextProvider()
        tracker = EditorAnalyticsTracker(analyticsContextProvider, PlatformType.NATIVE)

        mediaToolbarCallback = createMediaToolbarCallback()

        emojiGetter = component.createEmojiGetter()
        // The renderer builds Spanned text from Content in setContent and appends text back into a
        // DocumentBuilder in the content getter; the factories registered here choose how each
        // node type is handled.
        renderer = Renderer(context, null, emojiGetter, analyticsContextProvider).apply {
            registerFor(
                Type.DOC,
                RenderFactory(::DocumentRender),
            )
            registerFor(
                Type.PARAGRAPH,
                RenderFactory(PlainRenderProvider),
            )
            registerFor(
                Type.MEDIAGROUP,
                RenderFactory(PlainRenderProvider2),
            )
            registerFor(
                Type.MEDIA,
                RenderFactory(PlainRenderProvider3),
            )
            // Both list types share one factory, while task and decision items get marker renders
            // bound to this view.
            registerFor(Type.TASKLIST, itemListRenderFactory)
            registerFor(Type.TASKITEM, createActionRenderFactory())
            registerFor(Type.DECISIONLIST, itemListRenderFactory)
            registerFor(Type.DECISIONITEM, createDecisionRenderFactory())
        }

        mentionTypeahead = MentionTypeahead(context, this, component.createMentionProvider(), analyticsContextProvider).apply {
            mentionEnabledListener(this@EditorLightView)
            // When the renderer has no self-mention predicate, the lambda returns false, so no
            // user is treated as the current one.
            selfMention { userId -> renderer.selfMention?.invoke(userId) ?: false }
        }

        emojiTypeahead = EmojiTypeahead(
            context,
            this,
            DefaultEmojiPreferences.getSharedInstance(context),
            component.createLoader(),
            component.createEmojiGetter(),
            provider = analyticsContextProvider,
        )
        // Both typeaheads sit behind one service, attached and detached with the window.
        typeaheadService = TypeaheadService.Builder(this)
            .register(mentionTypeahead)
            .register(emojiTypeahead).build()

        editorHint = hint // initialise the value, it might have been set via XML attribute already
        // Sends key events to onBackKey.
        addOnKeyListener(this)
    }

    /** Builds a document out of this view's text content and its styled spans */
    private fun getDocumentBuilderForEditTextContent(): DocumentBuilder {
        // Drops the trailing INVISIBLE_CHAR first and then surrounding whitespace, so text that
        // holds only the marker or blanks gives a document with no content.
        val editorLightContent = trimInvisibleTrailingCharacter(text!!).trim()
        val builder = Content.document()
        return if (editorLightContent.isNotEmpty()) {
            renderer.append(editorLightContent as Spanned, builder)
        } else {
            builder
        }
    }

    /** Document built from this view's text content and the toolbar's media items */
    val content: Content
        get() = appendMediaItemsIfToolbarExists(getDocumentBuilderForEditTextContent())
            .build().run { if (content == null) Content.emptyContent() else this }

    /**
     * Like the three-argument overload but keeps the current containerId and objectId.
     */
    fun setContent(content: Content) {
        doSetContent(content)
        mentionTypeahead.userContext = UserContext.EDIT
    }

    /**
     * Checks text length and toolbar media count; text holding only INVISIBLE_CHAR still counts as
     * not empty.
     */
    val isEmpty: Boolean
        get() = (text!!.length == 0) and (editorToolbar?.mediaRecyclerViewController?.totalItemCount ?: 0 == 0)

    val isMediaEnabled: Boolean
        get() = contentTypesConfiguration.isMediaEnabled()

    /**
     * True when there is no toolbar or uploader, or when the uploader has no item in progress.
     */
    val isContentSubmittable: Boolean
        get() = editorToolbar?.initializedUploader?.hasItemsInProgress() != true

    /**
     * Open so subclasses can supply attributes another way; the constructor recycles the returned
     * array.
     */
    open fun getTypedArray(context: Context, attrs: AttributeSet?, defStyle: Int): TypedArray =
        context.obtainStyledAttributes(attrs, R.styleable.MiniEditorView, defStyle, 0)

    /**
     * Only the attach, file and camera entries do anything, each through callIfMediaEnabled, so
     * they are ignored with a warning when media is disabled; the other insert callbacks are
     * empty.
     */
    private fun createMediaToolbarCallback(): MediaToolbarCallback =
        object : MediaToolbarCallback {
            override fun onInsertAttachClicked(inputMethod: String) {
                callIfMediaEnabled(InsertAttachCallback(this@EditorLightView, inputMethod))
            }

            override fun onInsertFileClicked(inputMethod: String) {
                callIfMediaEnabled(InsertFileCallback(this@EditorLightView, inputMethod))
            }

            override fun onInsertFromCameraClicked(inputMethod: String) {
                callIfMediaEnabled(InsertCameraCallback(this@EditorLightView, inputMethod))
            }

            override fun onInsertVideoFromCameraClicked() {
                callIfMediaEnabled(InsertVideoCameraCallback(this@EditorLightView))
            }

            override fun onInsertActionBlockClicked(inputMethod: EditorAnalyticsTracker.InputMethodForActionNodes) {}

            override fun onInsertAttachImagifyClicked(inputMethod: String) {}

            override fun onInsertBlockQuoteClicked() {}

            override fun onInsertCodeBlockClicked() {}

            override fun onInsertDecisionBlockClicked() {}

            override fun onInsertDividerClicked() {}

            override fun onInsertDrawingClicked() {}

            override fun onInsertExpandClicked() {}

            override fun onInsertFromCameraImagifyClicked(inputMethod: String) {}

            override fun onInsertLinkClicked(creationTrigger: EditorAnalyticsTracker.TriggerForLinkDialogCreation) {}

            override fun onInsertPanelClicked() {}

            override fun onInsertStatusClicked() {}

            override fun onInsertTableClicked() {}
        }

    private fun createActionRenderFactory(): ActionRenderFactory {
        return ActionRenderFactory { renderer -> ActionMarkerRender(renderer, this) }
    }

    private fun createDecisionRenderFactory(): DecisionRenderFactory {
        return DecisionRenderFactory { renderer -> DecisionMarkerRender(renderer, this) }
    }

    // Runs the enabler of every content type that is enabled for this editor
    private fun initContentHubs(component: MiniEditorComponent) {
        ContentType.values().forEach { contentType ->
            if (contentType.isEnabled.apply(this)) {
                contentType.enabler(this, component)
            }
        }
    }

    /**
     * Reached only through the MEDIA enabler during construction.
     */
    internal fun initMediaHub(component: MiniEditorComponent) {
        mediaServicesHub = MediaServicesHub(component)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Typeaheads follow the text only while the view is attached to a window.
        typeaheadService.attachToEditor(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        typeaheadService.detach()

        // The stop event is sent only when the hosting activity is finishing and a start event was
        // sent, so a detach while the activity stays alive ends no session.
        val activity = context.resolveActivity()
        if (activity != null && activity.isFinishing && isStartEventTracked) {
            tracker.trackStopped(content)
        }
    }

    /**
     * The incoming callback must be an ActionMode.Callback2 for the cast to succeed; it is wrapped
     * in EditorCallback so menu item clicks also reach OnActionMenuItemClickListener for this
     * view.
     */
    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? = super.startActionMode(getCallback(callback as ActionMode.Callback2), type)

    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? = super.startActionMode(getCallback(callback as ActionMode.Callback2))

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        // Registers the listener each time an input connection is created; the compat wrapper
        // sends keyboard-committed images through ViewCompat to that listener.
        ViewCompat.setOnReceiveContentListener(this, arrayOf(IMAGE_PNG, IMAGE_GIF), inputConnectionContentListener)
        return super.onCreateInputConnection(editorInfo)?.let {
            InputConnectionCompat.createWrapper(this, it, editorInfo)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // When the superclass saves nothing, nothing is saved here; otherwise the saved document
        // holds only the text, without toolbar media.
        return if (superState == null) {
            null
        } else {
            SavedState(
                superState,
                getDocumentBuilderForEditTextContent().build(),
                selectionStart,
                selectionEnd,
                isStartEventTracked,
            )
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) return

        // Restored before the superclass state and the text, so the session flag is in place
        // before any text change.
        isStartEventTracked = state.isStartEventTracked

        super.onRestoreInstanceState(state.superState)

        // Sets the text from the saved document with inSetContent raised for the duration.
        restoreContentForEditText(state.content)

        // Selection is clamped because the restored text can be shorter than the saved indexes.
        setSelectionSafely(state)
    }

    private fun restoreContentForEditText(content: Content) {
        try {
            inSetContent = true
            setContentForEditText(content)
        } finally {
            inSetContent = false
        }
    }

    private fun setSelectionSafely(state: SavedState) {
        setSelection(
            inBounds(0, text!!.length, state.selectionStart),
            inBounds(0, text!!.length, state.selectionEnd),
        )
    }

    override fun onSelectionHasChanged(selStart: Int, selEnd: Int) {
        super.onSelectionHasChanged(selStart, selEnd)

        // Keeps the selection in front of a trailing INVISIBLE_CHAR. Example: text "abc" plus the
        // marker has length 4; a caret at 4 moves to 3..3, and a range 1..4 becomes 1..3. The
        // isNotEmpty check makes index selEnd - 1 valid.
        if (text!!.isNotEmpty() && selEnd == text!!.length && text!![selEnd - 1] == INVISIBLE_CHAR) {
            setSelection(
                if (selStart == selEnd) {
                    selStart - 1
                } else {
                    selStart
                },
                selEnd - 1,
            )
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // Each selection change reports the spans under the new selection to the toolbar.
        updateToolbarSelection(selStart, selEnd)
    }

    private fun updateToolbarSelection(selStart: Int, selEnd: Int) {
        if (text == null) return
        // Leaves out exclusive-exclusive spans that end at or before the selection start, because
        // text typed there would not extend them. Example: bold over 0..5 with the caret at 5 is
        // left out, so the toolbar shows bold as off.
        text!!.getSpans(selStart, selEnd, Any::class.java)?.let { spans ->
            editorToolbar?.textSelectionChanged(
                spans.filter {
                    !(text!!.getSpanFlags(it) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE && text!!.getSpanEnd(it) <= selStart)
                },
            )
        }
    }

    private fun getCallback(callback: ActionMode.Callback2) =
        EditorCallback(callback, OnActionMenuItemClickListener(this))

    /** Initialize and bind the toolbar with this editor*/
    internal fun setEditorToolbar(editorToolbar: MiniEditorToolbar) {
        // Throws IllegalStateException when toolbar and editor disagree about media, before
        // anything is bound.
        checkMediaFeatureConsistency(editorToolbar)
        this.editorToolbar = editorToolbar
        // From here on, toolbar buttons call this view's ToolbarCallback methods.
        editorToolbar.actionCallback = this
        editorToolbar.tracker = tracker
        // no matter what the content is, empty or not, send a text update event to make sure that the toolbar is showing correct state for the current text
        sendTextUpdateEvent(text!!)
        this.editorToolbar?.analyticsContextProvider = component.analyticsContextProvider()
    }

    private fun checkMediaFeatureConsistency(editorToolbar: MiniEditorToolbar) {
        check(editorToolbar.isMediaEnabled == isMediaEnabled) {
            "Media Feature should have consistent state. Currently toolbar.isMediaEnabled() == ${editorToolbar.isMediaEnabled}, editor.isMediaEnabled() == $isMediaEnabled"
        }
    }

    private fun sendTextUpdateEvent(newText: CharSequence) {
        // The toolbar receives the text without a trailing INVISIBLE_CHAR.
        editorToolbar?.updateCurrentInput(trimInvisibleTrailingCharacter(newText))
    }

    /**
     * Removes at most one trailing INVISIBLE_CHAR; empty text and text without the marker come
     * back unchanged.
     */
    private fun trimInvisibleTrailingCharacter(text: CharSequence): CharSequence {
        val length = text.length
        var truncatedText = text
        if (length > 0 && text[length - 1] == INVISIBLE_CHAR) {
            truncatedText = text.subSequence(0, length - 1)
        }
        return truncatedText
    }

    fun setOnSubmitListener(listener: (Content) -> Unit) {
        onSubmitListener = listener
    }

    /**
     * Empties the text, clears the uploader only when media is enabled (a warning is logged
     * otherwise) and puts mentions back into the new-content context.
     */
    fun clear() {
        setText("")
        callIfMediaEnabled {
            editorToolbar?.clearUploader()
        }
        mentionTypeahead.userContext = UserContext.NEW
    }

    /**
     * Each call appends another LengthFilter after the emoji filter, and every filter in the array
     * applies.
     */
    fun setMaxCharacters(maxCharacters: Int) {
        filters += InputFilter.LengthFilter(maxCharacters)
    }

    /**
     * Returns the same builder; a media group is appended only when the toolbar holds existing or
     * finalized items.
     */
    private fun appendMediaItemsIfToolbarExists(builder: DocumentBuilder): DocumentBuilder {
        callIfMediaEnabled {
            val items = editorToolbar?.mediaRecyclerViewController?.getExistingAndFinalizedItems()
            if (items != null && items.isNotEmpty()) {
                with(builder.mediaGroup()) {
                    appendMediaItems(items, this)
                    appendToDocument()
                }
            }
        }
        return builder
    }

    /**
     * Adds one media node per item, in list order, with empty strings standing in for a missing
     * collection name or occurrence key.
     */
    private fun appendMediaItems(items: List<MediaItemConfiguration>, mediaBuilder: MediaBuilder<DocumentBuilder>) {
        items.forEach {
            mediaBuilder.media(
                it.mediaItemType,
                it.mediaItemId,
                it.mediaCollectionNameOrEmptyString,
                it.occurrenceKeyOrEmptyString,
            )
        }
    }

    /**
     * Stores the ids used by later action and decision markers, then loads the content and
     * switches mentions to the edit context.
     */
    fun setContent(content: Content, containerId: String?, objectId: String?) {
        this.containerId = containerId ?: ""
        this.objectId = objectId ?: ""
        doSetContent(content)
        mentionTypeahead.userContext = UserContext.EDIT
    }

    /**
     * Content that fails isEditable clears the editor instead of being shown. The text is set
     * before the media so the toolbar ends up with exactly the document's media.
     */
    private fun doSetContent(content: Content) {
        try {
            inSetContent = true
            if (isEditable(content)) {
                setContentForEditText(content)
                setMediaIfToolbarNotNull(getAllMedia(content))
            } else {
                clear()
            }
        } finally {
            inSetContent = false
        }
    }

    private fun getAllMedia(content: Content): List<MediaItemConfiguration> {
        val all = mutableListOf<MediaItemConfiguration>()
        // Registers a collecting factory for MEDIA nodes and renders the content only to fill the
        // list; the Spanned result is discarded.
        renderer.registerFor(Type.MEDIA, MediaDetectorFactory(all))
        renderer.from(content)
        return all
    }

    private fun setContentForEditText(content: Content) {
        setText(renderer.from(content))
    }

    /**
     * The uploader is cleared first, so media from earlier content does not remain beside the new
     * items.
     */
    private fun setMediaIfToolbarNotNull(mediaFromBody: List<MediaItemConfiguration>) {
        callIfMediaEnabled {
            editorToolbar?.run {
                clearUploader()
                addExistingMediaItems(mediaFromBody)
            }
        }
    }

    /**
     * Without a decision marker, the text becomes a decision, with a delete event for any action
     * marker it replaces; with one, the text goes back to plain text.
     */
    fun toggleDecisionMode() {
        val spans: Array<DecisionMarkerSpan> = text!!.getSpans(0, text!!.length, DecisionMarkerSpan::class.java)
        val actionSpans: Array<ActionMarkerSpan> = text!!.getSpans(0, text!!.length, ActionMarkerSpan::class.java)
        if (spans.isNullOrEmpty()) {
            if (!actionSpans.isNullOrEmpty()) {
                tracker.trackDeleteActionBlock()
            }
            convertToDecision()
            tracker.trackInsertDecisionBlock()
        } else {
            convertToText()
            tracker.trackDeleteDecisionBlock()
        }
    }

    /**
     * Strips existing markers, makes sure the text ends with INVISIBLE_CHAR and applies the
     * decision marker over the whole text including that character, so even an empty editor has
     * one character to carry the span.
     */
    fun convertToDecision() {
        convertToText()
        addMagicCharacter(text!!)
        applyDecisionMarker(context, containerId, objectId, text!!, 0, text!!.length, analyticsContextProvider)
        editorToolbar?.viewModel?.decisionActive = true
    }

    /**
     * Mirrors toggleDecisionMode with the roles of action and decision markers swapped.
     */
    fun toggleActionMode() {
        val actionSpans: Array<ActionMarkerSpan> = text!!.getSpans(0, text!!.length, ActionMarkerSpan::class.java)
        val decisionSpans: Array<DecisionMarkerSpan> = text!!.getSpans(0, text!!.length, DecisionMarkerSpan::class.java)
        if (actionSpans.isNullOrEmpty()) {
            if (!decisionSpans.isNullOrEmpty()) {
                tracker.trackDeleteDecisionBlock()
            }
            convertToAction()
            tracker.trackInsertActionBlock()
        } else {
            convertToText()
            tracker.trackDeleteActionBlock()
        }
    }

    /**
     * Same steps as convertToDecision, but applies an action marker and turns on the toolbar's
     * action state.
     */
    fun convertToAction() {
        convertToText()
        addMagicCharacter(text!!)
        applyActionMarker(context, containerId, objectId, text!!, 0, text!!.length, analyticsContextProvider)
        editorToolbar?.viewModel?.actionActive = true
    }

    /**
     * Appends only when the text is empty or does not already end with the marker, so repeated
     * calls add at most one.
     */
    internal fun addMagicCharacter(editable: Editable) {
        if (editable.isEmpty() ||
            editable[editable.length - 1] != EditorLightView.INVISIBLE_CHAR
        ) {
            editable.append(EditorLightView.INVISIBLE_CHAR)
        }
    }

    /**
     * Removes both marker kinds and clears both toolbar states; a trailing INVISIBLE_CHAR stays in
     * the text.
     */
    fun convertToText() {
        removeWrapperSpans(DecisionMarkerSpan::class.java)
        removeWrapperSpans(ActionMarkerSpan::class.java)
        disableDecisionModeInToolbar()
        disableActionModeInToolbar()
    }

    internal fun disableDecisionModeInToolbar() {
        editorToolbar?.viewModel?.decisionActive = false
    }

    internal fun disableActionModeInToolbar() {
        editorToolbar?.viewModel?.actionActive = false
    }

    /**
     * Removes every span of the given class across the whole text.
     */
    private fun removeWrapperSpans(cls: Class<*>) {
        val spans = text!!.getSpans(0, text!!.length, cls)
        spans.forEach {
            text!!.removeSpan(it)
        }
    }

    /**
     * Hands the items to the toolbar and tracks one insert event per item; nothing is inserted
     * when media is disabled.
     */
    fun insertMedia(items: List<MediaUploadItem>) {
        callIfMediaEnabled {
            editorToolbar?.addNewMediaItems(items)
            items.forEach {
                tracker.trackInsertMedia(it)
            }
        }
    }

    /**
     * Builds a Mention with a null first argument and the name passed twice, then inserts it at
     * the caret.
     */
    fun insertMention(id: String, name: String) {
        insertMention(
            Mention(
                null,
                id,
                name,
                name,
            ),
        )
    }

    fun insertMention(mention: Mention) {
        // Inserts at selectionStart through the mention typeahead.
        mentionTypeahead.insertMention(context, text!!, selectionStart, mention)
    }

    /**
     * Open for subclasses; when it returns false, doSetContent clears the editor instead of
     * showing the content.
     */
    open fun isEditable(content: Content): Boolean = Content.canEdit(content)

    /**
     * Forwards to mediaToolbarCallback; only the "insertMenu" input method is tracked as an
     * insert-menu click.
     */
    override fun onInsertFileClicked(inputMethod: String) {
        mediaToolbarCallback.onInsertFileClicked(inputMethod)
        if (inputMethod == "insertMenu") {
            tracker.trackInsertFileItemClicked()
        }
    }

    override fun onInsertFromCameraClicked(inputMethod: String) {
        mediaToolbarCallback.onInsertFromCameraClicked(inputMethod)
        if (inputMethod == "insertMenu") {
            tracker.trackInsertCameraItemClicked()
        }
    }

    /**
     * Tracked as a camera item click whatever triggered it, since this callback carries no input
     * method.
     */
    override fun onInsertVideoFromCameraClicked() {
        mediaToolbarCallback.onInsertVideoFromCameraClicked()
        tracker.trackInsertCameraItemClicked()
    }

    /**
     * Forwards to mediaToolbarCallback and tracks a gallery click only for the "insertMenu" input
     * method.
     */
    override fun onInsertAttachClicked(inputMethod: String) {
        mediaToolbarCallback.onInsertAttachClicked(inputMethod)
        if (inputMethod == "insertMenu") {
            tracker.trackInsertGalleryItemClicked()
        }
    }

    override fun onInsertCodeBlockClicked() {
        mediaToolbarCallback.onInsertCodeBlockClicked()
    }

    override fun onInsertBlockQuoteClicked() {
        mediaToolbarCallback.onInsertBlockQuoteClicked()
    }

    override fun onInsertActionBlockClicked(inputMethod: EditorAnalyticsTracker.InputMethodForActionNodes) {
        mediaToolbarCallback.onInsertActionBlockClicked(inputMethod)
    }

    override fun onInsertDecisionBlockClicked() {
        mediaToolbarCallback.onInsertDecisionBlockClicked()
    }

    override fun onInsertDividerClicked() {
        // NYI
    }

    override fun onInsertTableClicked() {
        // NYI
    }

    override fun onInsertPanelClicked() {
        mediaToolbarCallback.onInsertPanelClicked()
    }

    override fun onInsertExpandClicked() {
        // NYI
    }

    override fun onInsertDrawingClicked() {
        mediaToolbarCallback.onInsertDrawingClicked()
    }

    override fun onInsertFromCameraImagifyClicked(inputMethod: String) {
        mediaToolbarCallback.onInsertFromCameraImagifyClicked(inputMethod)
    }

    override fun onInsertAttachImagifyClicked(inputMethod: String) {
        mediaToolbarCallback.onInsertAttachImagifyClicked(inputMethod)
    }

    override fun onBlockTypeSelected(blockType: BlockType) {
        // NYI
    }

    override fun onLinkClicked() {
        // NYI
    }

    override fun onLinkOpen(linkData: HashMap<String, String>?) {
        // NYI
    }

    override fun onLinkEdit(trigger: EditorAnalyticsTracker.TriggerForLinkDialogCreation, linkData: HashMap<String, String>?) {
        // NYI
    }

    override fun onLinkRemove(inputMethodForUnlink: InputMethodForUnlink) {
        // NYI
    }

    override fun onIndentClicked() {
        // NYI
    }

    override fun onOutdentClicked() {
        // NYI
    }

    override fun onTextColorPickerClicked(index: Int, newColorString: String) {
        // NYI
    }

    override fun onBulletListClicked() {
        // NYI
    }

    override fun onOrderedListClicked() {
        // NYI
    }

    override fun onEmojiClicked() {
        // NYI
    }

    override fun onInsertLinkClicked(creationTrigger: EditorAnalyticsTracker.TriggerForLinkDialogCreation) {
        mediaToolbarCallback.onInsertLinkClicked(creationTrigger)
    }

    override fun onInsertStatusClicked() {
        // NYI
    }

    /**
     * Runs the block with the hub as receiver when media is enabled, relying on initMediaHub
     * having created it; otherwise only logs a warning.
     */
    private fun callIfMediaEnabled(function: MediaServicesHub.() -> Unit) {
        if (isMediaEnabled) {
            function(mediaServicesHub!!)
        } else {
            Sawyer.unsafe.w(TAG, "requested action on MediaServicesHub, however it is not enabled for the EditorLightView")
        }
    }

    /**
     * Replaces the selection with the trigger, adding a space when the character before the caret
     * is not whitespace. Example: "hi" with the caret at 2 becomes "hi @"; at position 0 or after
     * a space, no space is added.
     */
    private fun insertTrigger(trigger: String) {
        val position = selectionStart
        var replacement = trigger
        if (position > 0 && !Character.isWhitespace(text!![position - 1])) {
            replacement = " $replacement"
        }
        text!!.replace(position, selectionEnd, replacement)
    }

    /**
     *
     * A [TextWatcher] that, when [end] and [start] are >= 0, will apply [UrlMark] and emoji spans to
     * the edited text.
     *
     */
    private inner class Watcher : TextWatcher, InputFilter {
        /**
         * Range of the latest change, set by onTextChanged; -1 after afterTextChanged, which turns
         * off linkification until the next change.
         */
        private var start = 0
        private var end = 0

        /**
         * Batch fields hold the text, the selection end and the mark spans ending at the caret as
         * they stood when the batch began; onEndBatchEdit uses them and then resets them.
         */
        private var isInBatchEdit = false
        private var batchSelectionEnd = -1
        private var batchStartText: String? = null
        private val batchFinishedSpans = ArrayList<MarkSpan>()

        fun onBeginBatchEdit() {
            // Store additional information about batch edits so that parameters for MarkSpans
            // can be updated if that span was last closed during a batch edit.
            isInBatchEdit = true
            text?.run {
                batchStartText = toString()
                val currentSelectionStart = selectionStart
                batchSelectionEnd = selectionEnd
                val spansAtPosition = getSpans(currentSelectionStart, currentSelectionStart, MarkSpan::class.java)
                // Keeps only mark spans that end exactly at the caret, which are the ones that may
                // need to reach over text the keyboard inserts.
                spansAtPosition.filterTo(batchFinishedSpans) { getSpanEnd(it) == currentSelectionStart }
            }
        }

        fun onEndBatchEdit() {
            isInBatchEdit = false
            text?.also { spannable ->
                if (batchFinishedSpans.isNotEmpty() && spannable.length > batchStartText!!.length) {
                    val textAfterCursor = batchStartText!!.substring(batchSelectionEnd)
                    // Finds where inserted text ends by keeping the unchanged tail length.
                    // Example: "hello world" with the caret at 5 gives tail " world"; after
                    // inserting " there" the length is 17, so the new end is 17 - 6 = 11.
                    val endPositionNew = spannable.length - textAfterCursor.length

                    batchFinishedSpans.forEach { span ->
                        val spanStart = spannable.getSpanStart(span)
                        val spanEnd = spannable.getSpanEnd(span)
                        val flags = spannable.getSpanFlags(span)
                        // When the span now ends past that position and the text still ends with
                        // the old tail, its end is moved to the position; with the example, an end
                        // of 14 becomes 11.
                        if (endPositionNew < spanEnd && spannable.toString().endsWith(textAfterCursor)) {
                            // The insertion occurred at or after the end position of the span. Apply it to cover the new text.
                            // MarkSpans should not be empty spans (e.g. begin/end position is the same, flags unlikely to be SPAN_MARK_MARK).
                            spannable.setSpan(span, spanStart, endPositionNew, flags)
                        } else if (spanStart == spanEnd && spanStart >= 0) {
                            // Extend empty spans over the preceding character
                            spannable.setSpan(span, max(spanStart - 1, 0), spanEnd, flags)
                        }
                    }
                }
                // Zero-length marks are removed here, because afterTextChanged skips that step
                // while a batch is open.
                cleanUpZeroLengthMarks(spannable)
            }
            batchStartText = null
            batchFinishedSpans.clear()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // The start event fires once, on the first change at index 0 that adds characters.
            if (!isStartEventTracked && start == 0 && after > 0) {
                tracker.trackStarted()
                isStartEventTracked = true
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            sendTextUpdateEvent(s)
            this.start = start
            // Example: inserting "abc" at 5 gives start 5 and end 8; a pure deletion has count 0,
            // so end equals start.
            this.end = start + count
        }

        override fun afterTextChanged(s: Editable) {
            // Runs first, so broken mentions and emoji are gone before links are detected.
            removeEditedNonEditableSpans(s)

            if (start >= 0 && end >= 0) {
                // if no pasted links were applied, detect web and e-mail links in the text
                if (!s.setPastedLinks(start, end)) {
                    LinkifyCompat.addLinks(s, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
                }
            }
            // Reset so a later afterTextChanged without a matching onTextChanged does not reuse a
            // stale range.
            clearStartAndEnd()

            // Do not clean up empty spans found while applying spans from a batch edit, since we haven't yet
            // returned the EditText to a legal state (e.g. formatting spans coordinates are outside the bounds
            // of the text until we resume the batch edit)
            if (!isInBatchEdit) {
                cleanUpZeroLengthMarks(s)
            }

            // Called after each text change, inside or outside batch edits.
            contentChangedListener?.invoke()
        }

        private fun removeEditedNonEditableSpans(editable: Editable) {
            // Queries start to end - 1, but never below start, so a pure deletion still checks
            // spans at the deletion point.
            val nonEditableSpans = editable.getSpans(start, max(end - 1, start), NonEditableSpan::class.java)
            nonEditableSpans.forEach { nonEditableSpan ->
                val start = editable.getSpanStart(nonEditableSpan)
                val end = editable.getSpanEnd(nonEditableSpan)
                // Spans reaching outside the text are not touched, only logged as a wtf.
                if (start >= 0 && end <= editable.length) {
                    val subSequence = editable.subSequence(start, end)
                    // Once the covered text no longer matches, the whole span text is deleted, so
                    // a partly erased mention or emoji disappears entirely.
                    if (nonEditableSpan.hasBeenEdited(subSequence)) {
                        if (nonEditableSpan is EmojiSpan) {
                            tracker.trackDeleteEmoji()
                        } else if (nonEditableSpan is MentionSpan) {
                            tracker.trackDeleteMention()
                        }
                        editable.removeSpan(nonEditableSpan)
                        editable.delete(start, end)
                        // Restart the input otherwise we can have a non-editable span
                        // text in a weird state (cursor moves correctly only after clicking on the input).
                        this@EditorLightView.restartInput()
                    }
                } else {
                    Sawyer.safe.wtf(
                        TAG,
                        IllegalStateException(),
                        "Non-editable span of type $nonEditableSpan has indexes ($start, $end) outside the text's bounds (0, ${editable.length}).",
                    )
                }
            }
        }

        /**
         * Removes each mark span whose start equals its end.
         */
        private fun cleanUpZeroLengthMarks(editable: Editable) {
            editable.getSpans(0, editable.length, MarkSpan::class.java).forEach {
                if (editable.getSpanEnd(it) == editable.getSpanStart(it)) {
                    editable.removeSpan(it)
                }
            }
        }

        private fun clearStartAndEnd() {
            start = -1
            end = -1
        }

        /**
         * Returns null when nothing changes, which keeps the source as typed; otherwise returns a
         * copy with an emoji span over each cluster that is not inside a non-editable span and not
         * marked as an unknown emoji.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            var modified: SpannableStringBuilder? = null
            source.toEmojiCodePoints().forEach {
                val lastPoint = it[it.size - 1]
                if (source.outsideNonEditableSpans(lastPoint.end) && source.isNotFallback(lastPoint.end)) {
                    val startIndex = it[0].start
                    // Treats each cluster's last code point end as an inclusive index, so one is
                    // added for the exclusive span end.
                    val endIndex = lastPoint.end + 1
                    if (modified == null) {
                        modified = SpannableStringBuilder(source)
                    }
                    modified?.setEmojiSpan(source, startIndex, endIndex)
                }
            }
            return modified
        }

        private fun CharSequence.outsideNonEditableSpans(end: Int): Boolean = this.hasNoSpansOf(NonEditableSpan::class.java, end)

        private fun CharSequence.isNotFallback(end: Int): Boolean = this.hasNoSpansOf(UnknownEmojiMarker::class.java, end)

        private fun CharSequence.hasNoSpansOf(cls: Class<*>, end: Int): Boolean {
            // A plain CharSequence has no spans, so it passes the check.
            return (this !is Spanned) || this.getSpans(end, end, cls).let { it == null || it.isEmpty() }
        }

        private fun SpannableStringBuilder.setEmojiSpan(src: CharSequence, start: Int, end: Int) {
            // Exclusive-exclusive so text typed next to the emoji is not pulled into it; one
            // "keyboard" insert event is tracked per emoji.
            setSpan(src.subSequence(start, end).getEmojiSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tracker.trackInsertEmoji("keyboard")
        }

        private fun CharSequence.getEmojiSpan(): Any {
            // An emoji the provider finds by its fallback text becomes an EmojiSpan, which
            // requires the getter to return a drawable for its id; without a provider or a match,
            // a StandardEmojiMarker is used.
            return emojiProvider?.queryByFallback(toString())?.let { emoji ->
                val drawable: Drawable = emojiGetter.getDrawableById(emoji.id)!!
                EmojiSpan(drawable, toString(), emoji.id, emoji.fallback, emoji.shortName)
            } ?: StandardEmojiMarker()
        }
    }

    /**
     * Drawables whose callback is this view redraw the whole view.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // Turns the absolute uptime the drawable asks for into a delay from now.
        postDelayed(what, `when` - SystemClock.uptimeMillis())
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }

    override fun onBoldClicked(inputMethod: String) {
        switchMark(MarkType.STRONG)
        tracker.trackFormatted("strong", inputMethod)
    }

    override fun onItalicClicked(inputMethod: String) {
        switchMark(MarkType.EM)
        tracker.trackFormatted("italic", inputMethod)
    }

    override fun onUnderlineClicked(inputMethod: String) {
        switchMark(MarkType.UNDERLINE)
        tracker.trackFormatted("underline", inputMethod)
    }

    override fun onCodeClicked(inputMethod: String) {
        switchMark(MarkType.CODE)
        tracker.trackFormatted("code", inputMethod)
    }

    override fun onStrikeClicked(inputMethod: String) {
        switchMark(MarkType.STRIKE)
        tracker.trackFormatted("strike", inputMethod)
    }

    private fun switchMark(markType: MarkType) {
        // Skips when there is no valid selection, a reversed one or no text.
        if (selectionStart < 0 || selectionEnd < 0 || selectionStart > selectionEnd || text == null) {
            return
        }
        MarkSwitcher(context, selectionStart, selectionEnd).switch(markType, text!!)
        // Refreshes the toolbar with the spans under the selection after the mark changed.
        updateToolbarSelection(selectionStart, selectionEnd)
    }

    override fun onPickerEmojiSelected(emoji: Emoji) {
        // Replaces the current selection with the chosen emoji.
        emojiTypeahead.insertEmoji(emoji, text!!, selectionStart, selectionEnd)
        tracker.trackInsertEmoji("picker")
    }

    override fun onTypeaheaadEmojiInserted() {
        tracker.trackInsertEmoji("typeAhead")
    }

    override fun onTypeaheadEmojiInvoked() {
        tracker.trackEmojiTypeaheadInvoked()
    }

    /**
     * Unknown emoji markers are re-rendered even when the provider is null; the typeahead and
     * toolbar receive only a non-null provider.
     */
    fun setEmojiProvider(emojiProvider: EmojiProvider?) {
        this.emojiProvider = emojiProvider
        emojiProvider?.run {
            emojiTypeahead.setEmojiProvider(this)
            editorToolbar?.setEmojiProvider(this)
        }
        updateUnknownEmojis()
    }

    // Some unknown emojis might be already rendered if the emoji provider is set after text has been inserted
    private fun updateUnknownEmojis() {
        // Each marker's range is replaced by rendering its stored emoji content again, and the
        // marker span is then removed.
        text!!.getSpans(0, text!!.length, UnknownEmojiMarker::class.java).forEach { unknownEmojiMarker: UnknownEmojiMarker ->
            val start = text!!.getSpanStart(unknownEmojiMarker)
            val end = text!!.getSpanEnd(unknownEmojiMarker)
            val renderedEmoji = renderer.from(unknownEmojiMarker.emoji)
            text!!
                .replace(start, end, renderedEmoji)
                .removeSpan(unknownEmojiMarker)
        }
    }

    /**
     * The toolbar's mention state follows the typeahead; opening it and inserting a mention are
     * tracked separately.
     */
    override fun onMentionEnabledChanged(mentionEnabled: Boolean, mentionInserted: Boolean) {
        editorToolbar?.viewModel?.mentionActive = mentionEnabled
        if (mentionEnabled) {
            tracker.trackMentionTypeAheadInvoked()
        }
        if (mentionInserted) {
            tracker.trackInsertMention()
        }
    }

    /**
     * The mention typeahead gets the first chance to consume back, then the toolbar; false lets
     * the key continue.
     */
    override fun onBackKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (mentionTypeahead.onBackKey()) return true
        if (editorToolbar?.onBackKey() == true) return true
        return false
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val consume = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.paste -> {
                // Only after a paste are pasted spans reset on the text.
                text?.resetPastedSpans(context)
            }
        }
        return consume
    }

    fun setSelfMention(selfMention: Predicate<String>) {
        // The renderer's self-mention check, also used by the mention typeahead, comes from this
        // predicate.
        renderer.selfMention = SelfMentionPredicate(selfMention)
    }

    fun setConfiguration(configuration: Configuration) {
        // Replaces the flags after construction; no media hub is created or released here.
        contentTypesConfiguration = configuration
    }

    /**
     * Shows the keyboard, marks the mention as started from the toolbar for analytics and inserts
     * "@" at the caret.
     */
    override fun onMentionClicked() {
        showSoftKeyboard()
        tracker.setMentionInvokedFromToolbar()
        insertTrigger("@")
    }

    override fun onActionClicked() = toggleActionMode()

    override fun onDecisionClicked() = toggleDecisionMode()

    /**
     * Notifies the toolbar, hands the content to the listener and tracks the stop event, building
     * the document for each; clearing the flag lets the next session send its start event.
     */
    override fun onSubmitClicked() {
        editorToolbar?.viewModel?.onSubmitClicked()
        onSubmitListener?.invoke(content)
        tracker.trackStopped(content)
        isStartEventTracked = false
    }

    /**
     * The superclass runs first, then the watcher records its batch state.
     */
    override fun onBeginBatchEdit() {
        super.onBeginBatchEdit()
        textWatcher.onBeginBatchEdit()
    }

    override fun onEndBatchEdit() {
        super.onEndBatchEdit()
        textWatcher.onEndBatchEdit()
    }

    /**
     * A [SpanWatcher] that binds added spans to this [EditorLightView], replaces plain [URLSpan]s with
     * [UrlMark]s, keeps the hint in line with action and decision markers and reports content changes.
     */
    internal inner class EditorLightSpanWatcher : SpanWatcher {

        /**
         * Set while updateActionAndDecisionStates changes the hint, so a span event fired during
         * that change does not change it again.
         */
        private var recursive = false

        override fun onSpanAdded(text: Spannable, what: Any?, start: Int, end: Int) {
            (what as? MaximumWidthSpan)?.apply {
                // Span width is limited through a provider built on this view.
                setMaximumWidth(WidthProvider(this@EditorLightView)::invoke)
            }

            (what as? SpanLifecycle)?.apply {
                onAdded()
            }

            (what as? CallbackSpan)?.apply {
                // The span's drawable callback becomes this view, and onSpanRemoved sets it back
                // to null.
                setCallback(this@EditorLightView)
            }

            // Adding or removing a PlateSpan recomputes the hint and the toolbar's action and
            // decision states.
            if (what is PlateSpan) {
                updateActionAndDecisionStates(text)
            }
            // A plain URLSpan, such as one added by linkify, is replaced by a UrlMark with the
            // same range and flags; the removal and the new span each fire this watcher again.
            if (what is URLSpan && what !is UrlMark) {
                val flags = text.getSpanFlags(what)
                text.removeSpan(what)
                text.setSpan(UrlMark(what.url, null), start, end, flags)
            }
            spanChanged(what)
        }

        override fun onSpanRemoved(text: Spannable, what: Any?, start: Int, end: Int) {
            (what as? SpanLifecycle)?.apply {
                onRemoved()
            }

            (what as? CallbackSpan)?.apply {
                setCallback(null)
            }
            if (what is PlateSpan) {
                updateActionAndDecisionStates(text)
            }
            spanChanged(what)
        }

        private fun updateActionAndDecisionStates(text: Spannable) {
            // The hint shows only when neither marker kind exists. The && short-circuits, so the
            // decision disabler runs only when no action marker is present.
            val hint: CharSequence? =
                if (text.doIfNoSpans(ActionMarkerSpan::class.java, ActionModeDisabler(this@EditorLightView)) &&
                    text.doIfNoSpans(DecisionMarkerSpan::class.java, DecisionModeDisabler(this@EditorLightView))
                ) {
                    this@EditorLightView.editorHint
                } else {
                    null
                }
            doIfNotInRecursion { this@EditorLightView.hint = hint }
        }

        override fun onSpanChanged(text: Spannable, what: Any?, ostart: Int, oend: Int, nstart: Int, nend: Int) {
            // NYI
        }

        private fun spanChanged(what: Any?) {
            if (contentChangedListener == null) return // we are not listening, no need to track it

            // Anonymous and local classes have a null canonical name and are ignored.
            val packageName = what?.javaClass?.canonicalName

            // we are only interested if the span is not from Android or java packages, i.e. our custom spans
            if (packageName != null && !packageName.startsWith("android") && !packageName.startsWith("java")) {
                contentChangedListener?.invoke()
            }
        }

        /**
         * Runs the action only when no span of the class exists and returns whether it ran.
         */
        private fun Spannable.doIfNoSpans(cls: Class<*>, action: () -> Unit): Boolean {
            val found = getSpans(0, length, cls)
            if (found.isNullOrEmpty()) {
                action()
                return true
            }
            return false
        }

        /**
         * Runs the action only when not already inside one started here.
         */
        private fun doIfNotInRecursion(action: () -> Unit) {
            if (recursive.not()) {
                recursive = true
                action()
                recursive = false
            }
        }

        internal fun setHintIfDifferent(hint: CharSequence?) {
            // Calls setHint only when the value differs from the current hint.
            if (this@EditorLightView.hint != hint) {
                setHint(hint)
            }
        }
    }

    /**
     * Clamps value into min..max; example with max 8: 12 gives 8, -3 gives 0, 5 stays 5.
     */
    private fun inBounds(min: Int, max: Int, value: Int) = when {
        value < min -> min
        value > max -> max
        else -> value
    }

    /**
     * Parcels the document as Gson JSON together with selection and session flag.
     */
    private class SavedState : AbsSavedState {
        val gson = Gson()
        val content: Content
        val selectionStart: Int
        val selectionEnd: Int
        val isStartEventTracked: Boolean

        constructor(superState: Parcelable, content: Content, selectionStart: Int, selectionEnd: Int, isStartEventTracked: Boolean) : super(superState) {
            this.content = content
            this.selectionStart = selectionStart
            this.selectionEnd = selectionEnd
            this.isStartEventTracked = isStartEventTracked
        }

        constructor(source: Parcel) : super(source) {
            val json = source.readString()
            // Reads in the same order writeToParcel writes: JSON string, selection start,
            // selection end, flag byte.
            content = gson.fromJson(json, Content::class.java)
            selectionStart = source.readInt()
            selectionEnd = source.readInt()
            isStartEventTracked = source.readByte().toInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(gson.toJson(content))
            out.writeInt(selectionStart)
            out.writeInt(selectionEnd)
            // The flag is written as byte 1 or 0, and any non-zero byte reads back as true.
            out.writeByte(if (isStartEventTracked) 1.toByte() else 0.toByte())
        }

        companion object {

            /**
             * Parcelable requires this static CREATOR so the platform can rebuild the state from a
             * parcel.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(p: Parcel) = SavedState(p)
                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        private const val TAG = "EditorLight"

        /**
         * Appended by addMagicCharacter for action and decision modes; selection handling and text
         * export treat one trailing copy specially.
         */
        const val INVISIBLE_CHAR = '\u200E' // Non-printable Left-to-Right character

        /**
         * The MIME types accepted from the keyboard in onCreateInputConnection.
         */
        private const val IMAGE_PNG = "image/png"
        private const val IMAGE_GIF = "image/gif"
    }

    /**
     * Its renders add media configurations to the shared all list; getAllMedia reads the list
     * after rendering.
     */
    internal class MediaDetectorFactory(val all: MutableList<MediaItemConfiguration>) : RenderFactory {
        override fun createTypeRender(config: BaseRenderer): TypeRender = MediaDetectorRender(config, this)
    }

    internal class DocumentRender(config: BaseRenderer) : TypeRender(config) {
        private var content: Content? = null
        /**
         * Follows the base block-container result except while a child followed by a media group
         * is dispatched.
         */
        private var breakLine: Boolean = super.isBlockContainer()

        override fun from(out: Editable, content: Content) {
            // Holds the document only during from, so nextContentIsMediaGroup can look at its
            // children; calling dispatchToContent outside from finds null here.
            this.content = content
            super.from(out, content)
            this.content = null
        }

        override fun dispatchToContent(out: Editable, content: Content, start: Int, end: Int) {
            // While that child is dispatched, isBlockContainer reports false, and the base result
            // is restored right after.
            if (nextContentIsMediaGroup(start, end)) {
                breakLine = false
                super.dispatchToContent(out, content, start, end)
                breakLine = super.isBlockContainer()
            } else {
                super.dispatchToContent(out, content, start, end)
            }
        }

        private fun nextContentIsMediaGroup(start: Int, end: Int): Boolean {
            // Looks ahead only when start equals end - 2. Example: start 1 and end 3 check child
            // 2, and a MEDIAGROUP there turns the line break off.
            val nextContent: Content? = if (start == end - 2) {
                content!!.content!![end - 1]
            } else {
                null
            }
            return nextContent?.type == Type.MEDIAGROUP
        }

        override fun isBlockContainer(): Boolean = breakLine
    }

    private inner class ContentListener : OnReceiveContentListener {

        override fun onReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? {
            // Items with a URI become media uploads; the rest are returned so the platform handles
            // them as usual.
            val split = payload.partition { item -> item.uri != null }
            val uriContent = split.first
            uriContent?.run {
                val items = ArrayList<MediaUploadItem>()
                // Every item shares the clip description's label and its first MIME type, and the
                // size is given as 0.
                for (i in 0 until clip.itemCount) {
                    val uri = clip.getItemAt(i).uri
                    val description = clip.description
                    items.add(
                        MediaUploadItem(
                            uri,
                            getFilenameFromImageKeyboard(payload.linkUri, description.label.toString()),
                            0L,
                            description.getMimeType(0),
                        ),
                    )
                }
                // Inserts only when at least one URI item was found; insertMedia does nothing when
                // media is disabled.
                if (items.isNotEmpty()) {
                    insertMedia(items)
                }
            }
            return split.second
        }

        /**
         * Uses the last path segment of the keyboard's link URI, else the fallback. Example: a
         * link ending in "/cat.gif" gives "cat.gif"; a null link or an empty last segment gives
         * the clip label.
         */
        private fun getFilenameFromImageKeyboard(linkUri: Uri?, fallbackFileName: String): String {
            return if (linkUri == null) {
                fallbackFileName
            } else {
                var filename = linkUri.lastPathSegment
                if (filename == null || filename.isEmpty()) {
                    filename = fallbackFileName
                }
                filename
            }
        }
    }
}
