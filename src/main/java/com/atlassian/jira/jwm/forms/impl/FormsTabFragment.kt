/*
 * Shows either a business project's forms or one form's fields in a single list, loaded from
 * FormsRepository in the view's lifecycle scope. openFormId picks which: load reads it, a tap on a
 * list row sets it and reloads, and handleBackPress clears it and reloads the list. It is kept in
 * the instance state, so a rotation keeps the same view. A text view serves as the list's empty
 * view and shows the loading, failure or empty text.
 */
package com.atlassian.jira.jwm.forms.impl

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A business project's forms: the list of its forms, or one form with the fields it asks for. A
 * form given in the arguments or tapped in the list is opened; back goes from it to the list.
 */
class FormsTabFragment : Fragment(), BackNavigationManager {

    @Inject
    lateinit var formsRepository: FormsRepository

    private var listView: ListView? = null
    private var messageView: TextView? = null
    private var loading: Job? = null

    /**
     * The form shown, or null while the list is.
     */
    private var openFormId: String? = null

    /**
     * Injection comes before super.onAttach, so formsRepository is set before any later callback
     * uses it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the arguments. A user who went back to the list stays on it after
        // a rotation, even when the arguments named a form.
        openFormId = if (savedInstanceState != null) {
            savedInstanceState.getString(KEY_OPEN_FORM_ID)
        } else {
            requireArguments().getString(ARG_FORM_ID)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_OPEN_FORM_ID, openFormId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val message = TextView(context)
        // The message shows whenever the list has no adapter or no rows, which load and show rely
        // on.
        val list = ListView(context).apply { emptyView = message }
        listView = list
        messageView = message
        return FrameLayout(context).apply {
            addView(list)
            addView(message)
            setOnApplyAppInsetsListener(updatePadding())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
        messageView = null
    }

    override fun handleBackPress(): Boolean {
        // Returns false while the list is shown, so the host handles back itself.
        if (openFormId == null) return false
        openFormId = null
        // Without a view the list is loaded when the view is made again.
        if (view != null) load()
        return true
    }

    private fun load() {
        // Cancelling the previous load stops a slower earlier response from replacing what is now
        // asked for. Clearing the adapter and listener brings back the message view, which now
        // shows loading.
        loading?.cancel()
        listView?.adapter = null
        listView?.onItemClickListener = null
        messageView?.setText(R.string.project_tab_loading)
        // Read once, so the coroutine loads the form chosen at launch even if openFormId changes
        // later.
        val formId = openFormId
        loading = viewLifecycleOwner.lifecycleScope.launch {
            try {
                if (formId == null) {
                    showForms(formsRepository.getForms(requireArguments().getLong(ARG_PROJECT_ID)))
                } else {
                    val (form, fields) = formsRepository.getForm(formId)
                    // The first row is the form's title and its description, blank when it has
                    // none, followed by one row per field marked required or optional.
                    show(
                        listOf(form.title to form.description.orEmpty()) +
                            fields.map {
                                it.name to getString(if (it.isRequired) R.string.jwm_forms_required else R.string.jwm_forms_optional)
                            }
                    )
                }
            } catch (e: Throwable) {
                e.nonFatalOrThrow()
                messageView?.setText(R.string.project_tab_load_failed)
            }
        }
    }

    private fun showForms(forms: List<BusinessForm>) {
        show(
            forms.map {
                // A disabled form shows the disabled text. An enabled one shows its description,
                // else its issue type's name, else nothing.
                it.title to if (it.enabled) it.description ?: it.issueTypeName.orEmpty() else getString(R.string.jwm_forms_disabled)
            }
        )
        // Positions index the same forms list the rows were built from.
        listView?.setOnItemClickListener { _, _, position, _ ->
            openFormId = forms[position].formId
            load()
        }
    }

    private fun show(rows: List<Pair<String, String>>) {
        val list = listView ?: return
        // Set before the adapter so that, with no rows, the empty view says empty rather than
        // loading. With no list the rows are dropped.
        messageView?.setText(R.string.project_tab_empty)
        list.adapter = SimpleAdapter(
            list.context,
            rows.map { mapOf(TITLE to it.first, DETAIL to it.second) },
            android.R.layout.simple_list_item_2,
            arrayOf(TITLE, DETAIL),
            intArrayOf(android.R.id.text1, android.R.id.text2)
        )
    }

    companion object {
        private const val ARG_PROJECT_ID = "projectId"
        private const val ARG_FORM_ID = "formId"
        private const val KEY_OPEN_FORM_ID = "openFormId"
        private const val TITLE = "title"
        private const val DETAIL = "detail"

        /**
         * formId may be null, which leaves the fragment on the list.
         */
        fun buildArguments(projectId: Long, formId: String?): Bundle =
            bundleOf(ARG_PROJECT_ID to projectId, ARG_FORM_ID to formId)
    }
}
