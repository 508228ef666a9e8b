/*
 * Hosts the issue screens in a child navigation graph and connects them to a caller-supplied
 * delegate. Before the graph is set, a custom fragment factory builds the view, create and
 * transition screens with this host as their IssueNavController.Factory. Each of those screens
 * then gets a controller that navigates inside this host's NavController and hands back navigation
 * to the delegate once the stack is empty. Results that child screens post under the request key
 * are re-posted to the delegate's result owner. When the view is created, a Material container
 * transform is set up as the enter transition.
 */
package com.atlassian.android.jira.core.features.issue.common.presentation

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentResultOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.Slide
import com.atlassian.android.jira.core.common.internal.util.android.getAttributeValue
import com.atlassian.android.jira.core.common.internal.util.android.getThemeInteger
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.jira.feature.issue.presentation.IssuePanelFragmentDelegate
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueDetails
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager
import com.atlassian.jira.infrastructure.ui.HomeAs
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.android.jira.core.common.internal.util.android.getThemeColor
import com.atlassian.jira.jsm.ops.alert.AlertNavigation
import com.google.android.material.R
import com.google.android.material.transition.MaterialContainerTransform
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class IssuePanelFragment(
    private val delegate: IssuePanelFragmentDelegate,
    private val viewIssueStyle: Int = 0
) : NavHostFragment(), IssueNavController.Factory, HasAndroidInjector, UpNavigationManager {

    /**
     * Injected in onAttach and returned by androidInjector(), so Dagger's support injection can
     * find this host when injecting fragments nested under it.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Used to build the nav graph in onCreate, which runs after the injection done in onAttach.
     */
    @Inject
    lateinit var alertNavigation: AlertNavigation

    /**
     * Lazy because requireContext() throws until the fragment is attached; read from the Material
     * 3 theme attribute motionDurationMedium2 and shared by all three transitions below.
     */
    private val transformDuration by lazy {
        requireContext().asMaterial3()
            .getThemeInteger(com.google.android.material.R.attr.motionDurationMedium2)
            .toLong()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Pops the host's back stack and ignores whether anything was popped, unlike
     * IssueNavControllerImpl.navigateUp, which falls back to the delegate.
     */
    override fun navigateUp() {
        navController.popBackStack()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both injected fields are set before onCreate
        // reads alertNavigation.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be installed before super.onCreate, because that call restores saved
        // child fragments, and these three screens need constructor arguments; any other class
        // name goes to the default factory.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                when (className) {
                    ViewIssueFragment::class.java.name ->
                        ViewIssueFragment(this@IssuePanelFragment, viewIssueStyle)
                    CreateIssueFragment::class.java.name ->
                        CreateIssueFragment(this@IssuePanelFragment)
                    TransitionScreenFragment::class.java.name ->
                        TransitionScreenFragment(this@IssuePanelFragment)
                    else -> super.instantiate(classLoader, className)
                }
        }
        super.onCreate(savedInstanceState)
        // The graph comes from IssuePanelNavigation with alertNavigation, and this fragment's own
        // arguments become the start destination's arguments.
        navController.setGraph(with(IssuePanelNavigation) { navController.createNavGraph(alertNavigation) }, arguments)

        // requireArguments throws when no arguments were set; buildArguments produces a bundle
        // carrying the request key read here.
        val requestKey = IssueDetails.toArguments(requireArguments()).requestKey
        // Forward results from the child fragments to the delegate's result owner
        childFragmentManager.setFragmentResultListener(requestKey, this) { _, result ->
            delegate.fragmentResultOwner.setFragmentResult(requestKey, result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resolves the theme's windowBackground attribute to a resource and paints this view with
        // it.
        view.setBackgroundResource(view.context.getAttributeValue(android.R.attr.windowBackground))

        // -1 means no start view, because buildArguments adds the key only when a start view is
        // given. A start view whose id is View.NO_ID (-1) therefore also takes the shared-element
        // branch.
        val startViewId = arguments?.getInt(ARG_START_VIEW_ID, -1) ?: -1
        if (startViewId == -1) {
            // Without a start view, the transform runs as a shared-element enter transition drawn
            // over the view with id rootV, with a transparent scrim and surface-coloured
            // containers.
            sharedElementEnterTransition = MaterialContainerTransform().apply {
                drawingViewId = com.atlassian.android.jira.core.base.R.id.rootV
                duration = transformDuration
                scrimColor = Color.TRANSPARENT
                setAllContainerColors(requireContext().getThemeColor(R.attr.colorSurface))
            }
        } else {
            // With a start view, the transform morphs from that view, looked up by id in the
            // activity, into this panel's root view.
            enterTransition = MaterialContainerTransform().apply {
                startView = requireActivity().findViewById(startViewId)
                endView = view
                duration = transformDuration
                scrimColor = Color.TRANSPARENT
                setAllContainerColors(requireContext().getThemeColor(R.attr.colorSurface))
            }
            // Leaving slides the panel out over the same duration, targeting only this view.
            exitTransition = Slide().apply {
                duration = transformDuration
                addTarget(view)
            }
        }
    }

    /**
     * Each call returns a new controller bound to this host; the fragment argument does not change
     * the result.
     */
    override fun create(fragment: Fragment): IssueNavController =
        IssueNavControllerImpl()

    /**
     * All controllers share the host's NavController and child fragment manager, so every screen
     * in the panel navigates and posts results through the same objects.
     */
    private inner class IssueNavControllerImpl : IssueNavController {

        // Results set here reach the listener registered in onCreate and are forwarded to the
        // delegate.
        override val resultOwner: FragmentResultOwner
            get() = childFragmentManager

        // Resolves to this inner class's navigateUp, not the host's, so back also falls back to
        // the delegate.
        override fun navigateBack() = navigateUp()

        override fun navigateUp() {
            // popBackStack returns false when nothing was popped, for example on the start
            // destination, and then the delegate handles leaving the panel.
            if (!navController.popBackStack()) {
                delegate.navigateBackFromSplit()
            }
        }

        override fun navigate(direction: NavDirections) =
            navController.navigate(
                direction.actionId,
                direction.arguments
            )
    }

    companion object {

        /**
         * Bundle key for the start view id, read in onViewCreated with -1 as the missing value.
         */
        private const val ARG_START_VIEW_ID = "start_view_ID"

        /**
         * Creates a [Bundle] that can be passed as [arguments] when creating an instance of [IssuePanelFragment].
         *
         * @param params The parameters describing the issue that needs to be displayed
         * @param homeAs Determines whether the Home button will be displayed and how it behaves on click
         * @param requestKey unique request key to listen on for results
         * @param startView The [View] from which the [IssuePanelFragment] launches. Used for Material transitions.
         */
        fun buildArguments(
            params: ViewIssueParams,
            homeAs: HomeAs = HomeAs.Close,
            requestKey: String,
            startView: View? = null
        ): Bundle = IssueDetails.toBundle(IssueDetails.Arguments(params, homeAs, requestKey)).apply {
            // Only the id is stored, so the view is looked up again by id in the activity when the
            // view is created.
            if (startView != null) {
                putInt(ARG_START_VIEW_ID, startView.id)
            }
        }
    }
}
