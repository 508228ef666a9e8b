/*
 * Shows a full-screen dialog where the user edits a link's display text and URL, and can pick a
 * URL from search results, then hands the result to a shared view model. The starting text, URL
 * and smart-link flag come in through the arguments bundle built by newInstance and createBundle.
 * onViewCreated sets up the analytics session, header, edit fields and search list in that order.
 * Saving goes through handleTextInputAndSave, which checks the URL, calls selectLink, sets
 * isSaving and dismisses; an invalid URL shows an inline error instead. onDismiss uses isSaving
 * and the activity's configuration-change state to decide whether to notify the listener, track a
 * dismissal and clear cached search results.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import com.atlassian.mobilekit.androidextensions.DefaultTextWatcher
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.editor.analytics.EditorAnalyticsTracker
import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.editor.toolbar.databinding.EditorLinkDialogBinding
import com.atlassian.mobilekit.editor.toolbar.internal.link.data.LinkDialogDataViewModel
import com.atlassian.mobilekit.editor.toolbar.internal.link.data.LinkSearchDataList
import com.atlassian.mobilekit.editor.toolbar.internal.link.data.SearchResultItem
import com.atlassian.mobilekit.editor.toolbar.internal.link.data.SelectedLinkData
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.fabric.fragment.FullScreenDialogFragment
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.text.RegexOption
import com.atlassian.mobilekit.editor.core.R as CoreR
import com.atlassian.mobilekit.module.atlaskit.R as AtlaskitR

/**
 * Both constructor parameters have defaults, so the class also has a no-argument constructor. An
 * instance built that way gets its model in onViewCreated and its session id in setupAnalytics.
 */
