/*
 * Receives format, text, block-type and text-colour updates from the web editor through JavaScript
 * interface methods and passes each one to the attached FullEditorView on the UI thread. It also
 * keeps the latest format, block and colour payloads. injectDependencies attaches the editor and
 * onReleaseDependencies detaches it. restoreState then replays the kept payloads into the editor
 * that is attached next.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.editor.hybrid.internal.FullEditorView
import com.atlassian.mobilekit.fabric.toolbar.Toggle
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.hybrid.core.internal.Parser
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.BlockType
import com.google.gson.reflect.TypeToken

internal class TextFormattingBridge(
    private val parser: Parser,
) : BasicBridge() {

    override val name = "textFormatBridge"

    /**
     * Raw JSON of the last format states, kept even while no editor is attached so that
     * restoreState can replay it.
     */
    private var lastTextFormatStates: String? = null
    private var lastBlockName: String? = null
    private var lastColorData: String? = null
    private var editor: FullEditorView? = null
    /**
     * Maps each BlockType id to its enum value; a name with no matching id looks up as null.
     */
    private val blockStateMapById = BlockType.values().associateBy { it.id }

    /**
     * Only the editor is cleared; the kept payloads survive so a later restoreState can replay
     * them.
     */
    override fun onReleaseDependencies(released: Boolean) {
        editor = null
    }

    fun injectDependencies(
        editor: FullEditorView,
        lifecycleOwner: LifecycleOwner,
    ) {
        this.editor = editor
        // lifecycleOwner is not declared here, so it is a property inherited from BasicBridge.
        this.lifecycleOwner = lifecycleOwner
    }

    // Replays the last states received from the web view.
    fun restoreState() {
        // Replays in format, block, colour order; each call goes through runOnUiThread again and
        // stores its own payload again.
        lastTextFormatStates?.let {
            updateTextFormat(it)
        }
        lastBlockName?.let {
            updateBlockState(it)
        }
        lastColorData?.let {
            updateTextColor(it)
        }
    }

    @android.webkit.JavascriptInterface
    fun updateTextFormat(states: String) {
        // The web view calls these methods off the main thread, so editor access is deferred to
        // runOnUiThread.
        runOnUiThread {
            editor?.let { editor ->
                editor.onTextFormatStateChanged(parser.fromJson<List<Toggle>>(states, listOfMarkStatesType))
            }
            // Stored after the editor call, so a payload whose parsing throws is not kept.
            lastTextFormatStates = states
        }
    }

    @android.webkit.JavascriptInterface
    fun updateText(contentAsJson: String) {
        // Text changes are not kept and restoreState does not replay them.
        runOnUiThread {
            editor?.let { editor ->
                editor.onTextChanged(contentAsJson)
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun updateTextWithADFStatus(contentAsJson: String, isEmptyAdf: Boolean) {
        runOnUiThread {
            editor?.let { editor ->
                editor.onTextChanged(contentAsJson)
                // The listener gets the web side's empty-ADF flag together with the editor's own
                // submittable check; a null listener skips the call.
                editor.shouldEnableSubmitButtonListener?.invoke(isEmptyAdf, editor.isContentSubmittable())
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun updateBlockState(blockName: String) {
        runOnUiThread {
            try {
                editor?.let { editor ->
                    val blockTypeState = blockStateMapById[blockName]
                    // An unknown block name looks up as null, so the !! throws and the catch below
                    // logs a warning; lastBlockName then keeps its previous value.
                    editor.onBlockTypeStateChanged(blockTypeState!!)
                }
                // With no editor attached the name is kept without a lookup; an unknown one is
                // caught the same way when restoreState replays it.
                lastBlockName = blockName
            } catch (e: Exception) {
                Sawyer.safe.w("TextFormattingHub", "can't parse update block state payload")
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun updateTextColor(colorData: String) {
        runOnUiThread {
            editor?.let { editor->
                editor.onTextColorStateChanged(parser.fromJson<TextColorBridgeData>(colorData, TextColorBridgeData::class.java))
            }
            // Kept like the format states, only after the parsed data has reached the editor.
            lastColorData = colorData
        }
    }

    companion object {
        /**
         * The TypeToken keeps the List<Toggle> element type, which erasure would otherwise drop
         * when Gson deserializes.
         */
        private val listOfMarkStatesType = object : TypeToken<List<Toggle>>() {}.type
    }
}
