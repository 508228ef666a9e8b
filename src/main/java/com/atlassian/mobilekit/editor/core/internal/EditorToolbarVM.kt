/*
 * Holds the editor toolbar's UI state as one immutable EditorToolbarState snapshot inside a
 * LiveData, and turns toolbar events and editor updates into new snapshots. Every change goes
 * through the state property: a mutator copies the current snapshot with a few fields changed and
 * assigns it back, which notifies lifecycle-bound observers registered through observeState.
 * Configuration sets the enabled flags of the emoji, action and decision toggles at construction
 * and again whenever config is reassigned. The snapshot is Parcelable, so it can be saved and
 * later passed back in as the constructor's state argument. An optional tracker receives analytics
 * when menus or pickers are opened.
 */
package com.atlassian.mobilekit.editor.core.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import com.atlassian.mobilekit.fabric.toolbar.Toggle
import com.atlassian.mobilekit.module.editor.BlockType
import com.atlassian.mobilekit.module.editor.Configuration
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.ListActionType
import com.atlassian.mobilekit.module.editor.content.MarkType

class EditorToolbarVM(state: EditorToolbarState? = null, config: Configuration) {

    /**
     * The LiveData is seeded here, before any other member runs, so the state getter's non-null
     * assertion holds from construction on. A missing saved state falls back to defaults, and
     * either way config is applied on top.
     */
    private val stateLiveData = MutableLiveData<EditorToolbarState>().apply {
        value = (state ?: EditorToolbarState()).applyConfig(config)
    }

    /**
     * A property initializer writes the backing field directly, so the custom setter doesn't run
     * during construction. Only later reassignments re-derive the toggles from the new
     * configuration and publish the result.
     */
    var config: Configuration = config
        set(value) {
            field = value
            state = state.applyConfig(value)
        }

    var tracker: EditorAnalyticsTracker? = null

