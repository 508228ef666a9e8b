/*
 * Shows a full-screen dialog that edits one ADF document with the native editor and returns the
 * result through callbacks. During onAttach, Dagger injection runs inject(), which reads
 * FullscreenAdfMeta from the arguments and creates the JiraEditorComponent. That component then
 * wraps the layout inflater's context and supplies the editor's dependencies, so injection must
 * finish before any view is made. The view model owns the editor state, and the toolbar follows
 * its undo/redo and submittable flows. Save sends the current document to onSave, while Close or
 * Back first ask for confirmation and then call onCancel.
 */
package com.atlassian.android.jira.core.features.issue.editor.fullscreen

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.atlassian.android.jira.core.base.databinding.FragmentAdfEditorBinding
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.editor.NativeEditor
import com.atlassian.jira.infrastructure.editor.toJsonString
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.servicelocator.DiContext
import com.atlassian.mobilekit.servicelocator.DiContextWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch

private const val ADF_META_KEY_EXTRA = "ADF_META_KEY_EXTRA"

class FullscreenAdfEditorFragment : AppCompatDialogFragment(), DiContext {
    private var onSave: ((adfContent: Content) -> Unit)? = null
    private var onCancel: (() -> Unit)? = null
    private var dismissConfirmationDialog: AlertDialog? = null

    private lateinit var jiraEditorComponent: JiraEditorComponent

    private var binding: FragmentAdfEditorBinding? = null

    private lateinit var adfMeta: FullscreenAdfMeta

    @Inject
    lateinit var viewModelProvider: Provider<FullScreenEditorViewModel>

    /**
     * Built through the injected provider only when the fragment's ViewModelStore has none, so the
     * same view model and its editor state outlive configuration changes.
     */
    private val viewModel: FullScreenEditorViewModel by viewModels {
        viewModelFactory {
            initializer { viewModelProvider.get() }
        }
    }

