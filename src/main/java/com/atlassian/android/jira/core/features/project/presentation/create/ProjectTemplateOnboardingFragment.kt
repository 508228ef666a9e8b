/*
 * Shows a project template's onboarding pages as a frameless dialog that opens and closes with a
 * circular reveal centred on a point passed in its arguments. buildArguments packs the pages,
 * template, reveal origin and action-button flag into a Bundle. createPresenter reads the pages
 * and template back to build the presenter, and onViewCreated routes the onboarding view's
 * callbacks to it. The presenter then drives the fragment through setModel, navigateBack, close
 * and action. Closing plays the reveal in reverse and calls delegate.handleBackPress after the
 * same duration, while the action hands the template to the delegate and dismisses at once,
 * without animation.
 */
package com.atlassian.android.jira.core.features.project.presentation.create

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.viewmodel.CreationExtras

import com.atlassian.android.jira.core.app.databinding.FragmentOnboardingBinding
import com.atlassian.android.jira.core.app.databinding.OnboardingScreenBinding
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.view.onboarding.OnboardingPageContent
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.features.project.data.ProjectTemplate

/**
 * Milliseconds for both reveals and for the delay before the closing hand-off, so the hide and the
 * delegate call line up with the end of the closing reveal.
 */
private const val ANIMATION_DURATION = 400L

