/*
 * Loads the templates a user may create a project from, tracks which one is selected, and creates
 * the project from the chosen template and the typed name. On the first attach it zips the
 * template list with the mobile config, filters the templates and selects the first one as the
 * default. Later attaches only redraw the stored selection. selectedTemplate and projectCreateInfo
 * are the shared state: both are set together on a successful fetch, and createProject does
 * nothing until a template is selected. Built for forced onboarding, it marks onboarding as seen,
 * completes onboarding after creation, and tags analytics with the onboarding namespace.
 */
package com.atlassian.android.jira.core.features.project.presentation.create

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.jira.infrastructure.model.error.toErrorCollectionException
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.rx.single.withDefaultBindings
import com.atlassian.android.jira.core.common.internal.util.rx.single.withErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.single.withLoadingState
import com.atlassian.android.jira.core.features.project.data.ProjectCreateInfo
import com.atlassian.android.jira.core.features.project.data.ProjectCreateResponse
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import com.atlassian.android.jira.core.features.project.data.ProjectTemplate
import com.atlassian.android.jira.core.features.project.data.filterMobileOnlyProjectTemplates
import com.atlassian.android.jira.core.peripheral.onboarding.data.OnboardingStore
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import rx.Completable
import rx.Scheduler
import rx.Single
import rx.subscriptions.CompositeSubscription

private const val PROJECT_ACCESS_LEVEL_VALUE = "open"
private const val TAG = "CreateProjectPresenter"

/**
 * forcedOnboarding is supplied per instance through Factory; everything else is injected.
 */
