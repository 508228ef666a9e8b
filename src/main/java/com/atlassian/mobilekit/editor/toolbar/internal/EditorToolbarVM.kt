/*
 * Keeps the editor toolbar's UI state as one immutable EditorToolbarState snapshot held in
 * LiveData. Property setters and update methods change the toolbar by replacing the whole snapshot
 * with a modified copy. Editor callbacks feed selected node types, list toggles, mark toggles and
 * the text colour into the update methods. UI code reads state directly, or subscribes through
 * observeState and unsubscribes through detach. The nested state class is Parcelable so a saved
 * snapshot can come back as initialState, where applyConfig re-syncs the config-driven enabled
 * flags.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.EditorConfig
import com.atlassian.mobilekit.editor.analytics.EditorAnalyticsTracker
import com.atlassian.mobilekit.fabric.toolbar.Toggle
import com.atlassian.mobilekit.module.editor.content.MarkType

/**
 * The constructor needs an AdfEditorConfiguration that is actually an EditorConfig; the cast below
 * throws ClassCastException otherwise. A null initialState starts from the state class defaults.
 */
class EditorToolbarVM(initialState: EditorToolbarState? = null, config: AdfEditorConfiguration) {
    /**
     * MutableLiveData.setValue must run on the main thread, so every setter and update method here
     * has the same requirement.
     */
    private val _stateLiveData = MutableLiveData<EditorToolbarState>()
    val stateLiveData: LiveData<EditorToolbarState> = _stateLiveData
    /**
     * Optional analytics sink; while it is null, the tracking calls are skipped.
     */
    var tracker: EditorAnalyticsTracker? = null

    private var config = config as EditorConfig

    init {
        // Runs before any property can be read, which is what makes the non-null assertion in the
        // state getter hold. Example: a restored state whose emoji toggle was enabled, under a
        // config with emoji disabled, comes out with emoji.enabled false.
        _stateLiveData.value = (initialState ?: EditorToolbarState(this.config)).applyConfig(this.config)
    }

    /**
     * True while either list kind is active at the selection; indent and outdent are not
     * considered.
     */
    val listActivated: Boolean
        get() = state.bulletList.active || state.orderedList.active

    /**
     * Every assignment dispatches to active observers, even when the new snapshot equals the old
     * one, which is why the setters below compare first.
     */
    var state: EditorToolbarState
        get() = stateLiveData.value!!
        set(value) {
            _stateLiveData.value = value
        }

    var submitEnabled: Boolean
        get() = state.submitEnabled
        set(value) {
            // The equality guard avoids notifying observers with an unchanged snapshot; the other
            // boolean setters follow the same pattern.
            if (value != submitEnabled) state = state.copy(submitEnabled = value)
        }

    // insert menu
    var insertMenuOpened: Boolean
        get() = state.insertMenuOpened
        set(value) {
            if (value != insertMenuOpened) state = state.copy(insertMenuOpened = value)
        }

    var customToolbarVisible: Boolean
        get() = state.customToolbarVisible
        set(value) {
            if (value != customToolbarVisible) state = state.copy(customToolbarVisible = value)
        }

    var textStyleVisible: Boolean
        get() = state.textStyleVisible
        set(value) {
            if (value != textStyleVisible) {
                // Showing or hiding the text style menu also clears both sub-pickers, so it always
                // reopens at its top level, in a single dispatch.
                state = state.copy(
                    textStyleVisible = value,
                    textStyleColourSelectorActive = false,
                    textStyleHeaderPickerActive = false
                )
            }
        }

    var textStyleColourSelectorActive: Boolean
        get() = state.textStyleColourSelectorActive
        set(value) {
            if (value != textStyleColourSelectorActive) state = state.copy(
                textStyleColourSelectorActive = value
            )
        }

    var textStyleHeaderPickerActive: Boolean
        get() = state.textStyleHeaderPickerActive
        set(value) {
            if (value != textStyleHeaderPickerActive) state = state.copy(textStyleHeaderPickerActive = value)
        }