    /**
     * Toggle fields carry per-button state and are replaced through copy rather than changed in
     * place.
     */
    data class EditorToolbarState(
        val insertMenuOpened: Boolean = false,
        val textStyleVisible: Boolean = false,
        val textStyleToggles: List<Toggle> = listOf(),
        val selectedTextStyle: BlockType = BlockType.NORMAL,
        val mention: Toggle = Toggle("mention", false),
        val emoji: Toggle = Toggle("emoji", false),
        val decision: Toggle = Toggle("decision", false),
        val action: Toggle = Toggle("action", false),
        val codeBlock: Toggle = Toggle("codeBlock", false),
        val blockQuote: Toggle = Toggle("blockQuote", false),
        val orderedList: Toggle = Toggle(ListActionType.ordered.name),
        val bulletList: Toggle = Toggle(ListActionType.bullet.name),
        val indentList: Toggle = Toggle(ListActionType.indentList.name),
        val outdentList: Toggle = Toggle(ListActionType.outdentList.name),
        val bold: Toggle = Toggle(MarkType.STRONG.name),
        val italic: Toggle = Toggle(MarkType.EM.name),
        val code: Toggle = Toggle(MarkType.CODE.name),
        val underline: Toggle = Toggle(MarkType.UNDERLINE.name),
        val strike: Toggle = Toggle(MarkType.STRIKE.name),
        val submitEnabled: Boolean = false,
        val mediaVisible: Boolean = false,
        val customToolbarVisible: Boolean = false,
        val expanded: Boolean = true,
        val link: Toggle = Toggle("link")
    ) : Parcelable {
        /**
         * The compact editor's expand button shows while the toolbar is expanded.
         */
        val isExpandButtonEnabled: Boolean
            get() = expanded

        /**
         * Field order here is a wire format: createFromParcel reads values back strictly in this
         * order, so adding, removing or reordering a field needs the same change in both places.
         * Booleans are stored as 1 or 0 ints and the block type by its enum name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (insertMenuOpened) 1 else 0)
            parcel.writeInt(if (textStyleVisible) 1 else 0)
            // The count is written ahead of the toggles so the reader knows how many parcelables
            // to read before reaching the block type.
            parcel.writeInt(textStyleToggles.size)
            textStyleToggles.forEach { parcel.writeParcelable(it, flags) }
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
            parcel.writeInt(if (submitEnabled) 1 else 0)
            parcel.writeInt(if (mediaVisible) 1 else 0)
            parcel.writeInt(if (customToolbarVisible) 1 else 0)
            parcel.writeInt(if (expanded) 1 else 0)
            parcel.writeParcelable(link, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Returns a copy in which emoji follows isEmojiEnabled and both action and decision follow
         * isActionsAndDecisionsEnabled. Only those enabled flags change; every other field,
         * including the active flags, is kept.
         */
        fun applyConfig(config: Configuration): EditorToolbarState {
            val newEmoji = emoji.copy(enabled = config.isEmojiEnabled())
            val newAction = action.copy(enabled = config.isActionsAndDecisionsEnabled())
            return copy(
                emoji = newEmoji,
                decision = decision.copy(enabled = config.isActionsAndDecisionsEnabled()),
                action = newAction
            )
        }

        companion object CREATOR : Parcelable.Creator<EditorToolbarState> {
            override fun createFromParcel(parcel: Parcel): EditorToolbarState {
                return EditorToolbarState(
                    insertMenuOpened = parcel.readInt() != 0,
                    textStyleVisible = parcel.readInt() != 0,
                    textStyleToggles = with(parcel) {
                        // List(n) calls the lambda n times in order, reading exactly as many
                        // toggles as writeToParcel wrote after the count.
                        List(readInt()) { readParcelable(EditorToolbarState::class.java.classLoader) as Toggle }
                    },
                    selectedTextStyle = BlockType.valueOf(parcel.readString()!!),
                    mention = parcel.readParcelable(EditorToolbarState::class.java.classLoader),
                    emoji = parcel.readParcelable(EditorToolbarState::class.java.classLoader),
                    decision = parcel.readParcelable(EditorToolbarState::class.java.classLoader),
                    action = parcel.readParcelable(EditorToolbarState::class.java.classLoader),
                    codeBlock = parcel.readParcelable(EditorToolbarState::class.java.classLoader),
                    blockQuote = parcel.readParcelable(EditorToolbarState::class.java.classLoader),
                    orderedList = parcel.readParcelable(EditorToolbarState::class.java.classLoader),
                    bulletList = parcel.readParcelable(EditorToolbarState::class.java.classLoader),
                    indentList = parcel.readParcelable(EditorToolbarState::class.java.classLoader),
                    outdentList = parcel.readParcelable(EditorToolbarState::class.java.classLoader),
                    bold = parcel.readParcelable(EditorToolbarState::class.java.classLoader),
                    italic = parcel.readParcelable(EditorToolbarState::class.java.classLoader),
                    code = parcel.readParcelable(EditorToolbarState::class.java.classLoader),
                    underline = parcel.readParcelable(EditorToolbarState::class.java.classLoader),
                    strike = parcel.readParcelable(EditorToolbarState::class.java.classLoader),
                    submitEnabled = parcel.readInt() != 0,
                    mediaVisible = parcel.readInt() != 0,
                    customToolbarVisible = parcel.readInt() != 0,
                    expanded = parcel.readInt() != 0,
                    link = parcel.readParcelable(EditorToolbarState::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<EditorToolbarState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All mutators read and write through here. Setting it always pushes the value to LiveData,
     * whose setValue must run on the main thread and notifies active observers even when the new
     * snapshot equals the old one.
     */
    var state: EditorToolbarState
        get() = stateLiveData.value!!
        set(value) {
            stateLiveData.value = value
        }

    /**
     * With a null owner nothing is registered. The lambda is wrapped in a new Observer that
     * callers never see, so removeObserver can't reach it; it goes away through detach with the
     * same owner or when that owner's lifecycle is destroyed.
     */
    fun observeState(lifecycleOwner: LifecycleOwner?, observer: (EditorToolbarState) -> Unit) {
        lifecycleOwner?.let {
            stateLiveData.observe(lifecycleOwner, { state ->
                observer(state)
            })
        }
    }

    /**
     * Registers the caller's own Observer instance, which can later be passed to removeObserver.
     * As with any LiveData observer, it is called only while the owner is at least started, and it
     * gets the current snapshot once it becomes active.
     */
    fun observeState(lifecycleOwner: LifecycleOwner, observer: Observer<EditorToolbarState>) {
        stateLiveData.observe(lifecycleOwner, observer)
    }

    fun removeObserver(observer: Observer<EditorToolbarState>) {
        stateLiveData.removeObserver(observer)
    }

    /**
     * Drops every observer tied to this owner, whichever observeState overload added it. A null
     * owner does nothing.
     */
    fun detach(lifecycleOwner: LifecycleOwner?) {
        lifecycleOwner?.let {
            stateLiveData.removeObservers(lifecycleOwner)
        }
    }

    var insertMenuOpened: Boolean
        get() = state.insertMenuOpened
        set(value) {
            // The equality check keeps redundant assignments from publishing a new snapshot and
            // waking observers. The other simple setters below use the same guard.
            if (value != insertMenuOpened) {
                state = state.copy(insertMenuOpened = value)
            }
        }

    var textStyleVisible: Boolean
        get() = state.textStyleVisible
        set(value) {
            if (value != textStyleVisible) {
                state = state.copy(textStyleVisible = value)
            }
        }

    var selectedTextStyle: BlockType
        get() = state.selectedTextStyle
        set(value) {
            if (value != selectedTextStyle) {
                state = state.copy(selectedTextStyle = value)
            }
        }

    /**
     * Reports whether the back press was consumed, closing one panel per press with the text style
     * panel first. With both the text style panel and the emoji picker open, the first press hides
     * the text style panel and returns true, the second closes the picker, and a third returns
     * false.
     */
    fun onBackKey(): Boolean {
        return when {
            textStyleVisible -> {
                textStyleVisible = false
                true
            }
            emojiActive -> {
                emojiActive = false
                true
            }
            else -> false
        }
    }

    fun onTextStyleIconClicked() {
        // An open emoji picker gets closed, otherwise the emoji toggle is kept as it is
        val closeEmoji = if (state.emoji.active) null else state.emoji
        // The textStyleVisible read on the right still sees the old snapshot, so the panel flips.
        // When the picker was open, its replacement toggle also re-reads the emoji enabled flag
        // from config.
        state = state.copy(textStyleVisible = !textStyleVisible, emoji = closeEmoji ?: state.emoji.copy(active = false, enabled = config.isEmojiEnabled()))
        // This read sees the snapshot just assigned, so tracking fires only when the panel has
        // just opened, not when it closes.
        if (textStyleVisible) {
            tracker?.trackOpenedStyleMenu()
        }
    }

    /**
     * Handles the emoji the same way as the icon click, but the panel is always hidden and nothing
     * is tracked.
     */
    fun onTextStyleCloseIconClicked() {
        val closeEmoji = if (state.emoji.active) null else state.emoji
        state = state.copy(textStyleVisible = false, emoji = closeEmoji ?: state.emoji.copy(active = false, enabled = config.isEmojiEnabled()))
    }

    /**
     * Flips the picker and re-reads its enabled flag from config. The text style panel is left as
     * it is, and tracking follows the same open-only rule as the style menu.
     */
    fun onEmojiIconClicked() {
        state = state.copy(emoji = state.emoji.copy(active = !emojiActive, enabled = config.isEmojiEnabled()))
        if (emojiActive) {
            tracker?.trackOpenedEmojiPicker()
        }
    }

    fun onHeadingMenuTapped() {
        tracker?.trackOpenedHeadingMenu()
    }

    var mediaVisible: Boolean
        get() = state.mediaVisible
        set(value) {
            if (value != mediaVisible) {
                state = state.copy(mediaVisible = value)
            }
        }

    var customToolbarVisible: Boolean
        get() = state.customToolbarVisible
        set(value) {
            if (value != customToolbarVisible) {
                state = state.copy(customToolbarVisible = value)
            }
        }

    var submitEnabled: Boolean
        get() = state.submitEnabled
        set(value) {
            if (value != submitEnabled) {
                state = state.copy(submitEnabled = value)
            }
        }

    /**
     * Clears only the active flags of emoji, decision and action, in one published snapshot. Their
     * enabled flags, mention and all other fields stay as they were.
     */
    fun onSubmitClicked() {
        val newAction = state.action.copy(active = false)
        val newDecision = state.decision.copy(active = false)
        val newEmoji = state.emoji.copy(active = false)
        state = state.copy(
            emoji = newEmoji,
            decision = newDecision,
            action = newAction
        )
    }

    /**
     * Unlike the emoji, action and decision setters, this one leaves the mention toggle's enabled
     * flag untouched instead of re-reading it from config.
     */
    var mentionActive: Boolean
        get() = state.mention.active
        set(value) {
            if (value != mentionActive) {
                state = state.copy(mention = state.mention.copy(active = value))
            }
        }

    var emojiActive: Boolean
        get() = state.emoji.active
        set(value) {
            if (value != emojiActive) {
                state = state.copy(emoji = state.emoji.copy(active = value, enabled = config.isEmojiEnabled()))
            }
        }

    var actionActive: Boolean
        get() = state.action.active
        set(value) {
            if (value != actionActive) {
                state = state.copy(action = state.action.copy(active = value, enabled = config.isActionsAndDecisionsEnabled()))
            }
        }

    var decisionActive: Boolean
        get() = state.decision.active
        set(value) {
            if (value != decisionActive) {
                state = state.copy(decision = state.decision.copy(active = value, enabled = config.isActionsAndDecisionsEnabled()))
            }
        }

    /**
     * True when either list type is active; the indent and outdent toggles play no part.
     */
    val listActivated: Boolean
        get() = state.bulletList.active || state.orderedList.active

    /**
     * Replaces only the mark toggles present in the list, matched by MarkType. Absent types keep
     * their previous toggle, names of other types are ignored, and if a type appears twice the
     * later toggle wins. For a list holding a STRONG and an EM toggle, bold and italic are
     * replaced while code, underline and strike stay. A new snapshot is published even when
     * nothing changed.
     */
    fun updateMarkStates(markToggles: List<Toggle>) {
        var newBold: Toggle? = null
        var newItalic: Toggle? = null
        var newCode: Toggle? = null
        var newUnderline: Toggle? = null
        var newStrike: Toggle? = null

        markToggles.forEach { toggle ->
            when (MarkType.from(toggle.name)) {
                MarkType.STRONG -> newBold = toggle
                MarkType.EM -> newItalic = toggle
                MarkType.CODE -> newCode = toggle
                MarkType.UNDERLINE -> newUnderline = toggle
                MarkType.STRIKE -> newStrike = toggle
                else -> {}
            }
        }
        state = state.copy(
            bold = newBold ?: state.bold,
            italic = newItalic ?: state.italic,
            code = newCode ?: state.code,
            underline = newUnderline ?: state.underline,
            strike = newStrike ?: state.strike
        )
    }

    /**
     * Works like updateMarkStates, but matches the raw name string against the ListActionType
     * names. Unmatched toggles are skipped.
     */
    fun updateListTogglesState(states: List<Toggle>) {
        var newOrder: Toggle? = null
        var newBullet: Toggle? = null
        var newIndent: Toggle? = null
        var newOutdent: Toggle? = null

        states.forEach { toggle ->
            when (toggle.name) {
                ListActionType.ordered.name -> newOrder = toggle
                ListActionType.bullet.name -> newBullet = toggle
                ListActionType.indentList.name -> newIndent = toggle
                ListActionType.outdentList.name -> newOutdent = toggle
            }
        }
        state = state.copy(
            orderedList = newOrder ?: state.orderedList,
            bulletList = newBullet ?: state.bulletList,
            indentList = newIndent ?: state.indentList,
            outdentList = newOutdent ?: state.outdentList
        )
    }

    /**
     * Rebuilds the action, decision, codeBlock, blockQuote and link toggles from the selection's
     * node types instead of copying them, so they carry no earlier field values. Node names map to
     * toggles as taskList to action, decisionList to decision, codeBlock to codeBlock and
     * blockquote to blockQuote, each passed as the toggle's second argument. Mention, emoji, list
     * and mark toggles are untouched.
     */
    fun updateSelectionState(onSelection: OnSelection) {
        val newAction = Toggle("action", onSelection.nodeTypes.contains("taskList"))
        val newDecision = Toggle("decision", onSelection.nodeTypes.contains("decisionList"))
        val newCodeBlock = Toggle("codeBlock", onSelection.nodeTypes.contains("codeBlock"))
        val newBlockQuote = Toggle("blockQuote", onSelection.nodeTypes.contains("blockquote"))
        // Link stays enabled while the selection spans at most one paragraph. Node types of
        // paragraph and text give a count of 1 and enable it, while paragraph and paragraph give 2
        // and disable it.
        val newLink = Toggle("link", enabled = onSelection.nodeTypes.filter { it == "paragraph" }.size < 2)
        state = state.copy(decision = newDecision, action = newAction, codeBlock = newCodeBlock, blockQuote = newBlockQuote, link = newLink)
    }

    var expanded: Boolean
        get() = state.expanded
        set(value) {
            // Uses the same guard as the other setters, so isExpandButtonEnabled observers are
            // only notified on a real change.
            if (value != expanded) {
                state = state.copy(expanded = value)
            }
        }
}
