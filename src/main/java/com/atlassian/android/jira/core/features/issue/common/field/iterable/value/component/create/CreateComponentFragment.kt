/*
 * Shows a full-screen dialog where the user enters a new component's name, description, lead and
 * default assignee for the project passed in its arguments. Text edits and clicks go to a
 * presenter that is built from that project, and the presenter sends `CreateComponentState` values
 * back through `render`. `render` fills in the fields, opens the two bottom-sheet pickers, shows
 * or hides the progress dialog, and switches between the form, loading and empty-state views.
 * Injection in `onAttach` has to run before the presenter is created, and the view binding exists
 * only between `onCreateView` and `onDestroyView`.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.viewmodel.CreationExtras

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.FragmentCreateComponentBinding
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableDialogFragment
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueCreator
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.Component
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueCreatedListener
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.jira.infrastructure.model.error.ErrorCollectionException
import com.atlassian.jira.infrastructure.model.error.toErrorString
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheet
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.AvatarConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.UserAvatarItemView
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Serves as the presenter's MVP view and as an `IterableValueCreator`, so callers can register a
 * listener that is stored on the presenter.
 */
class CreateComponentFragment : PresentableDialogFragment<CreateComponentPresenter.CreateComponentMvpView, CreateComponentPresenter>(),
    CreateComponentPresenter.CreateComponentMvpView,
    IterableValueCreator {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`, so it is non-null only while the view
     * exists. `render` calls `requireNotNull` on it, so it expects to run only inside that window.
     */
    private var binding: FragmentCreateComponentBinding? = null

    /**
     * Filled by `AndroidSupportInjection` in `onAttach`, and read by `createPresenter` to build
     * the presenter for the project argument.
     */
    @Inject
    lateinit var presenterFactory: CreateComponentPresenter.Factory

    /**
     * Label used when the project-default assignee type is `PROJECT_LEAD`.
     */
    private val defaultOptionProjectLead by stringFor(
        R.string.issue_create_component_default_assignee_project_default_option_project_lead
    )

    /**
     * Shared fallback text for a missing lead, for a component-lead default with no lead, and for
     * the project-default `UNASSIGNED` type.
     */
    private val defaultOptionUnassigned by stringFor(
        R.string.issue_create_component_default_assignee_project_default_option_unassigned
    )

    companion object {

        // Bundle key under which `newInstance` writes the project and `createPresenter` reads it
        // back.
        private const val COMPONENT_PROJECT_EXTRA = "COMPONENT_PROJECT_EXTRA"

        // Use this factory instead of the constructor: `createPresenter` force-unwraps this
        // argument, so a fragment built without it throws a `NullPointerException`.
        fun newInstance(project: BasicProject): CreateComponentFragment {
            return CreateComponentFragment().apply {
                arguments = Bundle().apply {
                    this.putSerializable(COMPONENT_PROJECT_EXTRA, project)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach`, so `presenterFactory` is set before anything in
        // the superclass can ask for the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun CreationExtras.createPresenter(): CreateComponentPresenter {
        // Throws if the argument is missing (`!!`) or holds a value that is not a `BasicProject`
        // (cast failure).
        val project = requireArguments().getSerializable(COMPONENT_PROJECT_EXTRA)!! as BasicProject
        return presenterFactory.newInstance(project)
    }

    override fun getMvpView(): CreateComponentPresenter.CreateComponentMvpView =
        this

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // `setStyle` only affects the dialog if it is called before that dialog is created. This
        // gives a frameless window using `AppTheme`.
        setStyle(
            STYLE_NO_FRAME,
            R.style.AppTheme
        )
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        // The two picker rows share one layout, so only their titles are set here. `render`
        // supplies their content text.
        binding?.componentLead?.title?.setText(R.string.issue_create_component_lead)
        binding?.componentDefaultAssignee?.title?.setText(R.string.issue_create_component_default_assignee)
        binding?.titleTb?.setNavigationIcon(com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_close)
        binding?.titleTb?.setNavigationOnClickListener {
            dismiss()
        }

        // Each keystroke sends the whole current text to the presenter, so the presenter always
        // holds the latest name rather than a diff.
        binding?.componentNameInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.nameChanged(s.toString())
            }
        })
        // Same pattern as the name field: the full description is pushed on every change.
        binding?.componentDescriptionInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.descriptionChanged(s.toString())
            }
        })
        binding?.componentLead?.setOnClickListener {
            // Closes the soft keyboard opened by the text inputs before the presenter is asked to
            // open the lead picker.
            binding?.componentsScroll?.hideSoftKeyboard()
            presenter.openLeadPicker()
        }
        binding?.componentDefaultAssignee?.setOnClickListener {
            binding?.componentsScroll?.hideSoftKeyboard()
            presenter.openDefaultAssigneePicker()
        }
        // Submitting is left to the presenter. The button is only enabled when the last rendered
        // state reported `canSubmit`.
        binding?.componentsSubmit?.setOnClickListener { presenter.createComponent() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Touching the lazy `createLoadingDialog` here builds it if it was never used. It is
        // dismissed before `binding` is cleared, so no window stays attached after the view is
        // gone.
        createLoadingDialog.dismiss()
        binding = null
    }

    /**
     * Runs in two passes. The first binds field content and pickers only for `ComponentMeta`; the
     * second drives the progress dialog and visibility for every state.
     */
    override fun render(state: CreateComponentState) {
        requireNotNull(binding).let { viewBinding ->
            when (state) {
                is CreateComponentState.ComponentMeta -> {
                    // A null lead is shown as the unassigned label, not as an empty row.
                    viewBinding.componentLead.content.text = state.lead?.displayName ?: defaultOptionUnassigned
                    viewBinding.componentDefaultAssignee.content.text = state.defaultAssignee.asString()
                    // Both pickers are re-evaluated on every `ComponentMeta` render. Each bind
                    // function does nothing when its picker state says it is hidden.
                    bindDefaultAssigneePicker(state.defaultAssignee, state.defaultAssigneePicker)
                    bindLeadPicker(state.leadPicker)
                }
                else -> Unit
            }

            when (state) {
                is CreateComponentState.ComponentMeta -> {
                    // `show`/`hide` keep the same `ProgressDialog` instance, so repeated renders
                    // toggle one dialog instead of creating new ones.
                    if (state.creating) createLoadingDialog.show() else createLoadingDialog.hide()
                }
                else -> createLoadingDialog.hide()
            }

            // Anything other than `ComponentMeta` disables submit. For example, a `Loading` state
            // gives `false` here and leaves only `loadingPb` visible.
            viewBinding.componentsSubmit.isEnabled = (state as? CreateComponentState.ComponentMeta)?.canSubmit ?: false
            // Each of the four states listed below makes exactly one of these views visible. A
            // state outside those four hides all four views.
            ViewUtils.visibleIf(state is CreateComponentState.ComponentMeta, viewBinding.componentsScroll)
            ViewUtils.visibleIf(state is CreateComponentState.Loading, viewBinding.loadingPb)
            ViewUtils.visibleIf(state is CreateComponentState.NoPermission, viewBinding.noPermissionEmptyState)
            ViewUtils.visibleIf(state is CreateComponentState.FetchFailed, viewBinding.failedFetchEmptyState)
        }
    }

    override fun setListener(listener: IterableValueCreatedListener) {
        // The listener is kept by the presenter; this fragment never calls it itself.
        presenter.listener = listener
    }

    /**
     * The created component is not used here; this callback only closes the dialog.
     */
    override fun created(component: Component) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `attachToParent` is false because the fragment framework attaches the returned root view
        // itself.
        binding = FragmentCreateComponentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Opens the default-assignee sheet only while `defaultAssigneePicker.show` is true, and
     * reports dismissal through the last lambda to `defaultAssigneePickerDismissed`.
     */
    private fun bindDefaultAssigneePicker(
        defaultAssignee: DefaultAssignee,
        defaultAssigneePicker: DefaultAssigneePicker
    ) {
        if (defaultAssigneePicker.show) {
            childFragmentManager.displayBaseBottomSheetDialogFragment(
                "COMPONENT_DEFAULT_ASSIGNEE_PICKER_TAG",
                { BottomSheetFragment<SelectableState<DefaultAssignee>, IconTitleSubtitleItemView>() },
                { fragment ->
                    val items = defaultAssigneePicker.defaultAssigneeOptions.map {
                        // Marks the option equal to the current default assignee as selected. For
                        // example, with options `[ProjectDefault, Unassigned]` and current
                        // `Unassigned`, only the second row is selected.
                        AdapterItem.Item(SelectableState(it, it == defaultAssignee))
                    }
                    fragment.bind(
                        BottomSheetConfiguration(
                            items = ItemsConfiguration(
                                items = items,
                                createView = { IconTitleSubtitleItemView(it.context) },
                                bindView = { state, view ->
                                    view.bind(IconTitleSubtitleConfig.TitleOnly(state.item.asString(), state.isSelected))
                                },
                                areItemsTheSame = { oldItem, newItem ->
                                    oldItem.item == newItem.item
                                },
                                areContentsTheSame = { oldItem, newItem ->
                                    oldItem == newItem
                                },
                                onItemClicked = { selectableState ->
                                    presenter.defaultAssigneeSelected(selectableState.item)
                                    fragment.dismiss()
                                }
                            )
                        )
                    )
                },
                { presenter.defaultAssigneePickerDismissed() }
            )
        }
    }

    /**
     * Builds the lead search sheet for every picker state except `Hidden`, choosing the
     * empty-state content and the list items from that state.
     */
    private fun bindLeadPicker(leadPicker: ComponentLeadPicker) {
        if (leadPicker != ComponentLeadPicker.Hidden) {
            // `FetchFailed` gets an error illustration and `EmptyResult` a no-results one.
            // `Result` and `Loading` get no empty state.
            val emptyStateConfiguration = when (leadPicker) {
                ComponentLeadPicker.FetchFailed -> {
                    val emptyStateIcon = com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_error
                    EmptyStateConfiguration.EmptyState(
                        image = emptyStateIcon,
                        title = resources.getString(
                            com.atlassian.jira.infrastructure.ui.R.string.empty_state_fetch_fail_header
                        ),
                        body = resources.getString(
                            com.atlassian.jira.infrastructure.ui.R.string.empty_state_fetch_fail_body
                        )
                    )
                }
                ComponentLeadPicker.EmptyResult -> {
                    val emptyStateIcon = com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_search_no_results
                    EmptyStateConfiguration.EmptyState(
                        image = emptyStateIcon,
                        title = resources.getString(
                            com.atlassian.jira.infrastructure.ui.R.string.search_empty_state_heading
                        ),
                        body = resources.getString(
                            com.atlassian.jira.infrastructure.ui.R.string.search_empty_state_body
                        )
                    )
                }

                else -> EmptyStateConfiguration.NoEmptyState
            }
            // Only `Result` supplies rows. `Loading` and the error states bind an empty list, so
            // the empty-state config above decides what is shown.
            val items = when (leadPicker) {
                is ComponentLeadPicker.Result -> {
                    leadPicker.users.map {
                        SelectableState(it)
                    }
                }
                ComponentLeadPicker.Loading -> {
                    emptyList()
                }
                else -> emptyList()
            }
            // Every query, typed or submitted, goes to `presenter.searchLead`. Focusing the search
            // field switches the sheet to full screen and expands it.
            val searchHeader = HeaderConfiguration.SearchHeader<SelectableState<PickerUserState>, UserAvatarItemView, BottomSheetFragment<SelectableState<PickerUserState>, UserAvatarItemView>>(
                hint = resources.getString(
                    R.string.issue_create_component_select_component_lead
                ),
                onSearch = { _, query, submitted ->
                    // The keyboard is only hidden when the search is submitted
                    if (submitted) {
                        // Hiding happens only on submit, so live typing keeps the keyboard open.
                        binding?.componentsScroll?.hideSoftKeyboard()
                    }
                    presenter.searchLead(query)
                    true
                },
                isLoading = leadPicker == ComponentLeadPicker.Loading,
                onSearchFocus = {
                    (it.container as BottomSheetFragment<*, *>).setFullScreen(true)
                    (it.container as BottomSheetFragment<*, *>).expand()
                }
            )
            // Holds only the header and empty state. `bindLeadPickerFragment` adds the items
            // through `copy` each time the sheet is bound.
            val config = BottomSheetConfiguration<SelectableState<PickerUserState>, UserAvatarItemView, BottomSheetFragment<SelectableState<PickerUserState>, UserAvatarItemView>>(
                header = searchHeader,
                emptyState = emptyStateConfiguration
            )
            // Uses a different tag from the default-assignee sheet, so each picker is looked up
            // under its own name.
            childFragmentManager.displayBaseBottomSheetDialogFragment(
                "COMPONENT_LEAD_PICKER_TAG",
                { BottomSheetFragment<SelectableState<PickerUserState>, UserAvatarItemView>() },
                { fragment ->
                    bindLeadPickerFragment(fragment, config, items)
                },
                {
                    // Tells the presenter the sheet closed, however it was closed.
                    presenter.leadPickerDismissed()
                }
            )
        }
    }

    /**
     * Binds the lead sheet by copying the shared config with an `ItemsConfiguration` for the
     * current users, then focuses the search field.
     */
    private fun bindLeadPickerFragment(
        fragment: BottomSheetFragment<SelectableState<PickerUserState>, UserAvatarItemView>,
        bottomSheetConfiguration: BottomSheetConfiguration<SelectableState<PickerUserState>, UserAvatarItemView, BottomSheetFragment<SelectableState<PickerUserState>, UserAvatarItemView>>,
        items: List<SelectableState<PickerUserState>>
    ) {
        // Every user becomes a plain adapter row. No header or section items are added.
        val bottomSheetItems = items.map { AdapterItem.Item(it) }
        fragment.bind(
            bottomSheetConfiguration.copy(
                items = ItemsConfiguration(
                    items = bottomSheetItems,
                    createView = { UserAvatarItemView(it.context) },
                    bindView = { state, view ->
                        view.bind(
                            when (val item = state.item) {
                                is PickerUserState.User -> AvatarConfig(
                                    title = item.user.displayName,
                                    avatarUrl = item.user.avatarUrl
                                )
                                // `Unassigned` has no user, so it shows the default assignee label
                                // and the bundled default avatar drawable instead of a URL.
                                PickerUserState.Unassigned -> AvatarConfig(
                                    title = resources.getString(
                                        R.string.issue_assignee_content_default
                                    ),
                                    avatarRes = com.atlassian.jira.infrastructure.compose.ui.R.drawable.jira_ic_user_avatar_default
                                )
                            }
                        )
                    },
                    areItemsTheSame = { oldItem, newItem ->
                        oldItem.item == newItem.item
                    },
                    areContentsTheSame = { oldItem, newItem ->
                        oldItem == newItem
                    },
                    onItemClicked = { selectableState: SelectableState<PickerUserState> ->
                        presenter.leadSelected(selectableState.item)
                        fragment.dismiss()
                        binding?.componentsScroll?.hideSoftKeyboard()
                    }
                )
            )
        )
        // The search field is focused after each bind, including rebinds from later `Loading` or
        // `Result` states.
        fragment.focusSearchHeader()
    }

    /**
     * Errors from an `ErrorCollectionException` that produce an error string are shown as a
     * snackbar. Any other error goes to `errorDelegate` along with the retry `action`.
     */
    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        val errorString = (error as? ErrorCollectionException)?.toErrorString()
        if (errorString != null) {
            requireView().makeSnackbar(errorString, 0).show()
        } else {
            errorDelegate.handleError(error, action)
        }
    }

    /**
     * Built on first access from the fragment's `context`. It is not cancelable, so it stays up
     * until `render` hides it or `onDestroyView` dismisses it.
     */
    private val createLoadingDialog by lazy {
        ProgressDialog(context).apply {
            setMessage(getString(R.string.issue_create_component_creating))
            setCancelable(false)
        }
    }

    /**
     * Turns a `DefaultAssignee` into the row text. For example, `ProjectDefault` with
     * `PROJECT_LEAD` formats the project-default string around the project-lead label, and
     * `ComponentLead` with a null lead formats the component-lead string around the unassigned
     * label.
     */
    private fun DefaultAssignee.asString(): String {
        return when (this) {
            is DefaultAssignee.ProjectDefault -> {
                // The two `AssigneeType` branches cover every case this `when` accepts, so it
                // needs no `else`.
                val assignee = when (assigneeType) {
                    AssigneeType.PROJECT_LEAD -> defaultOptionProjectLead
                    AssigneeType.UNASSIGNED -> defaultOptionUnassigned
                }
                resources.getString(R.string.issue_create_component_default_assignee_project_default, assignee)
            }
            is DefaultAssignee.ProjectLead -> {
                resources.getString(
                    R.string.issue_create_component_default_assignee_project_lead,
                    lead.displayName
                )
            }
            is DefaultAssignee.ComponentLead -> {
                val name = lead?.displayName ?: defaultOptionUnassigned
                resources.getString(R.string.issue_create_component_default_assignee_component_lead, name)
            }
            DefaultAssignee.Unassigned -> {
                resources.getString(R.string.issue_create_component_default_assignee_unassigned)
            }
        }
    }
}