    var selectedTextStyle: BlockType
        get() = state.selectedTextStyle
        set(value) {
            if (value != selectedTextStyle) state = state.copy(selectedTextStyle = value)
        }

    var emojiActive: Boolean
        get() = state.emoji.active
        set(value) {
            // Copies the existing toggle so its name and enabled flag are kept and only active
            // changes.
            if (value != emojiActive) state = state.copy(emoji = state.emoji.copy(active = value))
        }

    /**
     * A null owner makes this a silent no-op. LiveData delivers the current snapshot to a new
     * observer once the owner is started, then every later assignment.
     */
    fun observeState(lifecycleOwner: LifecycleOwner?, observer: (EditorToolbarState) -> Unit) {
        lifecycleOwner?.let {
            _stateLiveData.observe(it) { state -> observer(state) }
        }
    }

    /**
     * Removes every observer registered for that owner on this LiveData, not only those added
     * through observeState.
     */
    fun detach(lifecycleOwner: LifecycleOwner?) {
        lifecycleOwner?.let { _stateLiveData.removeObservers(it) }
    }

    /**
     * Closes the innermost open layer first and returns true when the key was consumed. Example:
     * with the colour selector open inside the text style menu, the first press closes the
     * selector, the second closes the menu, and a third returns false if emoji is inactive.
     */
    fun onBackKey(): Boolean {
        return when {
            textStyleColourSelectorActive -> {
                textStyleColourSelectorActive = false; true
            }

            textStyleHeaderPickerActive -> {
                textStyleHeaderPickerActive = false; true
            }

            textStyleVisible -> {
                textStyleVisible = false; true
            }

            emojiActive -> {
                emojiActive = false; true
            }

            else -> false
        }
    }

    /**
     * Whatever the emoji state was, it ends inactive. Both changes go into one copy, so observers
     * get one update. Unlike the textStyleVisible setter, this path leaves the colour selector and
     * header picker flags as they were.
     */
    fun onTextStyleIconClicked() {
        // an active emoji picker is closed when the text style menu is toggled
        val emojiState = if (state.emoji.active) null else state.emoji
        state = state.copy(
            textStyleVisible = !textStyleVisible,
            emoji = emojiState ?: state.emoji.copy(active = false)
        )
        // Reads the value just written, so the event is logged only when the menu opens, not when
        // it closes.
        if (textStyleVisible) {
            tracker?.trackOpenedStyleMenu()
        }
    }

    /**
     * Analytics only; the toolbar state does not change.
     */
    fun onHeadingMenuTapped() {
        tracker?.trackOpenedHeadingMenu()
    }

    /**
     * Matches the editor's node type names, for example "blockquote" in lower case, while the
     * toggle keeps the name "blockQuote". Each call rebuilds all five toggles from this list,
     * with decision and action keeping the config's enabled flags.
     */
    fun updateSelectionState(selectedNodeTypes: List<String>) {
        // Example for link: ["paragraph", "paragraph"] gives a count of 2 and disables it, while
        // ["paragraph", "codeBlock"] keeps it enabled here, although linkEnabled() is still false
        // because the code block toggle is active.
        state = state.copy(
            decision = Toggle("decision", selectedNodeTypes.contains("decisionList"), config.isDecisionEnabled),
            action = Toggle("action", selectedNodeTypes.contains("taskList"), config.isActionEnabled),
            codeBlock = Toggle("codeBlock", selectedNodeTypes.contains("codeBlock")),
            blockQuote = Toggle("blockQuote", selectedNodeTypes.contains("blockquote")),
            link = Toggle("link", enabled = selectedNodeTypes.count { it == "paragraph" } < 2)
        )
    }

