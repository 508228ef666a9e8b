/*
 * Hosts the create-project screen as a dialog fragment that renders what CreateProjectPresenter
 * decides and forwards user actions back to it. The presenter drives loading, template display and
 * creation through the CreateProjectMvpView methods. The fragment turns those calls into
 * visibility changes, a blocking progress dialog, a template bottom sheet and a template
 * onboarding child fragment. Child fragments are looked up by tag, so back handling, rebinding
 * after recreation and picking a template from onboarding all rely on the same two tag strings.
 * Created projects and toolbar navigation taps are passed out to the injected
 * CreateProjectDelegate.
 */
package com.atlassian.android.jira.core.features.project.presentation.create

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.app.Dialog
import android.app.ProgressDialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentCreateProjectBinding
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.DialogFragmentDelegate
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.DialogCallback
import com.atlassian.android.jira.core.common.internal.presentation.view.onboarding.OnboardingPageContent
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableDialogFragment
import com.atlassian.android.jira.core.common.internal.util.transactionNow
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.features.project.data.ProjectCreateResponse
import com.atlassian.android.jira.core.features.project.data.ProjectTemplate
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.google.android.material.snackbar.Snackbar

private const val PROJECT_TEMPLATE_FRAGMENT_DIALOG_TAG = "PROJECT_TEMPLATE_FRAGMENT_DIALOG_TAG"
private const val PROJECT_TEMPLATE_ONBOARDING_TAG = "PROJECT_TEMPLATE_ONBOARDING_FRAGMENT"
/**
 * Percentage passed to setPeekHeightPercentageArg for the template bottom sheet.
 */
private const val HEIGHT_PERCENTAGE = 100

/**
 * The delegate is supplied per instance through Factory, while the presenter and onboarding
 * factories are injected.
 */
