/*
 * Bottom sheet that shows the risk assessment of one issue, one line of text per item. The id goes
 * into the arguments in newInstance, and onAttach injects the two data sources. onViewCreated then
 * reads the issue and its assessment in that order, taking the first value each flow emits and
 * preferring cached data. When the load fails, or the assessment has no items, the message text
 * shows instead of item lines.
 */
package com.atlassian.android.jira.core.features.issue.common.field.riskassessment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The risk assessment of one issue: each of its fields with its value, read from the issue as the
 * device holds it.
 */
class RiskAssessmentFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var issueProvider: IssueProvider

    @Inject
    lateinit var fetchRiskAssessmentUseCase: FetchRiskAssessmentUseCase

    /**
     * Injection runs before super.onAttach so both fields are set before any later lifecycle step
     * reads them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_risk_assessment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was made without arguments; getLong gives 0 when
        // the key is missing.
        val issueId = requireArguments().getLong(ARG_ISSUE_ID)
        val items = view.findViewById<LinearLayout>(R.id.risk_assessment_items)
        val message = view.findViewById<TextView>(R.id.risk_assessment_message)
        // The view's lifecycle scope cancels the load when the view is destroyed, so it never
        // writes to a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                // The use case takes the whole issue, so the issue is read first and passed on.
                val issue = issueProvider.getIssue(
                    IdOrKey.IssueIdOrKey.IssueId(issueId),
                    ResultSource.CACHE_IF_EXISTS,
                    false
                ).first().data
                fetchRiskAssessmentUseCase.execute(issue, ResultSource.CACHE_IF_EXISTS).first().data
            }.onSuccess { response ->
                response.items.forEach { item ->
                    items.addView(
                        TextView(requireContext()).apply {
                            text = getString(R.string.risk_assessment_item, item.name, item.value)
                        }
                    )
                }
                // Example: three items add three lines and hide the message; zero items add
                // nothing and show it.
                message.visibility = if (response.items.isEmpty()) View.VISIBLE else View.GONE
                message.setText(R.string.risk_assessment_empty)
            }.onFailure {
                // The error text appears only when nonFatalOrThrow returns normally for the caught
                // error.
                it.nonFatalOrThrow()
                message.visibility = View.VISIBLE
                message.setText(R.string.risk_assessment_error)
            }
        }
    }

    companion object {
        const val TAG = "RiskAssessmentFragment"
        private const val ARG_ISSUE_ID = "issueId"

        /**
         * The id travels in the arguments bundle, which the fragment manager restores when it
         * recreates the fragment.
         */
        fun newInstance(issueId: Long) = RiskAssessmentFragment().apply {
            arguments = bundleOf(ARG_ISSUE_ID to issueId)
        }
    }
}