    /**
     * Picks toggles out by exact name. Unknown names are ignored, and for a repeated name the last
     * one wins. A kind absent from the list keeps its previous toggle, so passing only an
     * "ORDERED" toggle leaves the bullet, indent and outdent toggles unchanged.
     */
    fun updateListTogglesState(states: List<Toggle>) {
        var ordered: Toggle? = null
        var bullet: Toggle? = null
        var indent: Toggle? = null
        var outdent: Toggle? = null
        states.forEach {
            when (it.name) {
                "ORDERED" -> ordered = it
                "BULLET" -> bullet = it
                "INDENT_LIST" -> indent = it
                "OUTDENT_LIST" -> outdent = it
            }
        }
        state = state.copy(
            orderedList = ordered ?: state.orderedList,
            bulletList = bullet ?: state.bulletList,
            indentList = indent ?: state.indentList,
            outdentList = outdent ?: state.outdentList
        )
    }

    /**
     * Each incoming toggle is tested against both the mark types and the alignment types, so one
     * pass fills both groups. A name that maps to none of the listed values falls through both
     * else branches.
     */
    fun updateMarkStates(markToggles: List<Toggle>) {
        var bold: Toggle? = null
        var italic: Toggle? = null
        var code: Toggle? = null
        var underline: Toggle? = null
        var strike: Toggle? = null
        var alignLeft: Toggle? = null
        var alignCenter: Toggle? = null
        var alignRight: Toggle? = null

        markToggles.forEach { mark ->
            when (MarkType.from(mark.name)) {
                MarkType.STRONG -> bold = mark
                MarkType.EM -> italic = mark
                MarkType.CODE -> code = mark
                MarkType.UNDERLINE -> underline = mark
                MarkType.STRIKE -> strike = mark
                else -> Unit
            }

            when (AlignmentType.from(mark.name)) {
                AlignmentType.ALIGN_LEFT -> alignLeft = mark
                AlignmentType.ALIGN_CENTER -> alignCenter = mark
                AlignmentType.ALIGN_RIGHT -> alignRight = mark
                else -> Unit
            }
        }

        state = state.copy(
            bold = bold ?: state.bold,
            italic = italic ?: state.italic,
            code = code ?: state.code,
            underline = underline ?: state.underline,
            strike = strike ?: state.strike,
            alignLeft = alignLeft ?: state.alignLeft,
            alignCenter = alignCenter ?: state.alignCenter,
            alignRight = alignRight ?: state.alignRight
        )
    }

    /**
     * The colour is stored even when the selector is disabled, so it is still there if a later
     * call enables it.
     */
    fun updateTextColorPicker(color: Int, disabled: Boolean) {
        state = state.copy(
            textStyleColourSelectorEnabled = !disabled,
            textStyleColourSelected = color
        )
    }