class ProjectTemplateOnboardingFragment @AssistedInject constructor(
    private val presenterFactory: ProjectTemplateOnboardingPresenter.Factory,
    @Assisted val delegate: ProjectTemplateOnboardingDelegate
) : PresentableDialogFragment<ProjectTemplateOnboardingPresenter.OnboardingMvpView, ProjectTemplateOnboardingPresenter>(),
    ProjectTemplateOnboardingPresenter.OnboardingMvpView {

    companion object {
        private const val EXTRA_ONBOARDING_PAGES = "com.atlassian.android.jira.core.EXTRA_ONBOARDING_PAGES"
        private const val EXTRA_ONBOARDING_START_ANIMATION_X = "com.atlassian.android.jira.core.START_ANIMATION_X"
        private const val EXTRA_ONBOARDING_START_ANIMATION_Y = "com.atlassian.android.jira.core.START_ANIMATION_Y"
        private const val EXTRA_ONBOARDING_PROJECT_TEMPLATE = "com.atlassian.android.jira.core.EXTRA_ONBOARDING_PROJECT_TEMPLATE"
        private const val EXTRA_ONBOARDING_SHOW_ACTION_BUTTON = "com.atlassian.android.jira.core.EXTRA_ONBOARDING_SHOW_ACTION_BUTTON"

        /**
         * The keys written here are the only ones read back by createPresenter, onViewCreated,
         * action and animateReveal. The start coordinates go straight to createCircularReveal, so
         * they are pixels relative to the onboarding view.
         */
        fun buildArguments(
            onboardingPages: ArrayList<OnboardingPageContent>,
            projectTemplate: ProjectTemplate,
            startAnimationX: Int,
            startAnimationY: Int,
            showActionButton: Boolean
        ) = Bundle().apply {
            putParcelableArrayList(EXTRA_ONBOARDING_PAGES, onboardingPages)
            putParcelable(EXTRA_ONBOARDING_PROJECT_TEMPLATE, projectTemplate)
            putInt(EXTRA_ONBOARDING_START_ANIMATION_X, startAnimationX)
            putInt(EXTRA_ONBOARDING_START_ANIMATION_Y, startAnimationY)
            putBoolean(EXTRA_ONBOARDING_SHOW_ACTION_BUTTON, showActionButton)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(delegate: ProjectTemplateOnboardingDelegate): ProjectTemplateOnboardingFragment
    }

    /**
     * Set only between onCreateView and onDestroyView; the methods that call requireNotNull throw
     * if they run outside that window.
     */
    private var binding: FragmentOnboardingBinding? = null

    /**
     * The auto-scroll interval resource is in seconds and is widened to Long. Missing pages or a
     * missing template make requireNotNull throw, so the fragment must be given buildArguments
     * output.
     */
    override fun CreationExtras.createPresenter(): ProjectTemplateOnboardingPresenter =
        presenterFactory.create(
            resources.getInteger(com.atlassian.android.jira.core.R.integer.welcome_page_auto_scroll_interval_sec).toLong(),
            requireNotNull(requireArguments().getParcelableArrayList(EXTRA_ONBOARDING_PAGES)),
            requireNotNull(requireArguments().getParcelable(EXTRA_ONBOARDING_PROJECT_TEMPLATE)),
        )

    override fun getMvpView(): ProjectTemplateOnboardingPresenter.OnboardingMvpView = this

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // STYLE_NO_FRAME drops the dialog frame, so the onboarding view is drawn with the
        // onboarding theme alone.
        setStyle(STYLE_NO_FRAME, com.atlassian.android.jira.core.R.style.AppTheme_Onboarding_ProjectTemplates)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentOnboardingBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    /**
     * Clearing the binding lets setModel ignore models that arrive after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = requireNotNull(binding)

        // The action button sits in the onboarding screen layout bound from b.onboarding; a
        // missing flag reads as false and hides it.
        val actionButton = OnboardingScreenBinding.bind(b.onboarding).action
        actionButton.visibility = if (requireArguments().getBoolean(EXTRA_ONBOARDING_SHOW_ACTION_BUTTON)) View.VISIBLE else View.GONE

        b.onboarding.onPageSelected = presenter::onPageSelected
        // Any user touch stops the presenter's automatic paging.
        b.onboarding.onUserInteraction = presenter::disableAutoScrolling
        b.onboarding.onCloseClicked = presenter::onCloseClicked
        b.onboarding.onActionClicked = presenter::onActionClicked
        // Runs last, after the callbacks are set, so the view is fully configured before it is
        // hidden or revealed.
        animateActivity(savedInstanceState)
    }

    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        // requestCode is not used; the error and its retry action go to errorDelegate.
        errorDelegate.handleError(error, action)
    }

    override fun setModel(model: ProjectTemplateOnboardingPresenter.OnboardingMvpView.Model, animate: Boolean) {
        binding?.onboarding?.setModel(model, animate)
    }

    /**
     * Back and close both play the closing reveal; the delegate's back handling runs once the
     * reveal's time is up.
     */
    override fun navigateBack() = animateReveal(animateIn = false)

    /**
     * Same closing reveal as navigateBack, so both end in delegate.handleBackPress.
     */
    override fun close() = animateReveal(animateIn = false)

    override fun action() {
        // Reads the template from the arguments again. The dialog is dismissed straight away, with
        // no reveal and no handleBackPress call.
        val template = (requireNotNull(requireArguments().getParcelable(EXTRA_ONBOARDING_PROJECT_TEMPLATE)) as ProjectTemplate)
        delegate.setTemplate(template)
        dismiss()
    }

    private fun animateActivity(savedInstanceState: Bundle?) {
        val b = requireNotNull(binding)

        b.onboarding.setBackgroundColor(themeAttributeColorFor(com.atlassian.android.jira.core.R.attr.mainBackgroundColor).value)

        // After recreation the reveal is skipped and the view is simply shown.
        if (savedInstanceState == null) {
            val observer = b.onboarding.viewTreeObserver
            if (observer.isAlive) {
                // Hidden so it does not flash at full size before the reveal starts; animateReveal
                // sets it visible again.
                b.onboarding.visibility = View.INVISIBLE

                // Start the reveal once the view has been laid out and its size is known
                observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        animateReveal(animateIn = true)
                        // Removed after the first layout pass so the opening reveal plays only
                        // once.
                        b.onboarding.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            } else {
                b.onboarding.visibility = View.VISIBLE
            }
        } else {
            b.onboarding.visibility = View.VISIBLE
        }
    }

    private fun animateReveal(animateIn: Boolean) {
        val b = requireNotNull(binding)

        val startAnimationX = requireArguments().getInt(EXTRA_ONBOARDING_START_ANIMATION_X)
        val startAnimationY = requireArguments().getInt(EXTRA_ONBOARDING_START_ANIMATION_Y)
        // The view's diagonal is the largest distance from any origin inside it to a corner, so a
        // circle of this radius covers the whole view. For a 1080x1920 view, sqrt(1166400 +
        // 3686400) ≈ 2202.9.
        val finalRadius: Float = b.onboarding.run {
            Math.sqrt((width * width + height * height).toDouble()).toFloat()
        }

        // Opening grows the circle from 0 to the diagonal; closing shrinks it from the diagonal to
        // 0.
        val (startRadius, endRadius) = if (animateIn) 0f to finalRadius else finalRadius to 0f

        ViewAnimationUtils.createCircularReveal(
            b.onboarding,
            startAnimationX,
            startAnimationY,
            startRadius,
            endRadius
        ).apply {
            duration = ANIMATION_DURATION
            // The accelerating interpolator starts slowly and finishes fast in both directions.
            interpolator = AccelerateInterpolator()
        }.start()
        // Only the closing reveal hides the view once its time is up, so it does not reappear at
        // full size, and then hands dismissal to the delegate. The reveal's own end comes from the
        // render thread, which need not draw this view, so the main thread times it.
        if (!animateIn) b.onboarding.postDelayed({
            b.onboarding.visibility = View.INVISIBLE
            delegate.handleBackPress()
        }, ANIMATION_DURATION)
        // Runs right after start in both directions. For the opening reveal this undoes the
        // INVISIBLE set in animateActivity. For the closing reveal the view stays visible until
        // the delayed block hides it.
        b.onboarding.visibility = View.VISIBLE
    }
}