    override fun onAttach(context: Context) {

        // Runs before super.onAttach so that adfMeta and jiraEditorComponent are set before
        // onGetLayoutInflater and onCreateView read them.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The style and theme set here are what onCreateDialog reads back through theme.
        setStyle(STYLE_NO_FRAME, com.atlassian.android.jira.core.base.R.style.AppTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : AppCompatDialog(requireContext(), theme) {
            /**
             * Back does not close the dialog, because super is not called; the confirmation dialog
             * decides whether to leave.
             */
            @Deprecated("Deprecated in Java")
            @SuppressLint("MissingSuperCall")
            override fun onBackPressed() {
                showDismissConfirmation()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)

        binding.titleTb.run {
            setNavigationIcon(com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_close)
            setNavigationOnClickListener {
                showDismissConfirmation()
            }
            // The menu is inflated before the collectors below start, so findItem can locate the
            // undo, redo and save items.
            inflateMenu(com.atlassian.android.jira.core.base.R.menu.adf_editor_menu)

            // Undo and redo
            setupUndoRedoMenuItems(binding)
            setupSaveMenuItem(binding)
        }
        binding.editorTitle.setText(getResources().getString(com.atlassian.android.jira.core.base.R.string.editor_edit_field, adfMeta.title))
        // Save stores the document and closes without calling onCancel. Undo and redo act on the
        // view model's state. Any other id returns false and leaves the click unhandled.
        binding.titleTb.setOnMenuItemClickListener {
            when (it.itemId) {
                com.atlassian.android.jira.core.base.R.id.saveBtn -> {
                    saveContent()
                    dismiss()
                }
                com.atlassian.android.jira.core.base.R.id.menu_editor_undo -> {
                    viewModel.undo()
                }

                com.atlassian.android.jira.core.base.R.id.menu_editor_redo -> {
                    viewModel.redo()
                }

                else -> return@setOnMenuItemClickListener false
            }
            true
        }
    }

    private fun saveContent() {
        // Reads the live document from the shared AdfEditorState, serializes it to JSON and
        // re-parses it into Content for the listener.
        val adfContent = viewModel.state.value.doc
        saveContent(Content.fromJson(adfContent.toJsonString()))
    }

    private fun setupUndoRedoMenuItems(binding: FragmentAdfEditorBinding) {
        lifecycleScope.launch {
            // StateFlow delivers its current value first, so both items start disabled from the
            // initial false/false state and then follow each change.
            viewModel.undoRedoState.collect { state ->
                binding.titleTb.menu
                    .findItem(com.atlassian.android.jira.core.base.R.id.menu_editor_undo)
                    ?.disableMenuItem(state.isUndoEnabled)
                binding.titleTb.menu
                    .findItem(com.atlassian.android.jira.core.base.R.id.menu_editor_redo)
                    ?.disableMenuItem(state.isRedoEnabled)
            }
        }
    }

    private fun setupSaveMenuItem(binding: FragmentAdfEditorBinding) {
        lifecycleScope.launch {
            // Starts enabled from the initial true; any non-empty list of unsubmittable reasons
            // turns Save off.
            viewModel.contentSubmittableState.collect { contentSubmittableState ->
                binding.titleTb.menu
                    .findItem(com.atlassian.android.jira.core.base.R.id.saveBtn)
                    ?.disableMenuItem(contentSubmittableState)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAdfEditorBinding.inflate(inflater, container, false)
        // Needs binding set first, because the editor is placed in binding's editorView.
        initNativeEditor()

        return binding?.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).let {
            // Views inflated with this inflater get a context that carries jiraEditorComponent,
            // which requires injection in onAttach to have already run.
            it.cloneInContext(DiContextWrapper(it.context, jiraEditorComponent))
        }
    }

    /**
     * true enables the item with icon alpha 255; false disables it with alpha 127, since 127.5
     * truncates to 127.
     */
    private fun MenuItem.disableMenuItem(bool: Boolean) {
        this@disableMenuItem.isEnabled = bool
        this@disableMenuItem.icon?.alpha = if (bool) 255 else 127.5.toInt()
    }

    private fun initNativeEditor() {
        // Loads the meta's ADF string into the view model before state is read, so the composable
        // starts with that document; a null string leaves the empty document.
        viewModel.updateState(adfMeta.adfContent)
        val adfEditorState = viewModel.state.value

        binding?.editorView?.setContent {
            JiraTheme {
                // The same AdfEditorState object is passed in, so edits land in the view model's
                // state that saveContent later reads; onStateChange only refreshes the undo/redo
                // flags.
                NativeEditor(
                    adfEditorState = adfEditorState,
                    screenType = AnalyticsScreenTypes.viewIssue,
                    surfaceColor = JiraTheme.colors.surface,
                    issueIdOrKey = adfMeta.issueIdOrKey,
                    projectKey = adfMeta.projectKey,
                    placeholderText = stringFor(com.atlassian.android.jira.core.base.R.string.editor_edit_field_hint).value,
                    onStateChange = { state -> viewModel.updateUndoRedo(state) },
                    lifecycleOwner = viewLifecycleOwner,
                    dependencies = jiraEditorComponent.fullPageEditorDependencies,
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    onContentSubmittableChange = { viewModel.updateContentSubmittableState(it) }
                )
            }
        }
    }

    /**
     * Called by Dagger during AndroidSupportInjection.inject. A fragment built without newInstance
     * has no meta in its arguments and fails here with IllegalArgumentException.
     */
    @Inject
    fun inject(factory: JiraEditorComponent.Factory) {
        val fullscreenMeta: FullscreenAdfMeta =
            arguments?.getSerializable(ADF_META_KEY_EXTRA) as? FullscreenAdfMeta
                ?: throw IllegalArgumentException("ADF_META_KEY_EXTRA not found")

        this.adfMeta = fullscreenMeta
        this.jiraEditorComponent = factory.create()
    }

    fun saveContent(adfContent: Content) {
        // Does nothing when no listener has been set.
        onSave?.invoke(adfContent)
    }

    private fun showDismissConfirmation() {
        // Dismisses any earlier confirmation, so at most one is showing.
        dismissConfirmationDialog?.dismiss()
        dismissConfirmationDialog = MaterialAlertDialogBuilder(requireContext().asMaterial3(true))
            .setMessage(com.atlassian.android.jira.core.base.R.string.issue_move_back_while_editing_body)
            .setPositiveButton(com.atlassian.android.jira.core.base.R.string.issue_move_back_while_editing_leave) { _, _ ->
                dismiss()
                // Runs after dismiss(); the Stay button only closes the alert and leaves the
                // editor open.
                onCancel?.invoke()
            }
            .setNegativeButton(com.atlassian.android.jira.core.base.R.string.issue_move_back_while_editing_stay) { _, _ -> }
            .show()
    }

    override fun onDestroyView() {
        // Closes the confirmation alert along with the view, so it does not stay on screen once
        // the editor view is gone.
        dismissConfirmationDialog?.dismiss()
        super.onDestroyView()
        // Cleared after super so nothing refers to the destroyed view; onCreateView sets it again.
        binding = null
    }

    override fun getComponent(): JiraEditorComponent {
        return jiraEditorComponent
    }

    /**
     * The callbacks are held only in fields, not in the arguments, so an instance recreated by the
     * system has none until setListener is called again.
     */
    fun setListener(onSave: (adfContent: Content) -> Unit, onCancel: () -> Unit) {
        this.onSave = onSave
        this.onCancel = onCancel
    }

    companion object {
        fun newInstance(adfMeta: FullscreenAdfMeta): FullscreenAdfEditorFragment {
            return FullscreenAdfEditorFragment().apply {
                arguments = Bundle().apply {
                    // inject reads this meta back under the same key.
                    putSerializable(ADF_META_KEY_EXTRA, adfMeta)
                }
            }
        }
    }
}
