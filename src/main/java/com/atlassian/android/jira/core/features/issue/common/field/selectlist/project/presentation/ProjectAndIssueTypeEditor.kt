/*
 * Drives the create-issue editor that picks a project and an issue type together. initEditor
 * inflates the layout, and bindEditor then loads the starting pair from the existing edit, wires
 * the two rows to bottom-sheet pickers and registers this editor as the callback of pickers
 * already showing. Picker callbacks update the shared selection fields and the bound views. They
 * then report the pair to the parent FieldView as an incomplete edit. Changing project may
 * auto-pick an issue type or open the issue-type sheet.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFieldEditorProjectAndIssueTypeBinding
import com.atlassian.android.jira.core.common.internal.util.android.findFragmentByTag
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.CreateIssueTypePickerFragment
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectAndIssueType
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class ProjectAndIssueTypeEditor @Inject constructor(
    private val config: Config,
    private val fragmentManager: FragmentManager,
) : FieldEditor, CreateIssueProjectPickerFragment.Callback, CreateIssueTypePickerFragment.Callback {

    /**
     * Set in bindEditor; emitEdit and both pickers need it, and do nothing while it is null.
     */
    private var parent: FieldView? = null
    /**
     * Created by initEditor, so initEditor must run before bindEditor.
     */
    private var binding: ViewFieldEditorProjectAndIssueTypeBinding? = null

    // Current selection shown by the editor
    private var selectedProject: BasicProject? = null
    /**
     * Stays null only if an update passes null; while null, emitEdit and the issue-type sheet
     * return early.
     */
    private var selectedIssueType: IssueType? = null

    override fun initEditor(parent: FieldView) {
        // Inflated without attaching; the root is handed to the parent as its active view instead.
        binding = ViewFieldEditorProjectAndIssueTypeBinding.inflate(parent.layoutInflater, parent, false)
        parent.activeView = binding?.root
    }

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        this.parent = parent
        // Throws if initEditor has not been called.
        val binding = this.binding ?: throw IllegalArgumentException("Required value was null.")
        // Requires an existing edit carrying a ProjectAndIssueType; a null edit throws here.
        val projectAndIssueType = existingEdit!!.getRequestAs(ProjectAndIssueType::class.java)

        // Sets the starting pair without emitting an edit.
        updateSelectedProject(projectAndIssueType.project)
        updateSelectedIssueType(projectAndIssueType.issueType)

        // A locked project turns a tap into a short snackbar instead of opening the picker.
        binding.projectView.setOnClickListener {
            if (!config.lockedProject) {
                showProjectPicker()
            } else {
                makeSnackbar(parent, R.string.create_issue_project_picker_locked, Snackbar.LENGTH_SHORT).show()
            }
        }

        binding.issueTypeView.setOnClickListener {
            if (!config.lockedIssueType) {
                showIssueTypesBottomSheet()
            } else {
                makeSnackbar(parent, R.string.create_issue_issue_type_picker_locked, Snackbar.LENGTH_SHORT).show()
            }
        }

        // The drop-down arrow is shown only when the issue type can be changed.
        ViewUtils.visibleIf(!config.lockedIssueType, binding.issueTypeDropDownArrowIv)

        setPickersCallback(parent)
    }

    /**
     * Accepts every new edit without checking it.
     */
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?) = true

    override fun editorInactive(parent: FieldView, field: IssueField) {
        //no-op
    }

    override fun onParentUpdated(parent: FieldView) {
        //no-op
    }

    override fun onProjectSelected(selectedProject: BasicProject, issueTypes: List<IssueType>) {
        // Re-picking the current project does nothing, so the issue type is not reset and no edit
        // is sent.
        if (selectedProject != this.selectedProject) {
            updateSelectedProject(selectedProject)
            val preselectResult = preselectIssueType(issueTypes, selectedIssueType)
            updateSelectedIssueType(preselectResult.issueType)
            // The first filtered type stays selected while the sheet is open, so the edit below
            // still carries a full pair.
            if (preselectResult.needToShowIssueTypePicker) {
                showIssueTypesBottomSheet()
            }
            emitEdit()
        }
    }

    override fun onIssueTypeSelected(selectedIssueType: IssueType) {
        updateSelectedIssueType(selectedIssueType)
        emitEdit()
    }

    private fun emitEdit() {
        // Sends nothing until both a project and an issue type are selected.
        val project = selectedProject ?: return
        val issueType = selectedIssueType ?: return
        parent?.onIncompleteEdit(
            EditRequest(
                PROJECT_AND_ISSUE_TYPE_FIELD_KEY,
                ProjectAndIssueType(project, issueType),
                true,
                EditRequest.EditType.UPDATE
            )
        )
    }

    /**
     * For example, filtered [Task] gives Task with no picker. Filtered [Bug, Task] with Task
     * current keeps Task. With Story current, it gives Bug and asks to show the picker.
     */
    private fun preselectIssueType(allIssueTypes: List<IssueType>, currentSelected: IssueType?): IssueTypePreselectionResult {
        val filteredTypes = filterIssueType(allIssueTypes)
        return if (filteredTypes.size == 1) {
            IssueTypePreselectionResult(filteredTypes.single(), false)
        } else if (currentSelected != null && filteredTypes.contains(currentSelected)) {
            IssueTypePreselectionResult(currentSelected, false)
        } else {
            // Expects at least one issue type to survive the filter.
            IssueTypePreselectionResult(filteredTypes[0], true)
        }
    }

    /**
     * Drops sub-task issue types unless the config allows them
     */
    private fun filterIssueType(issueTypes: List<IssueType>): List<IssueType> =
        issueTypes
            .filter { type ->
                (!type.isSubtask || config.allowSubTasks)
            }

    private fun updateSelectedProject(project: BasicProject) {
        this.selectedProject = project
        binding?.projectView?.text = project.name
    }

    /**
     * A null issue type clears the title and loads an empty URL into the icon.
     */
    private fun updateSelectedIssueType(issueType: IssueType?) {
        this.selectedIssueType = issueType
        binding?.run {
            with(issueType) {
                binding?.issueTypeTitle?.text = this?.name ?: ""
                val imageUrl = this?.icon ?: ""
                binding?.issueTypeIcon?.load(ImageModel.URL(imageUrl))
            }
        }
    }

    /**
     * Attaches this editor as callback to picker fragments that are already shown
     */
    private fun setPickersCallback(parent: FieldView) {
        (parent.context.findFragmentByTag(ISSUE_TYPES_FRAGMENT_TAG) as? CreateIssueTypePickerFragment)
            ?.setCallback(this@ProjectAndIssueTypeEditor)

        (parent.context.findFragmentByTag(PROJECT_PICKER_FRAGMENT_TAG) as? CreateIssueProjectPickerFragment)
            ?.setCallback(this@ProjectAndIssueTypeEditor)
    }

    private fun showProjectPicker() {
        // Needs both a parent and a selected project; the picker is seeded with the current
        // project.
        val fieldView = parent ?: return
        val project = selectedProject ?: return
        fieldView.hideSoftKeyboard()

        fragmentManager.displayBaseBottomSheetDialogFragment(
            tag = PROJECT_PICKER_FRAGMENT_TAG,
            fragmentCreator = { CreateIssueProjectPickerFragment.newInstance(project) },
            onDialogReady = { it?.setCallback(this@ProjectAndIssueTypeEditor) }
        )
    }

    private fun showIssueTypesBottomSheet() {
        val project = selectedProject ?: return
        val issueType = selectedIssueType ?: return
        // Returns only when the parent is null; otherwise it hides the keyboard before showing the
        // sheet.
        parent?.hideSoftKeyboard() ?: return

        fragmentManager.displayBaseBottomSheetDialogFragment(
            tag = ISSUE_TYPES_FRAGMENT_TAG,
            fragmentCreator = {
                CreateIssueTypePickerFragment.newInstance(
                    project,
                    issueType,
                    !config.allowSubTasks
                )
            },
            onDialogReady = { it?.setCallback(this@ProjectAndIssueTypeEditor) },
        )
    }

    /**
     * @param needToShowIssueTypePicker true when the user has to pick an issue type for the new project
     */
    data class IssueTypePreselectionResult(
        val issueType: IssueType,
        val needToShowIssueTypePicker: Boolean
    )

    /**
     * Flags from the injector. allowSubTasks keeps sub-task types in preselection and is passed
     * inverted to the issue-type picker. The two lock flags turn row taps into snackbars.
     */
    data class Config(
        val allowSubTasks: Boolean,
        val lockedProject: Boolean,
        val lockedIssueType: Boolean
    )

    /**
     * These tags both show the pickers and find them again in setPickersCallback, so they must
     * stay in sync.
     */
    companion object {
        const val ISSUE_TYPES_FRAGMENT_TAG = "ISSUE_TYPES_FRAGMENT_TAG"
        const val PROJECT_PICKER_FRAGMENT_TAG = "PROJECT_PICKER_FRAGMENT_TAG"
    }
}
