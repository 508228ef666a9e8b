/*
 * Drives a form for creating a project component, keeping one CreateComponentState that each user
 * action copies, stores and re-renders. On resume it loads the project's component info and the
 * user's permissions in parallel, then moves to ComponentMeta, NoPermission or FetchFailed. Lead
 * search text goes into a debounced flow whose collector calls the store and fills the lead
 * picker. Submitting builds a request from the current ComponentMeta, records analytics, and on
 * success tells both the listener and the view. The form-editing and submit methods do nothing
 * unless the state is ComponentMeta, so nothing can be edited before the fetch has finished.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.Component
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.ComponentStore
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.CreateComponentsRequest
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.toIssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueCreatedListener
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GetProjectPermissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GlobalPermission
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.model.error.toErrorCollectionException
import com.atlassian.android.jira.core.common.internal.data.remote.error.isHttpBadRequest
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.withStarted

class CreateComponentPresenter(
    private val componentStore: ComponentStore,
    override var analytics: JiraUserEventTracker,
    @Debounce private val debounceMillis: Long,
    private val project: BasicProject,
    private val getProjectPermissions: GetProjectPermissions,
) : AuthenticatedPresenter<CreateComponentPresenter.CreateComponentMvpView>() {

    /**
     * Receives the new component as an issue field value as soon as creation succeeds, without
     * waiting for the view to be started; when null, only the view learns of the result.
     */
    var listener: IterableValueCreatedListener? = null

    interface CreateComponentMvpView : MvpView {
        fun render(state: CreateComponentState)
        fun created(component: Component)
    }

    /**
     * Starts as Loading; onViewResumed refetches for any state other than ComponentMeta, so
     * Loading, NoPermission and FetchFailed all trigger a new fetch on every resume.
     */
    private var state: CreateComponentState = CreateComponentState.Loading

    override fun getMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

    override fun getIoThreadScheduler(): Scheduler = Schedulers.io()
    /**
     * A StateFlow drops a value equal to the current one, so setting the same query twice in a row
     * starts only one search; the initial empty string is also delivered once after the debounce.
     */
    private val searchQuery = MutableStateFlow("")

    /**
     * The collector lives in lifecycleScope for the presenter's lifetime; debounce waits for
     * debounceMillis without a new query, and collectLatest cancels a search still running when a
     * newer query arrives.
     */
    init {
        lifecycleScope.launch {
            searchQuery
                .debounce(debounceMillis)
                .collectLatest(::searchComponentLead)
        }
    }

    override fun onViewResumed(fromConfigChange: Boolean) {
        super.onViewResumed(fromConfigChange)

        // An existing ComponentMeta is rendered again as it is, so a recreated view shows the
        // filled-in form without reloading.
        when (val state = state) {
            is CreateComponentState.ComponentMeta -> setStateAndRender(state)
            else -> fetchCreateComponentData()
        }
    }

    /**
     * Runs in two phases: first it shows a placeholder in an open picker (only the Unassigned
     * entry for a blank query, Loading otherwise), then it searches and replaces that placeholder
     * with the outcome.
     */
    private suspend fun searchComponentLead(query: String) {
        when (val state = state) {
            is CreateComponentState.ComponentMeta -> if (state.leadPicker != ComponentLeadPicker.Hidden) lifecycle.withStarted {
                setStateAndRender(
                    state.copy(
                        leadPicker = if (query.isBlank()) ComponentLeadPicker.Result(
                            listOf(
                                PickerUserState.Unassigned,
                            ),
                        ) else ComponentLeadPicker.Loading,
                    ),
                )
            }
            else -> Unit
        }

        // State is read again because withStarted may have suspended, and the user may have
        // changed the form meanwhile.
        val state = state
        if (state !is CreateComponentState.ComponentMeta) {
            return
        }

        // A blank query stops here, leaving just the Unassigned entry that was rendered above.
        if (query.isBlank()) {
            return
        }

        // Results are filtered again on this side by case-insensitive substring match on
        // displayName; for example, the query "ann" keeps a user named "Joanna".
        val result = runCatching {
            componentStore.searchComponentLead(query)
                .filter { it.displayName.contains(query, true) }
        }

        if (result.isSuccess) {
            result.getOrThrow().let {
                // State is read once more after the network call so the copy keeps any edits made
                // during the search; if the picker was hidden meanwhile, the results are dropped.
                val state = this.state
                if (state is CreateComponentState.ComponentMeta) {
                    if (state.leadPicker != ComponentLeadPicker.Hidden) lifecycle.withStarted {
                        setStateAndRender(
                            state.copy(
                                leadPicker = if (it.isNotEmpty()) {
                                    // Each user is wrapped as a picker entry; an empty list
                                    // becomes EmptyResult instead of an empty Result.
                                    ComponentLeadPicker.Result(
                                        it
                                            .map(PickerUserState::User),
                                    )
                                } else {
                                    ComponentLeadPicker.EmptyResult
                                },
                            ),
                        )
                    }
                }
            }
        } else {
            // Any throwable that nonFatalOrThrow does not return normally is thrown again here
            // instead of being shown as FetchFailed in the picker.
            result.exceptionOrNull()?.nonFatalOrThrow()
            val state = this.state
            if (state is CreateComponentState.ComponentMeta) {
                if (state.leadPicker != ComponentLeadPicker.Hidden) lifecycle.withStarted {
                    setStateAndRender(
                        state.copy(
                            leadPicker = ComponentLeadPicker.FetchFailed,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Loading is rendered at once, before the asynchronous work starts, so the view never shows
     * stale data while the fetch runs.
     */
    private fun fetchCreateComponentData() {
        setStateAndRender(CreateComponentState.Loading)
        lifecycleScope.launch {
            val state = runCatching {
                // Both requests start concurrently; the permissions flow is reduced to its last
                // emitted value.
                val componentProjectInfo = async { componentStore.getComponentProjectInfo(project.key) }
                val permissions = async {
                    getProjectPermissions.execute(
                        project.id,
                        project.projectType,
                    ).last()
                }

                // Either the global ADMINISTER or the project ADMINISTER_PROJECTS permission
                // allows the form; with neither, the state becomes NoPermission.
                if (permissions.await().let {
                        it.hasPermission(GlobalPermission.ADMINISTER) || it.hasPermission(
                            ProjectPermission.ADMINISTER_PROJECTS,
                        )
                    }
                ) {
                    // The server's assigneeType string maps to PROJECT_LEAD only when it equals
                    // "PROJECT_LEAD"; every other value maps to UNASSIGNED. The picker offers, in
                    // order, the project default, component lead (with no lead yet), project lead
                    // and unassigned.
                    componentProjectInfo.await().let {
                        CreateComponentState.ComponentMeta(
                            projectLeadName = it.projectLead.displayName,
                            defaultAssignee = DefaultAssignee.ProjectDefault(
                                assigneeType = when (it.assigneeType) {
                                    "PROJECT_LEAD" -> AssigneeType.PROJECT_LEAD
                                    else -> AssigneeType.UNASSIGNED
                                },
                            ),
                            defaultAssigneePicker = DefaultAssigneePicker(
                                defaultAssigneeOptions = listOf(
                                    DefaultAssignee.ProjectDefault(
                                        assigneeType = when (it.assigneeType) {
                                            "PROJECT_LEAD" -> AssigneeType.PROJECT_LEAD
                                            else -> AssigneeType.UNASSIGNED
                                        },
                                    ),
                                    DefaultAssignee.ComponentLead(),
                                    DefaultAssignee.ProjectLead(it.projectLead),
                                    DefaultAssignee.Unassigned,
                                ),
                            ),
                        )
                    }
                } else {
                    CreateComponentState.NoPermission
                }
            }.getOrElse {
                // Throwables that nonFatalOrThrow lets through become FetchFailed, and the next
                // resume tries the fetch again.
                it.nonFatalOrThrow()
                CreateComponentState.FetchFailed
            }

            // Rendering waits until the lifecycle is at least STARTED, so a result that arrives
            // while the view is stopped is held until it is visible.
            lifecycle.withStarted {
                setStateAndRender(state)
            }
        }
    }

    /**
     * Like the other edit handlers below, this ignores input unless the form is loaded, and
     * replaces the whole state with a modified copy.
     */
    fun nameChanged(name: String) {
        val state = state
        when (state) {
            is CreateComponentState.ComponentMeta -> setStateAndRender(
                state.copy(
                    name = name,
                ),
            )
            else -> Unit
        }
    }

    fun descriptionChanged(description: String) {
        val state = state
        when (state) {
            is CreateComponentState.ComponentMeta -> setStateAndRender(
                state.copy(
                    description = description,
                ),
            )
            else -> Unit
        }
    }

    /**
     * Picking an option also closes the default-assignee picker in the same render.
     */
    fun defaultAssigneeSelected(defaultAssignee: DefaultAssignee) {
        val state = state
        when (state) {
            is CreateComponentState.ComponentMeta -> setStateAndRender(
                state.copy(
                    defaultAssignee = defaultAssignee,
                    defaultAssigneePicker = state.defaultAssigneePicker.copy(show = false),
                ),
            )
            else -> Unit
        }
    }

    fun defaultAssigneePickerDismissed() {
        val state = state
        when (state) {
            is CreateComponentState.ComponentMeta -> setStateAndRender(
                state.copy(
                    defaultAssigneePicker = state.defaultAssigneePicker.copy(show = false),
                ),
            )
            else -> Unit
        }
    }

    fun openDefaultAssigneePicker() {
        val state = state
        when (state) {
            is CreateComponentState.ComponentMeta -> setStateAndRender(
                state.copy(
                    defaultAssigneePicker = state.defaultAssigneePicker.copy(show = true),
                ),
            )
            else -> Unit
        }
    }

    /**
     * Opening the picker shows only the Unassigned entry; results appear once a query passes
     * through searchLead and the debounce.
     */
    fun openLeadPicker() {
        val state = state
        when (state) {
            is CreateComponentState.ComponentMeta -> setStateAndRender(
                state.copy(
                    leadPicker = ComponentLeadPicker.Result(listOf(PickerUserState.Unassigned)),
                ),
            )
            else -> Unit
        }
    }

    /**
     * Hidden is the value the search code checks, so results that arrive after dismissal are not
     * rendered.
     */
    fun leadPickerDismissed() {
        val state = state
        when (state) {
            is CreateComponentState.ComponentMeta -> setStateAndRender(
                state.copy(
                    leadPicker = ComponentLeadPicker.Hidden,
                ),
            )
            else -> Unit
        }
    }

    /**
     * Only records the query; the search itself runs later in the init collector.
     */
    fun searchLead(query: String) {
        searchQuery.value = query
    }

    /**
     * The chosen user is copied into the lead field, into the selected default assignee when it is
     * ComponentLead, and into the ComponentLead entry of the options, so every place that shows
     * the lead agrees.
     */
    fun leadSelected(lead: PickerUserState) {
        val state = state
        when (state) {
            is CreateComponentState.ComponentMeta -> setStateAndRender(
                state.copy(
                    lead = lead.user,
                    leadPicker = ComponentLeadPicker.Hidden,
                    defaultAssignee = when (val defaultAssignee = state.defaultAssignee) {
                        is DefaultAssignee.ComponentLead -> defaultAssignee.copy(
                            lead = lead.user,
                        )
                        else -> defaultAssignee
                    },
                    defaultAssigneePicker = state.defaultAssigneePicker.copy(
                        defaultAssigneeOptions = state.defaultAssigneePicker.defaultAssigneeOptions.map { option ->
                            when (option) {
                                is DefaultAssignee.ComponentLead -> option.copy(
                                    lead = lead.user,
                                )
                                else -> option
                            }
                        },
                    ),
                ),
            )
            else -> Unit
        }
    }

    fun createComponent() {
        val state = state
        when (state) {
            is CreateComponentState.ComponentMeta -> {
                // creating is set before the request so the view can block a second submit.
                setStateAndRender(
                    state.copy(
                        creating = true,
                    ),
                )

                // The attempt is tracked before the request is sent, so each submit records
                // "component.create" and then exactly one of the success or failure events.
                analytics.trackEvent("component.create")

                // The request captures the state as it was on submit; leadAccountId is null when
                // no lead is set, and the selected default assignee type becomes its string form,
                // for example ComponentLead sends "COMPONENT_LEAD".
                val request = CreateComponentsRequest(
                    project = project.key,
                    name = state.name,
                    description = state.description,
                    leadAccountId = state.lead?.accountId,
                    assigneeType = when (state.defaultAssignee) {
                        is DefaultAssignee.ProjectDefault -> "PROJECT_DEFAULT"
                        is DefaultAssignee.ProjectLead -> "PROJECT_LEAD"
                        is DefaultAssignee.ComponentLead -> "COMPONENT_LEAD"
                        DefaultAssignee.Unassigned -> "UNASSIGNED"
                    },
                )

                // The success and failure branches both build from the state captured at submit
                // time, with creating set back to false.
                lifecycleScope.launch {
                    runCatching {
                        componentStore.createComponent(request)
                    }.onSuccess {
                        analytics.trackEvent("component.create.success")
                        setStateAndRender(
                            state.copy(
                                creating = false,
                            ),
                        )
                        // The listener is told right away with the converted value, while the
                        // view's created call waits for the STARTED state.
                        listener?.onCreated(it.toIssueFieldValue())
                        lifecycle.withStarted {
                            view.created(component = it)
                        }
                    }.onFailure {
                        // Throwables that nonFatalOrThrow lets through skip the failure analytics
                        // and error display.
                        it.nonFatalOrThrow()
                        analytics.trackEvent("component.create.failure")
                        setStateAndRender(
                            state.copy(
                                creating = false,
                            ),
                        )
                        // A bad-request response is converted with toErrorCollectionException
                        // before it is shown; any other failure is shown as the raw throwable.
                        if (it.isHttpBadRequest()) lifecycle.withStarted {
                            view.showError(it.toErrorCollectionException())
                        } else lifecycle.withStarted {
                            view.showError(it)
                        }
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Every state change goes through here, so the stored state and the last render always match;
     * rendering happens synchronously on each call.
     */
    private fun setStateAndRender(state: CreateComponentState) {
        this.state = state
        view.render(state)
    }

    /**
     * Builds a presenter for the given project.
     */
    interface Factory {
        fun newInstance(project: BasicProject): CreateComponentPresenter
    }
}