    /**
     * As a constructor property, config takes part in equals, hashCode and copy, and each copy
     * carries the current config forward. The emoji, decision and action defaults read config at
     * construction, so their enabled flags start in line with it.
     */
    data class EditorToolbarState(
        private var config: EditorConfig,
        val insertMenuOpened: Boolean = false,

        // text style menu
        val textStyleVisible: Boolean = false,
        val textStyleColourSelectorActive: Boolean = false,
        val textStyleColourSelectorEnabled: Boolean = false,
        val textStyleColourSelected: Int = 0x00000000,
        val textStyleHeaderPickerActive: Boolean = false,
        private val textStyleToggles: List<Toggle> = emptyList(),
        val selectedTextStyle: BlockType = BlockType.NORMAL,

        private val mention: Toggle = Toggle("mention", false),
        val emoji: Toggle = Toggle("emoji", false, config.isEmojiEnabled),
        val decision: Toggle = Toggle("decision", false, config.isDecisionEnabled),
        val action: Toggle = Toggle("action", false, config.isActionEnabled),
        val codeBlock: Toggle = Toggle("codeBlock", false),
        val blockQuote: Toggle = Toggle("blockQuote", false),

        // list submenu
        val orderedList: Toggle = Toggle("ORDERED"),
        val bulletList: Toggle = Toggle("BULLET"),
        val indentList: Toggle = Toggle("INDENT_LIST"),
        val outdentList: Toggle = Toggle("OUTDENT_LIST"),

        // FORMAT PANEL
        val bold: Toggle = Toggle("STRONG"),
        val italic: Toggle = Toggle("EM"),
        val code: Toggle = Toggle("CODE"),
        val underline: Toggle = Toggle("UNDERLINE"),
        val strike: Toggle = Toggle("STRIKE"),

        // ALIGNMENT TOGGLES
        val alignLeft: Toggle = Toggle("ALIGN_LEFT"),
        val alignCenter: Toggle = Toggle("ALIGN_CENTER"),
        val alignRight: Toggle = Toggle("ALIGN_RIGHT"),

        val submitEnabled: Boolean = false,
        private val mediaVisible: Boolean = false,
        val customToolbarVisible: Boolean = false,

        val expanded: Boolean = true,
        private val link: Toggle = Toggle("link")
    ) : Parcelable {

        // Also writes the new config into this instance, not only into the returned copy. Only
        // emoji, decision and action have their enabled flags re-derived; their active flags are
        // kept.
        fun applyConfig(config: EditorConfig): EditorToolbarState {
            this.config = config
            return copy(
                emoji = emoji.copy(enabled = config.isEmojiEnabled),
                decision = decision.copy(enabled = config.isDecisionEnabled),
                action = action.copy(enabled = config.isActionEnabled)
            )
        }

        // A selection inside a code block disables link insertion whatever the link toggle says.
        fun linkEnabled(): Boolean = link.enabled && !codeBlock.active

        // Lists are blocked inside a code block, decision or action, and under any text style
        // other than NORMAL, such as a heading. Inside a quote they are blocked too, unless the
        // config allows list editing there.
        fun listEnabled(): Boolean {
           val listEnabledInQuote = !blockQuote.active || config.allowListEditingInQuotes
            return listEnabledInQuote && !codeBlock.active && !decision.active && !action.active && selectedTextStyle == BlockType.NORMAL
        }

        fun emojiEnabled(): Boolean = emoji.enabled && !codeBlock.active

        fun mentionEnabled(): Boolean = mention.enabled && !codeBlock.active

        // Zero means the parcel carries no file descriptors.
        override fun describeContents() = 0

        // The write order here is the wire format: createFromParcel reads the fields back in
        // exactly this sequence, so any field added or reordered must change both sides together.
        // Booleans are written as 1 or 0.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeSerializable requires the runtime EditorConfig to be Serializable, or writing
            // the parcel fails.
            parcel.writeSerializable(config)
            parcel.writeInt(if (insertMenuOpened) 1 else 0)
            parcel.writeInt(if (textStyleVisible) 1 else 0)
            parcel.writeInt(if (textStyleColourSelectorActive) 1 else 0)
            parcel.writeInt(if (textStyleColourSelectorEnabled) 1 else 0)
            parcel.writeInt(textStyleColourSelected)
            parcel.writeInt(if (textStyleHeaderPickerActive) 1 else 0)
            // A size prefix lets the reader know how many toggles follow.
            parcel.writeInt(textStyleToggles.size)
            textStyleToggles.forEach { parcel.writeParcelable(it, flags) }
            // The enum is written by name, so renaming a BlockType constant breaks restoring older
            // parcels.
            parcel.writeString(selectedTextStyle.name)
            parcel.writeParcelable(mention, flags)
            parcel.writeParcelable(emoji, flags)
            parcel.writeParcelable(decision, flags)
            parcel.writeParcelable(action, flags)
            parcel.writeParcelable(codeBlock, flags)
            parcel.writeParcelable(blockQuote, flags)
            parcel.writeParcelable(orderedList, flags)
            parcel.writeParcelable(bulletList, flags)
            parcel.writeParcelable(indentList, flags)
            parcel.writeParcelable(outdentList, flags)
            parcel.writeParcelable(bold, flags)
            parcel.writeParcelable(italic, flags)
            parcel.writeParcelable(code, flags)
            parcel.writeParcelable(underline, flags)
            parcel.writeParcelable(strike, flags)
            parcel.writeParcelable(alignLeft, flags)
            parcel.writeParcelable(alignCenter, flags)
            parcel.writeParcelable(alignRight, flags)
            parcel.writeInt(if (submitEnabled) 1 else 0)
            parcel.writeInt(if (mediaVisible) 1 else 0)
            parcel.writeInt(if (customToolbarVisible) 1 else 0)
            parcel.writeInt(if (expanded) 1 else 0)
            parcel.writeParcelable(link, flags)
        }

