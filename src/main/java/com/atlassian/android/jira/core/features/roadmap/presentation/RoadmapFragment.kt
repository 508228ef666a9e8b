package com.atlassian.android.jira.core.features.roadmap.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import javax.inject.Inject

/**
 * The board's roadmap: its epics and their dates as a list or on a time chart, laid out by the
 * [RoadmapPresenter] that suits the device. The view model is made by [viewModelFactory] for the
 * board in the arguments.
 */
class RoadmapFragment @Inject constructor(
    val viewModelFactory: RoadmapViewModel.Factory
) : Fragment(), BackNavigationManager {

    companion object {
        const val BOARD_ID = "BOARD_ID"
        const val BOARD_TYPE = "BOARD_TYPE"
        const val ANALYTICS_STACKTRACE = "ANALYTICS_STACKTRACE"

        fun buildArguments(boardId: Long, boardType: String, analyticStackTrace: AnalyticStackTrace): Bundle =
            Bundle().apply {
                putLong(BOARD_ID, boardId)
                putString(BOARD_TYPE, boardType)
                putSerializable(ANALYTICS_STACKTRACE, analyticStackTrace)
            }
    }

    private val viewModel: RoadmapViewModel by lazy {
        ViewModelProvider(this, RoadmapViewModelFactory(this))[RoadmapViewModel::class.java]
    }

    private var presenter: RoadmapPresenter? = null

    // The project screen asks its shown tab first; an unhandled press goes back to it.
    override fun handleBackPress(): Boolean = presenter?.handleBackPress() == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val arguments = requireArguments()
        // The presenter installs the child fragment factory, so it is made before the children are
        // restored.
        presenter = RoadmapPresenter.newInstance(
            viewModel,
            arguments.getSerializable(ANALYTICS_STACKTRACE) as? AnalyticStackTrace ?: AnalyticStackTrace.UNKNOWN_STACKTRACE,
            arguments.getString(BOARD_TYPE).orEmpty(),
            this
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        requireNotNull(presenter).onCreateView(inflater, requireNotNull(container))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireNotNull(presenter).onViewCreated(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        presenter?.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        presenter?.onOptionsItemSelected(item) == true || super.onOptionsItemSelected(item)

    override fun onDestroy() {
        super.onDestroy()
        presenter = null
    }
}
