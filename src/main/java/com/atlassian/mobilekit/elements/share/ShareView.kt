/*
 * A FrameLayout that inflates the share screen, links a multi-select recipient field to a
 * suggestions list, and forwards toolbar, selection and suggestion events to an optional
 * ShareViewModel. The model drives the screen back through ShareViewContract. updateState applies
 * a whole ShareState to menu items, spinners, hint and messages. Other calls open the system
 * chooser, show snackbars or close. shareViewModel, closeListener and successFlagAnchor are set
 * from outside after construction. The model and listener are dropped again on detach.
 */
package com.atlassian.mobilekit.elements.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.mobilekit.elements.share.databinding.ShareViewBinding
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectView
import com.google.android.material.snackbar.Snackbar

class ShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ShareViewContract {

    /**
     * Attached to this view on inflation, and declared before init so the bound views exist when
     * init wires them.
     */
    private val binding = ShareViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigned in init only after the toolbar menu is inflated.
     */
    private val submitButton: MenuItem
    private val shareSheetButton: MenuItem

    var closeListener: (() -> Unit)? = null

    /**
     * Every forwarded event uses a safe call, so events that arrive while this is null are
     * dropped.
     */
    var shareViewModel: ShareViewModel? = null
    /**
     * The success snackbar is shown only when this is set.
     */
    var successFlagAnchor: View? = null

    fun setSuggestionDataSource(suggestionDataSource: MultiSelectView.SuggestionDataSource) {
        binding.multiSelectView.setSuggestionDataSource(suggestionDataSource)
    }

    init {

        val suggestionsAdapter = ShareRecyclerAdapter()

        binding.multiSelectView.setSuggestionsAdapter(suggestionsAdapter)
        suggestionsAdapter.setSelectionListener(binding.multiSelectView)
        // When the list contents change, the model receives the current query text and the new
        // items' identifiers, and the list scrolls back to the top so the first results are
        // visible.
        suggestionsAdapter.setItemsChangedListener { newData ->
            shareViewModel?.onSuggestionsChanged(binding.multiSelectView.getQueryText(), newData.map { x -> x.identifier })
            binding.recyclerView.smoothScrollToPosition(0)
        }

        binding.recyclerView.adapter = suggestionsAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Every change to the selected recipients lets the model re-validate the form.
        binding.multiSelectView.setItemsChangedListener { items ->
            shareViewModel?.validateForm(items)
        }

        binding.multiSelectView.setShouldCaptureKeyboard(true)

        // Must run before tinting and the findItem calls, since both read the inflated menu.
        binding.toolbar.inflateMenu(R.menu.menu_share)

        applyToolbarTint(binding.toolbar)
        shareSheetButton = binding.toolbar.menu.findItem(R.id.action_share_sheet)
        // Returning true marks the click as consumed.
        shareSheetButton.setOnMenuItemClickListener {
            shareViewModel?.onShareSheetButtonClicked()
            true
        }
        submitButton = binding.toolbar.menu.findItem(R.id.action_done)
        submitButton.setOnMenuItemClickListener {
            submitShare()
            true
        }

        binding.toolbar.setNavigationOnClickListener {
            closeListener?.invoke()
        }
    }

    /**
     * Applies the same tint list to the navigation icon, if there is one, and to every menu item
     * icon, so icon colours follow the selector's states, such as the disabled done button.
     */
    private fun applyToolbarTint(toolbar: Toolbar) {
        toolbar.navigationIcon?.let { icon ->
            setTintList(icon, R.color.menu_item_tint)
        }

        val menu: Menu = toolbar.menu
        for (i in 0 until menu.size()) {
            val menuItem: MenuItem = menu.getItem(i)
            setTintList(menuItem.icon, R.color.menu_item_tint)
        }
    }


    private fun setTintList(drawable: Drawable, @ColorRes tintColorId: Int) {
        val tintColor: ColorStateList? = AppCompatResources.getColorStateList(context, tintColorId)
        drawable.setTintList(tintColor)
    }

    /**
     * Reads the message text and selected items at call time. The failure snackbar's retry calls
     * this too, so a retry sends the current field contents.
     */
    private fun submitShare() {
        shareViewModel?.submitShare(binding.messageText.text.toString(), binding.multiSelectView.getSelectedItems())
    }