class CreateProjectFragment @AssistedInject constructor(
    private val presenterFactory: CreateProjectPresenter.Factory,
    private val onboardingFragmentFactory: ProjectTemplateOnboardingFragment.Factory,
    @Assisted private val delegate: CreateProjectDelegate
) : PresentableDialogFragment<CreateProjectPresenter.CreateProjectMvpView, CreateProjectPresenter>(),
    CreateProjectPresenter.CreateProjectMvpView,
    ProjectTemplateItemView.ProjectTemplateListener,
    ProjectTemplateOnboardingDelegate {

    /**
     * Set in onCreateView and cleared in onDestroyView; the requireNotNull calls below throw if
     * they run outside that window.
     */
    private var binding: FragmentCreateProjectBinding? = null

    /**
     * Created in onViewCreated and shown only while a project is being created.
     */
    private lateinit var createLoadingDialog: ProgressDialog

    /**
     * Evaluated once per fragment instance; together with isPortrait it decides whether the
     * toolbar gets the logo background.
     */
    private val isDualScreenDevice: Boolean by lazy { requireContext().packageManager.isDualScreenDevice() }

    private val isPortrait: Boolean by lazy {
        requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Read from the bundle built by buildArguments; requireArguments throws if the fragment was
     * created without arguments. The flag picks the toolbar icon and configures the presenter.
     */
    private val isOnboarding: Boolean by lazy { requireArguments().getBoolean(CREATE_PROJECT_FORCED_ONBOARDING_EXTRA) }

    /**
     * The presenter receives the same onboarding flag, so its analytics, prefs and onboarding
     * completion follow the same mode as the toolbar.
     */
    override fun CreationExtras.createPresenter(): CreateProjectPresenter {
        return presenterFactory.create(isOnboarding)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentCreateProjectBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // Dismissed before the view goes away so the progress dialog does not outlive the
        // fragment's window.
        createLoadingDialog.dismiss()
        super.onDestroyView()
        binding = null
    }

    /**
     * Window coordinates of the centre of the last tapped learn-more view. They are stored before
     * the presenter is asked, so showProjectTemplateLearnMore can pass them on as the onboarding
     * animation origin.
     */
    private var startAnimationX: Int = 0

    private var startAnimationY: Int = 0

    /**
     * Supplies the dialog creation and resume handling for this dialog fragment.
     */
    private val fragmentDelegate = DialogFragmentDelegate(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        fragmentDelegate.onCreateDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be installed before super.onCreate, which restores child fragments. A
        // restored onboarding fragment is then rebuilt through onboardingFragmentFactory, with
        // this fragment as its delegate, instead of by the default path.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                return when (className) {
                    ProjectTemplateOnboardingFragment::class.java.name -> onboardingFragmentFactory.create(delegate = this@CreateProjectFragment)
                    else -> super.instantiate(classLoader, className)
                }
            }
        }
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In forced onboarding the toolbar shows no navigation icon, so there is no close button;
        // otherwise a close icon is shown.
        if (!isOnboarding) {
            binding?.titleTb?.setNavigationIcon(R.drawable.jira_ic_close)
        } else {
            binding?.titleTb?.navigationIcon = null
        }

        // The listener is set in both modes and routes to the delegate's back handling.
        binding?.titleTb?.setNavigationOnClickListener { delegate.handleBackPress() }

        // Only dual-screen devices in landscape get the logo as the toolbar background.
        if (isDualScreenDevice && !isPortrait) {
            binding?.titleTb?.setBackgroundResource(R.drawable.jira_ic_project_create_logo)
        }

        // Not cancelable, so the user cannot dismiss it while creation runs; the presenter closes
        // it through hideCreateLoading on both success and failure.
        createLoadingDialog = ProgressDialog(requireContext()).apply {
            setMessage(stringFor(R.string.projects_create).value)
            setCancelable(false)
        }

        setupListeners()
    }

    override fun onResume() {
        super.onResume()

        // A template dialog restored after recreation has lost its bound data; asking the
        // presenter again rebinds it without counting as a user's click.
        if (childFragmentManager.findFragmentByTag("PROJECT_TEMPLATE_FRAGMENT_DIALOG_TAG") != null) {
            presenter.onProjectTemplateClicked(userInteraction = false)
        }

        fragmentDelegate.onResume()
    }

    override fun getMvpView(): CreateProjectPresenter.CreateProjectMvpView = this

    /**
     * requireNotNull throws if this is called while the view is destroyed. The row shows the
     * template label and the template's name.
     */
    override fun showProjectTemplate(currentProjectTemplate: ProjectTemplate) {
        requireNotNull(binding).projectTemplateV.run {
            visibility = View.VISIBLE
            title.setText(R.string.projects_template_label)
            content.text = currentProjectTemplate.name
        }
    }

    /**
     * Called by the onboarding fragment when a template is chosen there. The template sheet is
     * removed first if it is open, and the template then goes through the same selection path as a
     * pick in the sheet.
     */
    override fun setTemplate(template: ProjectTemplate) {
        childFragmentManager
            .findFragmentByTag("PROJECT_TEMPLATE_FRAGMENT_DIALOG_TAG")
            ?.also { dialogFragment ->
                childFragmentManager.transactionNow { remove(dialogFragment) }
            }
        onProjectTemplateSelected(template)
    }

    /**
     * Focuses the name field and opens the keyboard; the presenter calls this once templates have
     * loaded.
     */
    override fun prepareTyping() {
        binding?.projectNameEt?.run {
            requestFocus()
            showSoftKeyboard()
        }
    }

    /**
     * Loading state while templates are fetched, reversed by hideLoading.
     */
    override fun showLoading() {
        binding?.content?.visibility = View.GONE
        binding?.loadingPb?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.content?.visibility = View.VISIBLE
        binding?.loadingPb?.visibility = View.GONE
    }

    override fun showCreateLoading() {
        createLoadingDialog.show()
    }

    override fun hideCreateLoading() {
        createLoadingDialog.dismiss()
    }

    /**
     * Replaces both the content and the spinner with the empty state. The presenter shows this
     * when the filtered template list is empty, and does not call hideLoading in that case.
     */
    override fun showNoPermissions() {
        binding?.content?.visibility = View.GONE
        binding?.loadingPb?.visibility = View.GONE
        binding?.noPermmissionEmptyStateV?.visibility = View.VISIBLE
    }

    /**
     * Passes straight through to the delegate; the presenter always passes true for hasBoard.
     */
    override fun onProjectCreated(projectCreateResponse: ProjectCreateResponse, hasBoard: Boolean) {
        delegate.onProjectCreated(projectCreateResponse, hasBoard)
    }

    /**
     * The server's message is shown as a long snackbar; requireView throws if the view is gone.
     */
    override fun showServerErrorMessage(errorMessage: String) {
        val view = requireView()
        JiraViewUtils.makeSnackbar(view, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    /**
     * hasMultiplePlanTemplates becomes showActionButton. It is true when learn more was opened
     * from a sheet row, and false when it came from the single learn-more link. The onboarding
     * fragment is added by class, so the child fragment factory set in onCreate builds it with
     * this fragment as its delegate.
     */
    override fun showProjectTemplateLearnMore(projectTemplate: ProjectTemplate, hasMultiplePlanTemplates: Boolean) {
        val infoPages = getInfoPages(projectTemplate)
        val arguments = ProjectTemplateOnboardingFragment.buildArguments(
            onboardingPages = ArrayList(infoPages),
            projectTemplate = projectTemplate,
            startAnimationX = startAnimationX,
            startAnimationY = startAnimationY,
            showActionButton = hasMultiplePlanTemplates
        )
        childFragmentManager.transactionNow {
            add(
                ProjectTemplateOnboardingFragment::class.java,
                arguments,
                "PROJECT_TEMPLATE_ONBOARDING_FRAGMENT"
            )
        }
    }

    // Closes the onboarding or template dialog if one is shown; returns whether one was closed
    override fun handleBackPress(): Boolean {
        val onboardingFragment = childFragmentManager.findFragmentByTag("PROJECT_TEMPLATE_ONBOARDING_FRAGMENT")
        val dialogFragment = childFragmentManager.findFragmentByTag("PROJECT_TEMPLATE_FRAGMENT_DIALOG_TAG")
        // Onboarding is checked first because it can be opened from a row in the template sheet
        // and then sits above it; one back press closes only the top fragment.
        return when {
            onboardingFragment != null -> {
                closeFragment(onboardingFragment)
                true
            }

            dialogFragment != null -> {
                closeFragment(dialogFragment)
                true
            }

            else -> false
        }
    }

    /**
     * Hides the keyboard before showing the sheet. The sheet is built by the lambda and filled in
     * onDialogReady, which binds the templates and the current selection. This fragment becomes
     * the listener for picks and learn-more taps.
     */
    override fun showProjectTemplates(
        selectedProjectTemplate: ProjectTemplate,
        projectTemplates: List<ProjectTemplate>
    ) {
        binding?.projectNameEt?.hideSoftKeyboard()

        BaseBottomSheetDialogFragment.displayDialogFragment(
            childFragmentManager,
            "PROJECT_TEMPLATE_FRAGMENT_DIALOG_TAG",
            {
                ProjectTemplateDialogFragment().apply {
                    ensureArguments()
                    // The peek height percentage is added to the sheet's own arguments bundle.
                    arguments = BaseBottomSheetDialogFragment.setPeekHeightPercentageArg(requireArguments(), HEIGHT_PERCENTAGE)
                }
            },
            object : DialogCallback<ProjectTemplateDialogFragment> {
                override fun onDialogReady(dialogFragment: ProjectTemplateDialogFragment) {
                    dialogFragment.bind(selectedProjectTemplate, projectTemplates, this@CreateProjectFragment)
                }
            }
        )
    }

    /**
     * With several templates, the row gets a drop-down arrow and stays clickable to open the
     * sheet, and the standalone learn-more link is hidden because each sheet row has its own. With
     * one template, the row is made non-clickable and the link is shown.
     */
    override fun showMultiplePlanTemplateOptions(hasMultiplePlanTemplates: Boolean) {
        val binding = requireNotNull(binding)
        binding.projectTemplateV.run {
            dropDown.visibility = if (hasMultiplePlanTemplates) View.VISIBLE else View.GONE
            isClickable = hasMultiplePlanTemplates
        }
        binding.projectLearnMoreTv.visibility = if (hasMultiplePlanTemplates) View.GONE else View.VISIBLE
    }

    override fun onProjectTemplateSelected(projectTemplate: ProjectTemplate) {
        presenter.onProjectTemplateSelected(projectTemplate)
    }

    /**
     * The coordinates are stored before calling the presenter because it calls back into
     * showProjectTemplateLearnMore, which reads them.
     */
    override fun onProjectTemplateLearnMore(projectTemplate: ProjectTemplate, viewPositionX: Int, viewPositionY: Int) {
        this.startAnimationX = viewPositionX
        this.startAnimationY = viewPositionY
        presenter.onProjectTemplateLearnMore(projectTemplate)
    }

    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        errorDelegate.handleError(error)
    }

    /**
     * Wired once from onViewCreated. Submit hides the keyboard and sends the raw name text, which
     * the presenter ignores if no template is selected. The template row opens the sheet through
     * the presenter.
     */
    private fun setupListeners() {
        val binding = requireNotNull(binding)
        binding.submitCreateProject.setOnClickListener {
            binding.projectNameEt.hideSoftKeyboard()
            presenter.createProject(binding.projectNameEt.text.toString())
        }
        binding.projectTemplateV.setOnClickListener { presenter.onProjectTemplateClicked() }
        binding.projectLearnMoreTv.setOnClickListener {
            binding.projectNameEt.hideSoftKeyboard()
            // Animation starts from the centre of the "learn more" view
            val (x, y) = ViewUtils.getLocationInWindow(binding.projectLearnMoreTv)
            // For example, a view at window x 100 with width 60 gives startAnimationX = 100 + 30 =
            // 130.
            startAnimationX = x + binding.projectLearnMoreTv.width / 2
            startAnimationY = y + binding.projectLearnMoreTv.height / 2
            presenter.onLearnMoreClicked()
        }
    }

    /**
     * id is the page index as a string, so three pages give "0", "1" and "2".
     */
    private fun getInfoPages(projectTemplate: ProjectTemplate): List<OnboardingPageContent> = projectTemplate.infoPages.mapIndexed { index, infoPage ->
        OnboardingPageContent(
            title = infoPage.title,
            message = infoPage.description,
            imageUrl = infoPage.imageUrl.toString(),
            id = index.toString()
        )
    }

    /**
     * Removes whichever child fragment is passed, onboarding or template sheet.
     */
    private fun closeFragment(onboardingFragment: Fragment) {
        childFragmentManager.transactionNow {
            remove(onboardingFragment)
        }
    }

    /**
     * Lets callers supply the delegate at creation while the other dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(delegate: CreateProjectDelegate): CreateProjectFragment
    }

    companion object {
        const val CREATE_PROJECT_FORCED_ONBOARDING_EXTRA = "CREATE_PROJECT_FORCED_ONBOARDING_EXTRA"

        /**
         * Builds the fragment's arguments; isOnboarding reads this flag back.
         */
        fun buildArguments(forcedOnboarding: Boolean): Bundle {
            return Bundle().apply { putBoolean(CREATE_PROJECT_FORCED_ONBOARDING_EXTRA, forcedOnboarding) }
        }
    }
}
