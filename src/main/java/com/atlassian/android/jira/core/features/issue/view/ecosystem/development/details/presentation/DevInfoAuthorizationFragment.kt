/*
 * Dialog fragment that lists the instances the user has not authorized for an issue and lets them
 * start authorization in a browser. It observes the view model's state, hands successful lists to
 * the adapter and shows a toast only for errors that happen during a refresh. Tapping a row opens
 * an authorization URL and sets a flag, so the list reloads once when the fragment resumes.
 * Swipe-to-refresh reloads the list directly.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.FragmentDevInfoAuthorizationBinding
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.UnauthorizedInstance
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.DialogFragmentDelegate
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DevInfoAuthorizationFragment(
    private val devInfoAuthViewModelInterface: DevInfoAuthViewModelInterface,
    private val issueId: Long,
) : AppCompatDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Other code reaches the view through safe
     * calls, which do nothing when no view exists.
     */
    private var binding: FragmentDevInfoAuthorizationBinding? = null

    private val dialogDelegate = DialogFragmentDelegate(this)

    @Inject
    lateinit var devInfoAuthorizationUrlHelper: DevInfoAuthorizationUrlHelper

    /**
     * True from the moment an auth URL is opened until the next onResume, which reloads the list
     * once after the browser returns.
     */
    private var refreshOnResume = false

    /**
     * The adapter is built with the fragment, but its lambda reads the injected helper only on a
     * tap, after onAttach has run.
     */
    private val adapter = DevInfoAuthenticationAdapter { instance ->
        refreshOnResume = true
        openDevInfoUrl(devInfoAuthorizationUrlHelper.getAuthUrl(instance))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before any row tap. Otherwise the lateinit helper used by the click handler is
        // still unset and access throws.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val newBinding = FragmentDevInfoAuthorizationBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()

        initRecyclerView()

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        dialogDelegate.onResume()

        if (refreshOnResume) {
            // Cleared before the refresh, so later resumes without a new tap do not reload again.
            refreshOnResume = false
            devInfoAuthViewModelInterface.refreshAuthState(issueId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment. Detaching it keeps it from holding the
        // destroyed RecyclerView.
        binding?.content?.adapter = null
        binding = null
    }

    private fun observeViewModel() {
        devInfoAuthViewModelInterface.unauthorizedInstances.observe(viewLifecycleOwner) { state ->
            binding?.swipeRefresh?.isRefreshing = false

            when (state) {
                is DevInfoState.Success<List<UnauthorizedInstance>> -> adapter.submitList(state.data)
                is DevInfoState.Error -> if (state.isRefreshing) {
                    Toast.makeText(requireContext(), R.string.dev_info_error_to_refresh, Toast.LENGTH_SHORT).show()
                }
                is DevInfoState.Loading -> Unit
            }
        }
    }

    private fun initRecyclerView() {
        binding?.content?.apply {
            setLayoutManager(LinearLayoutManager(context))
            adapter = this@DevInfoAuthorizationFragment.adapter
            setHasFixedSize(true)
        }

        binding?.swipeRefresh?.setOnRefreshListener {
            devInfoAuthViewModelInterface.refreshAuthState(issueId)
        }
    }

    private fun initToolbar() {
        binding?.toolbar?.setNavigationOnClickListener { dismiss() }

        binding?.toolbar?.setNavigationIcon(com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_up)
    }

    /**
     * The delegate creates the dialog and is also told about each resume.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = dialogDelegate.onCreateDialog()

    companion object {
        // Passes its arguments to the constructor unchanged; only their order differs.
        fun newInstance(
            issueId: Long,
            devInfoAuthViewModelInterface: DevInfoAuthViewModelInterface,
        ) = DevInfoAuthorizationFragment(
            devInfoAuthViewModelInterface,
            issueId
        )
    }
}
