/*
 * Shows the list of sites the user can join, with a join button and a toolbar whose back arrow
 * cancels the flow. The host activity must implement JoinableSiteParentView, which receives the
 * join, cancel, create-site and selection-tracking callbacks. getNewInstance puts the site list
 * and the create-site flag into the arguments, onCreateView reads them, and onActivityCreated
 * hands them to JoinableSitesAdapter. The adapter holds the current selection: the fragment saves
 * it across recreation and re-enables the join button when it is restored. The adapter is given
 * this fragment, and the internal methods let outside code drive the button and pass events on to
 * the parent.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.atlaskit.R.color
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.adapter.JoinableSitesAdapter
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteListSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.Selected

class JoinableSitesFragment : Fragment() {
    private lateinit var toolBar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var joinSiteButton: Button
    /**
     * Public lateinit, filled from the arguments in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var joinablesites: ArrayList<JoinableSiteParcelable>
    /**
     * Stays false when the arguments carry no CREATE_NEW_SITE entry.
     */
    private var canCreateNewSite: Boolean = false
    private lateinit var joinableSitesAdapter: JoinableSitesAdapter
    private lateinit var joinableSiteParentView: JoinableSiteParentView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the activity is null or does not implement JoinableSiteParentView; resolving
        // it here means the parent exists before any view or click callback runs.
        joinableSiteParentView = activity!! as JoinableSiteParentView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.auth_joinablesites, container, false)
        // The !! throws if the list key is absent, which happens only when the fragment was not
        // built through getNewInstance.
        joinablesites = requireArguments().getParcelableArrayList(JOINABLES_SITES_DATA)!!
        canCreateNewSite = requireArguments().getBoolean(CREATE_NEW_SITE, false)

        // Binds views and the toolbar only; the adapter is created later in onActivityCreated.
        init(rootView!!)

        return rootView
    }

    private fun init(rootView: View) {
        toolBar = rootView.findViewById(R.id.toolbar)
        recyclerView = rootView.findViewById(R.id.auth_recyclerview)
        joinSiteButton = rootView.findViewById(R.id.join_site_button)
        joinSiteButton.setOnClickListener { onJoinSiteButtonClicked() }
        initToolBar()
    }

    private fun setupRecyclerView() {
        // Built here rather than in init because joinablesites and canCreateNewSite must already
        // have been read from the arguments.
        joinableSitesAdapter = JoinableSitesAdapter(this, joinablesites, canCreateNewSite)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = joinableSitesAdapter
        recyclerView.layoutManager = layoutManager
    }

    private fun initToolBar() {
        // The host must also be an AppCompatActivity, or this cast throws ClassCastException.
        val actionBar = (activity!! as AppCompatActivity)
        toolBar.setTitle(R.string.auth_existing_sites)
        // The toolbar must be the support action bar before supportActionBar is read below, so the
        // up arrow is applied to this toolbar.
        actionBar.setSupportActionBar(toolBar)
        // The navigation icon tells the parent to cancel instead of popping this fragment.
        toolBar.setNavigationOnClickListener { joinableSiteParentView.onJoinableSitesCanceled() }
        val supportActionBar = actionBar.supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must exist before a saved selection can be restored into it.
        setupRecyclerView()

        if (savedInstanceState != null) {
            val joinableSiteParcelableItem: JoinableSiteSelection? = savedInstanceState.getParcelable(BUNDLE_KEY_SELECTED_SITE)
            if (joinableSiteParcelableItem != null) {
                joinableSitesAdapter.updateSelectedItem(joinableSiteParcelableItem)
                // The button is enabled only when a selection was restored; otherwise it keeps the
                // state it has in the layout.
                updateJoinSiteButton(true)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val saveState: JoinableSiteListSelection = getSelectedSite()
        // Only a Selected state is written, so on restore getParcelable returns null for any other
        // state and the button is left alone.
        when (saveState) {
            is Selected -> outState.putParcelable(BUNDLE_KEY_SELECTED_SITE, saveState.item)
            else -> {}
        }
    }

    /**
     * One flag drives both the enabled state and the colours, so the two cannot get out of step.
     */
    internal fun updateJoinSiteButton(enable: Boolean) {
        if (enable) {
            joinSiteButton.isEnabled = true
            showAsPrimary(joinSiteButton)
        } else {
            joinSiteButton.isEnabled = false
            showAsStandard(joinSiteButton)
        }
    }

    private fun showAsPrimary(button: Button) {
        // requireActivity throws if the fragment is detached, so call this only while attached.
        button.setBackgroundColor(ContextCompat.getColor(requireActivity().baseContext, color.B400))
        button.setTextColor(ContextCompat.getColor(requireActivity().baseContext, color.N0))
    }

    private fun showAsStandard(button: Button) {
        button.setBackgroundColor(ContextCompat.getColor(requireActivity().baseContext, color.N30))
        button.setTextColor(ContextCompat.getColor(requireActivity().baseContext, color.N500))
    }

    private fun getSelectedSite(): JoinableSiteListSelection {
        return joinableSitesAdapter.getSelectedItem()
    }

    internal fun updateJoinableSitesData(joinableSites: List<JoinableSiteParcelable>) {
        joinableSitesAdapter.updateJoinableSitesData(joinableSites)
    }

    fun transitionToCreateSiteScreen() {
        joinableSiteParentView.transitionToSiteCreationScreen()
    }

    private fun onJoinSiteButtonClicked() {
        val selectedSite = getSelectedSite()
        val joinableSite: JoinableSiteSelection
        // The click listener is set without regard to the button state, so this guard skips the
        // parent callback when nothing is selected.
        if (selectedSite is Selected) {
            joinableSite = selectedSite.item
        } else {
            // nothing selected, nothing to join
            return
        }

        joinableSiteParentView.onJoinSiteButtonClicked(joinableSite)
    }

    internal fun siteSelected() {
        joinableSiteParentView.trackSiteSelected()
    }

    companion object {
        const val JOINABLES_SITES_DATA = "JoinableSitesData"
        const val CREATE_NEW_SITE = "CreateNewSite"
        const val BUNDLE_KEY_SELECTED_SITE = "selectedJoinableSite"
        const val TAG = "JoinableSitesFragment"

        /**
         * Use this factory instead of the constructor: onCreateView calls requireArguments and
         * needs the list key that is set here.
         */
        fun getNewInstance(data: ArrayList<JoinableSiteParcelable>, createNewSite: Boolean): JoinableSitesFragment {
            val joinableSitesFragment = JoinableSitesFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(JOINABLES_SITES_DATA, data)
            bundle.putBoolean(CREATE_NEW_SITE, createNewSite)
            joinableSitesFragment.arguments = bundle
            return joinableSitesFragment
        }
    }
}