internal class LinkDialogFragment(
    private var searchSessionId: String = "",
    private var model: LinkDialogDataViewModel? = null
) : FullScreenDialogFragment<EditorLinkDialogBinding>(EditorLinkDialogBinding::inflate) {

    /**
     * Returns an empty string on a default-constructed instance until setupAnalytics has run.
     */
    fun getSearchSessionId(): String = searchSessionId

    private val argText: String?
        get() = arguments?.getString(ARG_TEXT_FIELD)

    private val argUrl: String?
        get() = arguments?.getString(ARG_LINK_FIELD)

    /**
     * False when there are no arguments or the key is absent.
     */
    private val argIsSmartLink: Boolean
        get() = arguments?.getBoolean(ARG_IS_SMARTLINK_FIELD) == true

    /**
     * Reads the name field as typed, without trimming, unlike linkField.
     */
    private var textField: String
        get() = binding.nameTextField.text
        set(value) {
            binding.nameTextField.text = value
        }

    /**
     * The getter trims, so leading or trailing spaces never reach validation or the model. The
     * setter writes the value unchanged.
     */
    private var linkField: String
        get() = binding.linkTextField.text.trim()
        set(value) {
            binding.linkTextField.text = value
        }

    /**
     * Kept in the arguments bundle, so the flag is restored with the arguments after recreation.
     * With no arguments the getter returns false and the setter does nothing.
     */
    private var focusInitialised: Boolean
        get() = arguments?.getBoolean(ARG_FOCUS_INITIALIZED, false) ?: false
        set(value) {
            arguments?.putBoolean(ARG_FOCUS_INITIALIZED, value)
        }

    /**
     * Set only on a successful save and read by onDismiss to tell a save from a cancel.
     */
    private var isSaving = false

    private var onDismissListener: (() -> Unit)? = null

    /**
     * Set in onAttach and cleared on save, after which onDismiss reads a missing activity.
     */
    private var weakActivity: WeakReference<Activity>? = null

    fun setOnDismissListener(onDismissListener: (() -> Unit)?) {
        this.onDismissListener = onDismissListener
    }

    /**
     * Accepts a valid URL, or an empty URL together with an empty name. The URL defaults to the
     * trimmed link field; a tapped search result passes its own URL.
     */
    internal fun handleTextInputAndSave(context: Context, url: String = linkField) {
        if (isValidUrl(url) || (url.isEmpty() && textField.isEmpty())) {
            val displayText = when {
                // Need to compare the arg url with the url here. If they are different, it means user edits the url.
                // So if the user edits the url and the display text is the same as the arg text and the arg text is a smartlink, we should set the display text to empty.
                // Otherwise the smartlink will override the user's edit.
                (argUrl != url && textField == argText && argIsSmartLink) -> ""
                else -> textField
            }
            // The third flag is true only when the dialog opened with no URL and a non-empty one
            // is saved. The fourth is true when the name differs from argText, and the fifth when
            // the URL differs from argUrl.
            model?.selectLink(
                SelectedLinkData(
                    displayText,
                    url,
                    argUrl.isNullOrEmpty() && url.isNotEmpty(),
                    argText != textField,
                    argUrl != url
                )
            )
            // With the reference cleared, onDismiss falls back to treating the activity as
            // changing configurations. Together with isSaving, that skips the dismiss listener and
            // tracking but still resets search results.
            weakActivity?.clear()
            // Must be set before dismiss(), because onDismiss reads it.
            isSaving = true
            dismiss()
        } else {
            // Builds the error text: an ImageSpan over a single leading space (range 0 to 1), then
            // the message. The result is wrapped in an immutable SpannedString.
            val errorIcon = ImageSpan(context, R.drawable.ic_link_invalid)
            val spannableString = SpannableStringBuilder()
                .apply {
                    val spanStart = length
                    append(" ")
                    setSpan(errorIcon, spanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(context.getString(CoreR.string.editor_link_error_message))
                }.let {
                    SpannedString(it)
                }
            // The watcher added in setupEditViews clears this error on the next edit of the link
            // field.
            binding.linkTextField.error = spannableString
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null only when the instance was built without a model.
        if (model == null) {
            model = LinkDialogDataViewModel.get(view.context)
        }
        // setupEditViews fills the link field before setupSearchList adds its watcher, so the
        // initial URL does not start a search query.
        setupAnalytics(savedInstanceState)
        setupHeader(view.context)
        setupEditViews(view.context)
        setupSearchList(view.context)
    }

    private fun setupAnalytics(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // A saved id takes priority over the constructor value; a random id is used if the key
            // is missing.
            searchSessionId = savedInstanceState.getString(KEY_SESSION_ID, UUID.randomUUID().toString())
        }
        // Empty only for a default-constructed instance with no saved state.
        if (searchSessionId.isEmpty()) {
            searchSessionId = UUID.randomUUID().toString()
        }
    }

    private fun setupSearchList(context: Context) {
        // Search is wired only when a model exists and has searching enabled; otherwise the list's
        // visibility is left as the layout sets it. A tap saves at once with the result's URL,
        // while a long press only fills the field.
        model?.takeIf { it.searchEnabled }?.also { viewModel ->
            val searchAdapter = LinkDialogSearchAdapter(
                onItemSelected = { searchResult: SearchResultItem ->
                    handleTextInputAndSave(context, searchResult.url)
                    viewModel.analyticsTracker?.trackLinkDialogSelectedSearchResult(
                        searchSessionId = searchSessionId,
                        resultCount = viewModel.dataList.size,
                        selectedResultId = searchResult.id,
                        selectedRelativePosition = getSearchResultItemPosition(searchResult, viewModel.dataList)
                    )
                },
                onItemLongPressed = { searchResult: SearchResultItem -> handleLinkLongPress(searchResult, viewModel) }
            ).apply {
                submitList(this@LinkDialogFragment, viewModel.dataList)
            }
            binding.searchRecyclerView.adapter = searchAdapter
            // Each change to the link field sends the untrimmed text as a query, or null when the
            // editable is null.
            binding.linkTextField.textInputEditText.addTextChangedListener(
                DefaultTextWatcher(
                    afterTextChanged = { editable: Editable? ->
                        viewModel.querySearchResults(editable?.toString())
                    }
                )
            )
            binding.searchRecyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the URL field without saving. If the name still equals an unchanged smart-link text,
     * it is emptied so the old text is not saved with the new URL.
     */
    private fun handleLinkLongPress(searchResult: SearchResultItem, viewModel: LinkDialogDataViewModel) {
        linkField = searchResult.url
        // Need to compare text argument which is the text in the content with the text in textField here.
        // If text in content is a smartlink but user has changed it to plain text we should also set it to plain text.
        if (argIsSmartLink && textField == argText) {
            textField = ""
        }
        viewModel.analyticsTracker?.trackLinkDialogSelectedSearchResult(
            searchSessionId = searchSessionId,
            resultCount = viewModel.dataList.size,
            selectedResultId = searchResult.id,
            selectedRelativePosition = getSearchResultItemPosition(searchResult, viewModel.dataList)
        )
    }

    /**
     * Position of the first entry with the same URL, or -1 if none matches. For example, a URL
     * listed at indexes 2 and 5 always reports 2.
     */
    private fun getSearchResultItemPosition(searchResult: SearchResultItem?, itemList: LinkSearchDataList): Int {
        return itemList.indexOfFirst { it.url == searchResult?.url }
    }

    private fun setupEditViews(context: Context) {
        binding.linkTextField.textInputEditText.apply {
            // The Next action moves on to the name field. The no-extract flag stops the
            // full-screen landscape editor from covering the dialog.
            imeOptions = EditorInfo.IME_ACTION_NEXT.or(EditorInfo.IME_FLAG_NO_EXTRACT_UI)
            isSingleLine = true
            setText(argUrl)
            addTextChangedListener(
                DefaultTextWatcher(
                    afterTextChanged = { _: Editable? ->
                        binding.linkTextField.error = null
                    }
                )
            )
            // Only the start padding changes; the other sides keep their current values.
            setPaddingRelative(
                context.getDimenPixels(R.dimen.link_dialog_text_field_icon_padding),
                paddingTop,
                paddingEnd,
                paddingBottom
            )
        }
        binding.linkTextField.setErrorIcon(AtlaskitR.drawable.ak_ic_error)

        // The clear button is looked up by id so that it can be tinted.
        binding.linkTextField.findViewById<ImageButton>(R.id.clearableTextFieldClearButton).imageTintList =
            ColorStateList.valueOf(context.getColorFromAttributes(AtlaskitR.attr.editorTextFieldClearButtonColor))

        // Once more we avoid populating the name field if it is a default placeholder.
        val nameFieldText: String? = when (argText) {
            argUrl ->
                // check if is smartlink and name was retrieved from url
                if (argIsSmartLink) argText else ""
            else -> argText
        }

        binding.nameTextField.textInputEditText.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE.or(EditorInfo.IME_FLAG_NO_EXTRACT_UI)
            isSingleLine = true
            setText(nameFieldText)
            // The Done action on the name field saves with the trimmed link field. Returning true
            // consumes the action.
            setOnEditorActionListener { view, _, _ ->
                handleTextInputAndSave(view.context)
                true
            }
            setPaddingRelative(
                context.getDimenPixels(R.dimen.link_dialog_text_field_icon_padding),
                paddingTop,
                paddingEnd,
                paddingBottom
            )
        }
        // The clear button is looked up by id so that it can be tinted.
        binding.nameTextField.findViewById<ImageButton>(R.id.clearableTextFieldClearButton).imageTintList =
            ColorStateList.valueOf(context.getColorFromAttributes(AtlaskitR.attr.editorTextFieldClearButtonColor))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        weakActivity = WeakReference(activity)
    }

    override fun onResume() {
        super.onResume()
        // Runs once per dialog because the flag is stored in the arguments. Focus goes to the link
        // field when the URL is null or empty, else to the name field when the text is null or
        // empty, else back to the link field.
        if (!focusInitialised) {
            val argumentUrl = argUrl
            val argumentText = argText
            val editTextFocused: SecureTextInputEditText = when {
                argumentUrl == null || argumentUrl.isEmpty() -> binding.linkTextField.textInputEditText
                argumentText == null || argumentText.isEmpty() -> binding.nameTextField.textInputEditText
                else -> binding.linkTextField.textInputEditText
            }
            // Posting delays showing the keyboard until the view has processed its pending layout.
            editTextFocused.post { editTextFocused.showSoftKeyboard() }
            focusInitialised = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored by setupAnalytics, so a recreated dialog keeps the same search session.
        outState.putString(KEY_SESSION_ID, searchSessionId)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A missing activity counts as changing configurations, so the listener and dismiss
        // tracking are skipped.
        val isChangingConfigurations = weakActivity?.get()?.isChangingConfigurations ?: true
        // Cancel via the close button runs the listener, tracks the dismissal and resets results.
        // A rotation does none of these and keeps results cached. A save only resets results.
        if (!isSaving && !isChangingConfigurations) {
            onDismissListener?.invoke()
            model?.analyticsTracker?.trackDismissLinkDialog(searchSessionId)
        }

        // If user saves data or does not intend to change configuration we clean search results.
        // Otherwise we keep them in cache for the process of re-creation.
        if (isSaving || !isChangingConfigurations) {
            model?.resetSearchResults()
        }
        super.onDismiss(dialog)
    }

    private fun setupHeader(context: Context) {
        with(binding.headerToolbar) {
            setNavigationIcon(AtlaskitR.drawable.ak_cross)
            navigationIcon?.setTint(context.getColorFromAttributes(AtlaskitR.attr.editorCoreToolbarButton))
            // Closing this way dismisses without saving, so onDismiss treats it as a cancel.
            setNavigationOnClickListener { dismiss() }
            setNavigationContentDescription(CoreR.string.editor_link_dialog_close_button_content_description)
        }
        // Uses the default URL, which is the trimmed link field.
        binding.saveButton.setOnClickListener { handleTextInputAndSave(context) }
    }

    companion object {
        private const val ARG_TEXT_FIELD = "key_text"
        private const val ARG_LINK_FIELD = "key_url"
        private const val ARG_IS_SMARTLINK_FIELD = "key_is_smartlink"
        private const val KEY_SESSION_ID = "key_session_id"
        private const val ARG_CALLBACK_VIEW_ID = "key_callback_view_id"
        private const val ARG_FOCUS_INITIALIZED = "focusInitialised"

        /**
         * Scheme and prefix patterns checked case-insensitively by isValidUrl; "^/" accepts
         * relative paths and "^#" accepts anchors.
         */
        private val WHITELISTED_URL_PATTERNS = arrayOf(
                "^https?://",
                "^ftps?://",
                "^/",
                "^mailto:",
                "^skype:",
                "^callto:",
                "^facetime:",
                "^git:",
                "^irc6?:",
                "^news:",
                "^nntp:",
                "^feed:",
                "^cvs:",
                "^svn:",
                "^mvn:",
                "^ssh:",
                "^scp://",
                "^sftp://",
                "^itms:",
                "^notes:",
                "^hipchat://",
                "^sourcetree:",
                "^urn:",
                "^tel:",
                "^xmpp:",
                "^telnet:",
                "^vnc:",
                "^rdp:",
                "^whatsapp:",
                "^slack:",
                "^sips?:",
                "^magnet:",
                "^#"
        )

        /**
         * An empty string matches neither check, which is why handleTextInputAndSave allows the
         * empty case separately. With case ignored, "MAILTO:x" passes through the mailto prefix.
         */
        internal fun isValidUrl(url: String): Boolean {
            // Either the whole string is a web URL per Patterns.WEB_URL, or one listed prefix
            // matches. '^' anchors only at the start of the whole string, not after a line break.
            // Each pattern is compiled again on every call.
            return Patterns.WEB_URL.matcher(url).matches() ||
                WHITELISTED_URL_PATTERNS.any { pattern ->
                    pattern.toRegex(setOf(RegexOption.IGNORE_CASE)).containsMatchIn(url)
                }
        }

        fun newInstance(
            editorViewId: Int,
            text: String?,
            url: String?,
            nodeTypes: List<String>?,
            context: Context,
            cloudConfig: CloudConfig,
            analyticsTracker: EditorAnalyticsTracker?,
            enableSearch: Boolean,
            usev3RecentsApi: Boolean
        ): LinkDialogFragment {
            // The same new id goes to both the view model and the fragment, so their analytics
            // share one session.
            val searchSessionId = UUID.randomUUID().toString()
            val viewModel = LinkDialogDataViewModel.from(
                context,
                cloudConfig,
                analyticsTracker,
                searchSessionId,
                enableSearch,
                usev3RecentsApi
            )
            // A null node list means the link is not a smart link.
            val isSmartLink = nodeTypes?.contains("inlineCard") ?: false

            return LinkDialogFragment(
                searchSessionId = searchSessionId,
                model = viewModel
            ).apply {
                arguments = createBundle(
                    editorViewId,
                    text,
                    url,
                    isSmartLink
                )
            }
        }

        internal fun createBundle(
            editorViewId: Int,
            text: String?,
            url: String?,
            isSmartLink: Boolean
        ): Bundle {
            // Capacity matches the four entries put below.
            return Bundle(4).apply {
                putInt(ARG_CALLBACK_VIEW_ID, editorViewId)
                putString(ARG_TEXT_FIELD, text)
                putString(ARG_LINK_FIELD, url)
                putBoolean(ARG_IS_SMARTLINK_FIELD, isSmartLink)
            }
        }
    }
}
