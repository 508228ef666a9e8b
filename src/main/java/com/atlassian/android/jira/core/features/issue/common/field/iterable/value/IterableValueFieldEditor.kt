/*
 * Edits a multi-value field through a searchable multi-select bottom sheet. initEditor captures
 * the view's lifecycle owner, and bindEditor must follow it. bindEditor builds the draft state
 * from an existing edit or the field content and reports it to the parent as an incomplete edit.
 * Once the owner is started, it shows the sheet and then rebinds it whenever the create-button
 * flag in a shared StateFlow changes. Search, selection and created values each replace the draft,
 * report it and rebind the sheet. On dismissal the selection is compared with the saved content to
 * complete or cancel the edit. Subclasses supply the tag, hint and create action, and can override
 * onboarding, create-button and empty-state hooks.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest.EditType.UPDATE
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueCreatedListener
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ImageAction
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.NoAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

private const val ITERABLE_VALUE_BOTTOM_SHEET_FRAGMENT_TAG = "ITERABLE_VALUE_BOTTOM_SHEET_FRAGMENT_TAG"

/**
 * Shows a title-only row when the value has no icon URL, otherwise an icon and title. A null
 * display text becomes an empty title.
 */
internal fun IconTitleSubtitleItemView.bindMultiSelect(issueFieldValues: SelectableState<IssueFieldValue>) {
    val item = issueFieldValues.item
    if (item.iconUrl.isNullOrEmpty()) {
        bind(IconTitleSubtitleConfig.TitleOnly(
            title = item.userDisplayableText ?: "",
            isSelected = issueFieldValues.isSelected,
            selectedStateConfig = SelectedStateConfig.MultiSelectIcon)
        )
    } else {
        bind(
            IconTitleSubtitleConfig.IconTitle(
                title = item.userDisplayableText ?: "",
                icon = IconConfig.Icon(item.iconUrl ?: ""),
                isSelected = issueFieldValues.isSelected,
                selectedStateConfig = SelectedStateConfig.MultiSelectIcon)
        )
    }
}

/**
 * Prefix for the per-field dialog tag built in getEditorDialogTag.
 */
private const val BOTTOM_SHEET_FRAGMENT_TAG = "ITERABLE_VALUE_BOTTOM_SHEET_FRAGMENT_TAG"