    /**
     * Applies every field of the state on each call, so repeating the same state leaves the screen
     * unchanged.
     */
    override fun updateState(state: ShareState) {

        shareSheetButton.isVisible = state.nativeShareVisible
        submitButton.isEnabled = state.submitEnabled
        // INVISIBLE keeps the indicator's space in the layout, unlike the GONE used elsewhere.
        binding.suggestionsLoading.visibility = when (state.suggestionsLoading) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }

        updateTitle(state.title)
        updateMessageFieldVisibility(state.messageFieldShown)
        updateLoadingSpinner(state.loading)
        updateMultiSelectHint(state.userTextFieldHint)
        updateAdminMessage(state.adminMessageShown)
        updateNoResultsMessage(state.noResultsMessage)
    }

    /**
     * The toolbar title is always the fixed share string, and the state's title is shown as the
     * subtitle.
     */
    private fun updateTitle(title: String) {
        binding.toolbar.title = context.getString(R.string.share)
        binding.toolbar.subtitle = title
    }

    private fun updateMessageFieldVisibility(shown: Boolean) {
        binding.messageText.visibility = when (shown) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    /**
     * Overlay and indicator appear together, and both input fields are disabled while loading.
     */
    private fun updateLoadingSpinner(loading: Boolean) {
        binding.overlaySheet.visibility = when (loading) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        binding.loadingIndicator.visibility = when (loading) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        binding.multiSelectView.isEnabled = !loading
        binding.messageText.isEnabled = !loading
    }

    private fun updateMultiSelectHint(hint: UserTextFieldHint) {
        @StringRes val hintRes = when (hint) {
            UserTextFieldHint.ENTER_NAME -> R.string.enter_name
            UserTextFieldHint.ENTER_NAME_OR_EMAIL -> R.string.enter_name_or_email
        }

        binding.multiSelectView.setHint(context.getString(hintRes))
    }

    /**
     * Text is set only when shown; hiding keeps whatever text was last set.
     */
    private fun updateAdminMessage(shown: Boolean) {
        if (shown) {
            binding.alertMessage.setText(R.string.admin_message)
        }
        binding.alertMessage.visibility = when (shown) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    private fun updateNoResultsMessage(message: NoResultsMessage) {
        when (message) {
            NoResultsMessage.NONE -> hideNoResultsMessage()
            NoResultsMessage.NO_RESULTS -> showNoResultsMessageWithText(R.string.no_results_found)
            NoResultsMessage.NO_RESULTS_ENTER_EMAIL -> showNoResultsMessageWithText(R.string.no_results_found_enter_email)
            else -> Unit
        }
    }

    /**
     * Fades from the current alpha to 1. hideNoResultsMessage resets alpha to 0, so each later
     * show fades in from transparent.
     */
    private fun showNoResultsMessageWithText(@StringRes text: Int) {
        binding.noResultsLayout.noResultsText.text = context.getString(text)
        binding.noResultsLayout.root.visibility = View.VISIBLE
        binding.noResultsLayout.root.animate().alpha(1f)
    }

    private fun hideNoResultsMessage() {
        binding.noResultsLayout.root.visibility = View.GONE
        binding.noResultsLayout.root.alpha = 0f
    }

    /**
     * Sends the url as plain text through the system chooser, whose title is the share_title
     * string formatted with title.
     */
    override fun openShareSheet(url: String, title: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }

        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_title, title)))
    }

    override fun focusUserTextField() {
        binding.multiSelectView.requestFocus()
    }

    @SuppressLint("ShowToast")
    override fun showSuccessMessage() {
        // Without an anchor nothing is shown.
        successFlagAnchor?.let {
            Snackbar.make(it, R.string.link_shared, Snackbar.LENGTH_SHORT).apply {
                setTextColor(it.resources.getColor(R.color.N0, null))
            }.show()
        }
    }

    override fun showFailureMessage() {
        // Anchored to this view and stays until dismissed or until retry resubmits.
        Snackbar.make(this, R.string.unable_to_share, Snackbar.LENGTH_INDEFINITE).apply {
            setTextColor(resources.getColor(R.color.N0, null))
            setAction(R.string.retry) { submitShare() }
            setActionTextColor(context.getColor(R.color.N0))
        }.show()
    }

    override fun close() {
        closeListener?.invoke()
    }

    /**
     * Clears the model and close listener. If the view is attached again, events are ignored until
     * they are set again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        shareViewModel = null
        closeListener = null
    }
}
