/*
 * Shows a board's features screen as the MVP view of BoardFeaturesPresenter, built from the
 * ProjectInfo stored in the fragment arguments. The view binding exists only between onCreateView
 * and onDestroyView. render switches between the list, a spinner and an error state, and hands
 * feature items to the adapter. Row interactions come back through BoardFeatureCallback and go
 * straight to the presenter, which can in turn ask the fragment to open a URL.
 */
package com.atlassian.android.jira.core.features.board.features.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.jira.core.presentation.utils.utils.WebUtils
import com.atlassian.android.jira.core.app.databinding.FragmentBoardFeaturesBinding
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableFragment
import com.atlassian.android.jira.core.common.internal.util.android.colorFor
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.features.presentation.view.BoardFeatureCallback
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BoardFeaturesFragment :
    PresentableFragment<BoardFeaturesPresenter.BoardFeatureMvpView, BoardFeaturesPresenter>(),
    BoardFeaturesPresenter.BoardFeatureMvpView,
    BoardFeatureCallback {

    /**
     * Nullable because it is only set while the view exists; every access uses ?., so calls
     * outside that window do nothing.
     */
    private var binding: FragmentBoardFeaturesBinding? = null

    @Inject
    lateinit var presenterFactory: BoardFeaturesPresenter.Factory

    /**
     * Lazily created and held by the fragment, so the same adapter and its current list survive
     * view recreation; the fragment itself is the row callback.
     */
    private val adapter by lazy { BoardFeaturesAdapter(this) }

    override val layoutResource: Int = com.atlassian.android.jira.core.R.layout.fragment_board_features

    override val mvpView: BoardFeaturesFragment = this

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so presenterFactory is set before
        // createPresenter reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {
        super.onCreateView(rootView, savedInstanceState)
        binding = FragmentBoardFeaturesBinding.bind(rootView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-held adapter from the destroyed RecyclerView before the binding is
        // released, so the adapter no longer stays attached to that view.
        binding?.projectFeaturesRv?.adapter = null
        binding = null
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        // Turning off change animations makes rows whose contents changed under the same id redraw
        // directly, without a cross-fade.
        binding?.projectFeaturesRv?.adapter = adapter
        (binding?.projectFeaturesRv?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun render(state: BoardFeaturesViewState) {
        // Only one of the three views is visible for any state. Features is checked with is
        // because it is a data class; the other two are singleton objects.
        binding?.projectFeaturesRv?.isVisible = state is BoardFeaturesViewState.Features
        binding?.loadingPb?.isVisible = state == BoardFeaturesViewState.Loading
        binding?.failedFetchEmptyState?.isVisible = state == BoardFeaturesViewState.FetchError
        if (state is BoardFeaturesViewState.Features) {
            // submitList diffs the new items against the shown list using the adapter's Differ.
            adapter.submitList(state.features)
        }
    }

    override fun openSeeMore(url: String) {
        // Any failure to launch is passed to ErrorEventLogger instead of being thrown.
        WebUtils.launchUrl(requireActivity(), url, colorFor(R.color.custom_tabs_toolbar_bg).value) { ErrorEventLogger.logError(it) }
    }

    override fun createPresenter(): BoardFeaturesPresenter {
        // requireArguments throws if the fragment has no arguments; requireNotNull throws if
        // "project_info" is missing or is not a ProjectInfo.
        val projectInfo = requireNotNull(requireArguments()["project_info"] as? ProjectInfo)
        return presenterFactory.newInstance(projectInfo)
    }

    override fun showError(error: Throwable, requestCode: Int, dismiss: () -> Unit) {
        // requestCode is not used; the error delegate handles the error and the dismiss action.
        errorDelegate.handleError(error, dismiss)
    }

    /**
     * Each row event is forwarded unchanged to the presenter.
     */
    override fun onTooltipDismissed(featureState: BoardFeatureState) = presenter.onTooltipDismissed(featureState)
    override fun onSwitchClicked(featureState: BoardFeatureState) = presenter.onSwitchClicked(featureState)
    override fun onSwitchChecked(featureState: BoardFeatureState, checked: Boolean) = presenter.onSwitchChecked(featureState, checked)
    override fun onSeeMoreClicked(featureState: BoardFeatureState) = presenter.onSeeMoreClicked(featureState)
}