abstract class IterableValueFieldEditor(
    private val fragmentManager: FragmentManager,
) : FieldEditor, IterableValueCreatedListener {

    /**
     * Held so a new bindEditor call can cancel the previous show-sheet coroutine, and so detaching
     * can stop it.
     */
    private var hasSeenOnboardingJob: Job? = null
    private var showCreateButtonCollectionJob: Job? = null
    /**
     * Starts false, so the create action stays hidden until shouldShowCreateButton returns true.
     * It keeps its value across binds.
     */
    private val showCreateButtonStateFlow = MutableStateFlow(false)

    override fun initEditor(parent: FieldView) {
        // Throws if the view is not in a tree with a lifecycle owner. Every later coroutine is
        // launched in this owner's scope.
        lifecycleOwner = parent.findViewTreeLifecycleOwner()!!

        parent.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            // lifecycleScope coroutines live until the owner is destroyed, so both jobs are
            // cancelled here when the view leaves the window.
            override fun onViewDetachedFromWindow(v: View) {
                hasSeenOnboardingJob?.cancel()
                showCreateButtonCollectionJob?.cancel()
            }
        })
    }

    /**
     * Every new edit is accepted.
     */
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean {
        return true
    }

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        editorState = getRequestElseContent(field, existingEdit)
        this.parent = parent
        this.field = field
        this.existingEdit = existingEdit

        // The draft state itself is the request here, while onDialogDismiss sends a plain Set.
        // getRequest reads back either form.
        parent.onIncompleteEdit(EditRequest(field.key, editorState, true, UPDATE))

        // If a fragment with createFragmentTag already exists and is an IterableValueCreator, it
        // is pointed back at this editor so its created values arrive in onCreated.
        findFragment()?.setListener(this)

        hasSeenOnboardingJob?.cancel()
        hasSeenOnboardingJob = lifecycleOwner.lifecycleScope.launch {
            // The onboarding result is stored in a field so later rebinds reuse it without
            // suspending again.
            hasSeenOnboarding = hasSeenOnboarding()

            // Suspends until the lifecycle is at least STARTED, so the sheet is only shown while
            // the owner is started.
            lifecycleOwner.lifecycle.withStarted {
                fragmentManager.displayBaseBottomSheetDialogFragment(
                    getEditorDialogTag(field),
                    { BottomSheetFragment<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView>() },
                    {
                        // Kept so rebindBottomSheetEditor can refresh the sheet outside this
                        // callback.
                        bottomSheetFragment = it
                        // The first bind always hides the create action. The collection below then
                        // rebinds with the flag's current value.
                        bindBottomSheetEditor(
                            bottomSheetFragment = it,
                            parent = parent,
                            field = field,
                            existingEdit = existingEdit,
                            state = editorState,
                            hasSeenOnboarding = hasSeenOnboarding,
                            showCreateAction = false,
                        )

                        showCreateButtonCollectionJob?.cancel()
                        showCreateButtonCollectionJob = lifecycleOwner.lifecycleScope.launch {
                            // StateFlow first emits its current value, then only values that
                            // differ from the last one, so equal assignments cause no rebind.
                            showCreateButtonStateFlow.collect { showCreate ->
                                rebindBottomSheetEditor(showCreate)
                            }
                        }

                        lifecycleOwner.lifecycleScope.launch {
                            // Run in its own coroutine so the suspending check does not hold up
                            // showing the sheet. For example, if it returns true, the value
                            // changes from false and the collector rebinds with the create action.
                            showCreateButtonStateFlow.value = shouldShowCreateButton()
                        }
                    },
                    {
                        // Reached when the sheet is dismissed. It turns the draft into a completed
                        // or cancelled edit.
                        onDialogDismiss(
                            parent = parent,
                            field = field,
                        )
                    },
                )
            }
        }
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        // The tag includes the field key, so only this field's sheet is targeted.
        fragmentManager.flushCallbacksAndDismiss(getEditorDialogTag(field))
    }

    override fun onParentUpdated(parent: FieldView) {
    }

    private fun findFragment(): IterableValueCreator? {
        // Yields null when no fragment has the tag or it does not implement IterableValueCreator.
        return fragmentManager.findFragmentByTag(createFragmentTag) as? IterableValueCreator
    }

    override fun onCreated(value: IssueFieldValue) {
        // The value is added to both the selected and the created sets, so it is listed even if it
        // is not among the allowed values.
        editorState = editorState.addNewlyCreatedValue(value)
        updateEditorState(newState = editorState, parent = parent, field = field)
        // Needs bindEditor to have run, because parent and field are lateinit. It has no visible
        // effect while no sheet is shown.
        rebindBottomSheetEditor()
    }

    private fun bindBottomSheetEditor(
        bottomSheetFragment: BottomSheetFragment<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView>,
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?,
        state: IterableValueFieldEditorState,
        hasSeenOnboarding: Boolean,
        showCreateAction: Boolean,
    ) {
        // The left side is a Set, so the sum is a Set: created values come first, and values equal
        // to a created one appear once. Matching is a case-insensitive substring, so the query
        // "bu" keeps "Bug" and "Rebuild". An empty query keeps every value with non-null text, and
        // values with null text are always dropped.
        val initialState = (state.newlyCreatedValues + field.requireEditMeta().allowedValues)
            .filter { it.userDisplayableText?.contains(state.searchQuery, ignoreCase = true) == true }
            .map {
                // A row counts as selected when its id matches a selected value, even if the
                // objects differ in other fields.
                SelectableState(
                    it,
                    state.currentlySelectedValues.map { it.id }.contains(it.id),
                )
            }

        bottomSheetFragment.bind(
            BottomSheetConfiguration(
                header = HeaderConfiguration.SearchHeader(
                    parent.context.getString(searchBarHint),
                    { newQuery, _ ->
                        updateEditorState(editorState.copy(searchQuery = newQuery), parent, field)
                        // Rebinds with the new query and the create flag captured at this bind.
                        bindBottomSheetEditor(
                            bottomSheetFragment,
                            parent,
                            field,
                            existingEdit,
                            editorState,
                            hasSeenOnboarding,
                            showCreateAction,
                        )

                        true
                    },
                    onSearchFocus = {
                        bottomSheetFragment.setFullScreen(true)
                        bottomSheetFragment.expand()
                    },
                    action = if (showCreateAction) {
                        ImageAction(
                            action = { onCreateClicked(parent.context) },
                        )
                    } else {
                        NoAction
                    },
                ),
                emptyState = getEmptyState(
                    context = parent.context,
                    hasSeenOnboarding = hasSeenOnboarding,
                    state = initialState,
                ),
                items = ItemsConfiguration(
                    initialState.map { AdapterItem.Item(it) },
                    { viewGroup -> IconTitleSubtitleItemView(viewGroup.context) },
                    { item, view -> view.bindMultiSelect(item) },
                    { lhs, rhs -> lhs.item == rhs.item },
                    { lhs, rhs -> lhs == rhs },
                    { (selected) ->
                        updateEditorState(
                            editorState.addOrRemoveItem(selected),
                            parent,
                            field,
                        )
                        // Rebinds so the toggled row shows its new selection state.
                        bindBottomSheetEditor(
                            bottomSheetFragment,
                            parent,
                            field,
                            existingEdit,
                            editorState,
                            hasSeenOnboarding,
                            showCreateAction,
                        )
                    },
                ),
            ),
        )
    }

    abstract val createFragmentTag: String

    abstract fun onCreateClicked(context: Context)

    @get:StringRes
    abstract val searchBarHint: Int

    /**
     * By default the onboarding counts as seen.
     */
    open suspend fun hasSeenOnboarding(): Boolean = true

    /**
     * By default the create action is shown once this returns.
     */
    open suspend fun shouldShowCreateButton(): Boolean = true

    open fun getEmptyState(
        context: Context,
        hasSeenOnboarding: Boolean,
        state: List<SelectableState<IssueFieldValue>>,
    ): EmptyStateConfiguration = EmptyStateConfiguration.NoEmptyState

    private fun onDialogDismiss(parent: FieldView, field: IssueField) {
        // Cleared first so later rebinds do nothing once the sheet is gone.
        bottomSheetFragment = null
        val selected = editorState.currentlySelectedValues
        // Set equality, so order is ignored. For example, saved {A, B}, with C selected and then
        // deselected, equals the saved set and the edit is cancelled.
        if (field.getPreviousContent() != selected) {
            parent.onCompleteEdit(EditRequest(field.key, selected, true, UPDATE))
        } else {
            parent.onCancelEdit()
        }
    }

    /**
     * Every draft change is reported at once as an incomplete edit, so the parent holds the latest
     * draft.
     */
    private fun updateEditorState(newState: IterableValueFieldEditorState, parent: FieldView, field: IssueField) {
        editorState = newState
        parent.onIncompleteEdit(EditRequest(field.key, editorState, true, UPDATE))
    }

    private fun rebindBottomSheetEditor(
        showCreateButton: Boolean = showCreateButtonStateFlow.value,
    ) {
        bottomSheetFragment?.let {
            bindBottomSheetEditor(
                bottomSheetFragment = it,
                parent = parent,
                field = field,
                existingEdit = existingEdit,
                state = editorState,
                hasSeenOnboarding = hasSeenOnboarding,
                showCreateAction = showCreateButton,
            )
        }
    }

    /**
     * Set in bindEditor and replaced on every search, toggle or created value.
     */
    private lateinit var editorState: IterableValueFieldEditorState
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var field: IssueField
    private lateinit var parent: FieldView

    private var bottomSheetFragment: BottomSheetFragment<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView>? = null
    private var existingEdit: EditRequest? = null
    /**
     * Filled in by the coroutine in bindEditor before the sheet is first bound.
     */
    private var hasSeenOnboarding = false

    /**
     * One tag per field key, so each field keeps its own sheet. For example, key "labels" gives
     * "ITERABLE_VALUE_BOTTOM_SHEET_FRAGMENT_TAGlabels".
     */
    private fun getEditorDialogTag(field: IssueField) = "$BOTTOM_SHEET_FRAGMENT_TAG${field.key}"
}