        // Reads fields in the same order writeToParcel wrote them. A null toggle hits a non-null
        // assertion and throws NullPointerException.
        class Creator : Parcelable.Creator<EditorToolbarState> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): EditorToolbarState {
                val config = parcel.readSerializable() as EditorConfig
                val insertMenuOpened = parcel.readInt() != 0
                val textStyleVisible = parcel.readInt() != 0
                val textStyleColourSelectorActive = parcel.readInt() != 0
                val textStyleColourSelectorEnabled = parcel.readInt() != 0
                val textStyleColourSelected = parcel.readInt()
                val textStyleHeaderPickerActive = parcel.readInt() != 0
                val textStyleTogglesSize = parcel.readInt()
                // The list is typed nullable because readParcelable may return null; the unchecked
                // cast below treats it as non-null without checking the elements.
                val textStyleToggles = ArrayList<Toggle?>(textStyleTogglesSize)
                repeat(textStyleTogglesSize) {
                    textStyleToggles.add(parcel.readParcelable(EditorToolbarState::class.java.classLoader))
                }
                // valueOf throws IllegalArgumentException if the stored name no longer matches a
                // constant.
                val selectedTextStyle = BlockType.valueOf(parcel.readString()!!)
                val mention = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val emoji = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val decision = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val action = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val codeBlock = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val blockQuote = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val orderedList = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val bulletList = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val indentList = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val outdentList = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val bold = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val italic = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val code = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val underline = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val strike = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val alignLeft = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val alignCenter = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val alignRight = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                val submitEnabled = parcel.readInt() != 0
                val mediaVisible = parcel.readInt() != 0
                val customToolbarVisible = parcel.readInt() != 0
                val expanded = parcel.readInt() != 0
                val link = parcel.readParcelable<Toggle>(EditorToolbarState::class.java.classLoader)!!
                // Rebuilds the snapshot without calling applyConfig. The view model's init applies
                // the current config when the result is passed in as initialState.
                return EditorToolbarState(
                    config = config,
                    insertMenuOpened = insertMenuOpened,
                    textStyleVisible = textStyleVisible,
                    textStyleColourSelectorActive = textStyleColourSelectorActive,
                    textStyleColourSelectorEnabled = textStyleColourSelectorEnabled,
                    textStyleColourSelected = textStyleColourSelected,
                    textStyleHeaderPickerActive = textStyleHeaderPickerActive,
                    textStyleToggles = textStyleToggles as List<Toggle>,
                    selectedTextStyle = selectedTextStyle,
                    mention = mention,
                    emoji = emoji,
                    decision = decision,
                    action = action,
                    codeBlock = codeBlock,
                    blockQuote = blockQuote,
                    orderedList = orderedList,
                    bulletList = bulletList,
                    indentList = indentList,
                    outdentList = outdentList,
                    bold = bold,
                    italic = italic,
                    code = code,
                    underline = underline,
                    strike = strike,
                    alignLeft = alignLeft,
                    alignCenter = alignCenter,
                    alignRight = alignRight,
                    submitEnabled = submitEnabled,
                    mediaVisible = mediaVisible,
                    customToolbarVisible = customToolbarVisible,
                    expanded = expanded,
                    link = link
                )
            }

            /**
             * The Parcelable contract requires this; it returns an array of the requested size
             * filled with nulls.
             */
            override fun newArray(size: Int): Array<EditorToolbarState?> = arrayOfNulls(size)
        }

        // Android looks up a static field named CREATOR through reflection, so JvmField is needed
        // for it to be found from the JVM side.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditorToolbarState> = Creator()
        }
    }
}