class CreateProjectPresenter @AssistedInject constructor(
    private val projectRepository: ProjectRepository,
    private val mobileConfigProvider: MobileConfigProvider,
    private val onboardingStore: OnboardingStore,
    authenticatedSharedPrefs: AuthenticatedSharedPrefs,
    override var analytics: JiraUserEventTracker,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    @Assisted private val forcedOnboarding: Boolean
) : AuthenticatedPresenter<CreateProjectPresenter.CreateProjectMvpView>() {

    /**
     * Holds the fetch or create subscription. fetchProjectCreateInfo and createProject each clear
     * it before adding their own, so starting one cancels the other, and onDestroy clears it.
     */
    private val subs = CompositeSubscription()

    /**
     * Null until a fetch succeeds with at least one template or a template is picked.
     * createProject needs it, and onAttachView uses it to decide whether to fetch.
     */
    private var selectedTemplate: ProjectTemplate? = null
    /**
     * Only assigned when the filtered template list is non-empty, so readers can rely on it
     * holding at least one template.
     */
    private var projectCreateInfo: ProjectCreateInfo? = null

    /**
     * A forced onboarding marks the create-project onboarding as seen as soon as the presenter is
     * built, before any project exists.
     */
    init {
        if (forcedOnboarding) {
            authenticatedSharedPrefs.put(AuthenticatedSharedPrefs.createProjectOnboardingSeenKey, true)
        }
    }

    /**
     * The first attach has no selection and starts the fetch. A later attach, such as after a
     * configuration change, redraws the kept selection and the drop-down state without refetching.
     * For example, 3 templates give 3 > 1 and show the drop-down, and a null list counts as 0. If
     * a fetch ended with no templates, selectedTemplate stays null, so each attach fetches again.
     */
    override fun onAttachView(view: CreateProjectMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        changeProductTracking(ProductFamily.DEFAULT)
        val currentTemplate = selectedTemplate
        if (currentTemplate == null) {
            fetchProjectCreateInfo()
        } else {
            view.showProjectTemplate(currentTemplate)
            view.showMultiplePlanTemplateOptions(
                projectCreateInfo?.projectTemplates?.count() ?: 0 > 1
            )
        }
    }

    /**
     * Screen views are tracked only when the resume is not caused by a configuration change.
     * Forced onboarding logs an extra onboarding screen and tags the create screen with the
     * onboarding namespace.
     */
    override fun onViewResumed(fromConfigChange: Boolean) {
        super.onViewResumed(fromConfigChange)
        if (!fromConfigChange) {
            if (forcedOnboarding) {
                analytics.trackScreen(AnalyticsScreenTypes.CreateProjectOnboarding)
            }
            analytics.trackScreenWithAttributes(
                AnalyticsScreenTypes.CreateProject,
                if (forcedOnboarding) mapOf(Pair("namespaces", "onboarding")) else mapOf(
                    Pair("namespaces", "projects")
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subs.clear()
    }

    override fun getMainThreadScheduler(): Scheduler = mainScheduler

    override fun getIoThreadScheduler(): Scheduler = ioScheduler

    /**
     * Called with a key chosen in onboarding. A key that is not in the fetched list, or having no
     * list yet, leaves the selection unchanged.
     */
    fun onProjectTemplateSelectedFromOnboarding(projectTemplateKey: String) {
        val selectedTemplate =
            projectCreateInfo?.projectTemplates?.find { it.key == projectTemplateKey } ?: return
        this.selectedTemplate = selectedTemplate
        view.showProjectTemplate(selectedTemplate)
    }

    /**
     * Accepts the template as given, without checking that it is in the fetched list.
     */
    fun onProjectTemplateSelected(projectTemplate: ProjectTemplate) {
        this.selectedTemplate = projectTemplate
        view.showProjectTemplate(projectTemplate)
    }

    /**
     * The event is tracked even when nothing is selected. This link is shown only with a single
     * template, so the onboarding opens without an action button (false).
     */
    fun onLearnMoreClicked() {
        analytics.trackEvent("project.create.learnmore.one")
        val selectedTemplate = selectedTemplate ?: return
        view.showProjectTemplateLearnMore(selectedTemplate, false)
    }

    /**
     * Reached from a sheet row, so the onboarding gets an action button (true).
     */
    fun onProjectTemplateLearnMore(projectTemplate: ProjectTemplate) {
        analytics.trackEvent("project.create.learnmore.many")
        view.showProjectTemplateLearnMore(projectTemplate, true)
    }

    /**
     * Opens the sheet with the current selection, falling back to the first template. first() has
     * a template to return because projectCreateInfo is only stored when non-empty. Without
     * fetched data it logs instead. The open-templates event is tracked only for user clicks, not
     * for the rebind from onResume, and is tracked even when the data is missing.
     */
    fun onProjectTemplateClicked(userInteraction: Boolean = true) {
        val currentProjectCreateInfo = projectCreateInfo
        if (currentProjectCreateInfo != null) {
            analytics.trackScreenWithAttributes(
                AnalyticsScreenTypes.ProjectTemplate,
                mapOf(
                    Pair("namespaces", if (forcedOnboarding) "onboarding" else "projects")
                )
            )
            view.showProjectTemplates(
                selectedTemplate ?: currentProjectCreateInfo.projectTemplates.first(),
                currentProjectCreateInfo.projectTemplates
            )
        } else {
            Sawyer.safe.wtf("CreateProjectPresenter", Throwable(), "Project templates unexpectedly accessed before the data was fetched")
        }
        if (userInteraction) {
            analytics.trackEvent("project.create.opentemplates")
        }
    }

    /**
     * Clears any running fetch or earlier creation, then returns silently if no template is
     * selected. The project is created with the template key and, in forced onboarding, onboarding
     * completion runs next. On failure it shows the first general error message, else the first
     * field error, else falls back to the generic error handling.
     */
    fun createProject(name: String) {
        subs.clear()
        val key = selectedTemplate?.key ?: return
        val projectType = selectedTemplate?.projectTypeKey ?: return
        subs += projectRepository.createProject(name, key)
            .flatMap { properId ->
                // A forced onboarding is marked complete once the project is created
                val operation = if (forcedOnboarding) {
                    onboardingStore.markOnboardingComplete()
                } else {
                    Completable.complete()
                }

                // Errors from the completion step are dropped, so they cannot turn an already
                // created project into a failure.
                operation
                    .onErrorComplete()
                    .andThen(Single.just(properId))
            }
            .withDefaultBindings(this)
            .withLoadingState(this) { view.showCreateLoading() }
            .subscribe({ projectCreateResponse ->
                analytics.trackEvent("project.create.success")
                analytics.trackProjectCreated(projectCreateResponse, key, projectType)
                view.hideCreateLoading()
                view.onProjectCreated(projectCreateResponse, true)
            }, {
                analytics.trackEvent("project.create.failure")
                analytics.trackProjectCreateFailed(key, projectType, it)
                view.hideCreateLoading()
                // For example, empty errorMessages with errors {"projectName": "Name taken"} show
                // "Name taken"; if both are empty, showError is used.
                val errorCollection =
                    it.toErrorCollectionException().errorCollection
                val errorMessage =
                    errorCollection.errorMessages.firstOrNull() ?: errorCollection.errors.values.firstOrNull()
                if (errorMessage != null) {
                    view.showServerErrorMessage(errorMessage)
                } else {
                    view.showError(it)
                }
            })
    }

    /**
     * Success analytics keyed to the new project's id, tagged with the template key, the project
     * type, the simplified flag and the namespace.
     */
    private fun JiraUserEventTracker.trackProjectCreated(
        projectCreateResponse: ProjectCreateResponse,
        templateKey: String,
        projectType: String
    ) {
        trackEvent(
            screen = AnalyticsScreenTypes.CreateProject,
            action = AnalyticAction.Created(
                subject = AnalyticSubject.PROJECT
            ),
            container = AnalyticContainer.Project(projectId = projectCreateResponse.projectId.toString()),
            attributes = mapOf(
                "createdUsing" to "template",
                "projectTemplateKey" to templateKey,
                "projectType" to projectType,
                "simplified" to projectCreateResponse.simplified,
                "projectAccessLevel" to "open",
                "namespaces" to if (forcedOnboarding) "onboarding" else "projects"
            )
        )
    }

    /**
     * Operational event for a failed create, carrying the error type from analyticErrorType.
     */
    private fun JiraUserEventTracker.trackProjectCreateFailed(
        templateKey: String,
        projectType: String,
        error: Throwable
    ) {
        trackOperationalEvent(
            screen = AnalyticsScreenTypes.CreateProject,
            action = AnalyticAction.Created(
                subject = AnalyticSubject.PROJECT,
                error = error.analyticErrorType()
            ),
            attributes = mapOf(
                "createdUsing" to "template",
                "projectTemplateKey" to templateKey,
                "projectType" to projectType,
                "projectAccessLevel" to "open",
                "namespaces" to if (forcedOnboarding) "onboarding" else "projects"
            )
        )
    }

    /**
     * Fetches templates and mobile config together. The config is read from cache, or from the
     * network if expired, and only its first emission is used. Zip waits for both, so either one
     * failing fails the fetch.
     */
    private fun fetchProjectCreateInfo() {
        analytics.trackEvent("project.create.projecttemplates.fetchstart")
        subs += Single.zip(
            projectRepository.getProjectTemplates(),
            mobileConfigProvider.getConfig(ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED)
                .first().toSingle()
        ) { info, mobileConfig ->
            // With no projects on the instance, only next-gen templates are offered
            val filteredTemplates =
                info.projectTemplates.filterMobileOnlyProjectTemplates(
                    onlyNextGenProjects = mobileConfig.projects == 0L
                )
            info.copy(
                projectTemplates = filteredTemplates
            )
        }
            .also { subs.clear() }
            .withDefaultBindings(this)
            .withLoadingState(this) { view.showLoading() }
            .withErrorHandling(this, 1) { fetchProjectCreateInfo() }
            .subscribe({ info ->
                analytics.trackEvent("project.create.projecttemplates.fetchsuccess")
                // An empty filtered list means nothing can be created and is shown as no
                // permissions. Otherwise the first template becomes the default, and both fields
                // are stored before the view is updated.
                val defaultTemplate = info.projectTemplates.firstOrNull()
                if (defaultTemplate == null) {
                    analytics.trackEvent("project.create.projecttemplates.empty")
                    view.showNoPermissions()
                } else {
                    selectedTemplate = defaultTemplate
                    this.projectCreateInfo = info
                    view.showMultiplePlanTemplateOptions(info.projectTemplates.count() > 1)
                    view.showProjectTemplate(defaultTemplate)
                    view.hideLoading()
                    view.prepareTyping()
                }
            }, {
                // This callback only records analytics.
                analytics.trackEvent("project.create.projecttemplates.fetchfailure")
            })
    }

    @AssistedFactory
    interface Factory {
        /**
         * Supplies the forced-onboarding flag per instance.
         */
        fun create(orcedOnboarding: Boolean): CreateProjectPresenter
    }

    /**
     * The calls the presenter makes on the screen, implemented by CreateProjectFragment.
     */
    interface CreateProjectMvpView : MvpView {
        fun showLoading()
        fun showCreateLoading()
        fun onProjectCreated(projectCreateResponse: ProjectCreateResponse, hasBoard: Boolean)
        fun hideLoading()
        fun hideCreateLoading()
        fun showProjectTemplate(currentProjectTemplate: ProjectTemplate)
        fun prepareTyping()
        fun showServerErrorMessage(errorMessage: String)
        fun showProjectTemplateLearnMore(projectTemplate: ProjectTemplate, hasMultiplePlanTemplates: Boolean)
        fun showProjectTemplates(
            selectedProjectTemplate: ProjectTemplate,
            projectTemplates: List<ProjectTemplate>
        )

        fun showMultiplePlanTemplateOptions(hasMultiplePlanTemplates: Boolean)
        fun showNoPermissions()
    }
}
