/*
 * Hosts the delete-account warning interstitial: it reads the account profile and site names that
 * start put into the arguments, asks the controller to build the row models and shows them in a
 * RecyclerView. onAttach casts the host activity to WarningInterstitialListener, and controller
 * callbacks are forwarded from there. The button opens the confirmation dialog, links go to the
 * listener, and models go to the adapter. The toolbar navigation icon cancels the interstitial
 * flow.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.DeleteAccountAdapterDelegate
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.events.DeleteAccountLinkType
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseAdapter
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseModel
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

class DeleteAccountWarningInterstitialFragment : Fragment(), DeleteAccountWarningInterstitialController.Delegate,
    DeleteAccountBackPressHandler {

    interface WarningInterstitialListener {
        fun showDeleteAccountConfirmationDialog()
        fun cancelWarningInterstitialFlow()
        fun onLinkClicked(linkType: DeleteAccountLinkType)
    }

    /**
     * Assigned in onAttach, so it is set before any view callback uses it.
     */
    private lateinit var warningInterstitialListener: WarningInterstitialListener
    /**
     * The controller holds this fragment as its delegate and pushes models into the adapter
     * through onModelsChanged.
     */
    private val warningInterstitialController = DeleteAccountWarningInterstitialController(this)
    private val delegate = DeleteAccountAdapterDelegate()
    private val adapter: DeleteAccountBaseAdapter = DeleteAccountBaseAdapter(delegate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement
        // WarningInterstitialListener.
        warningInterstitialListener = requireActivity() as WarningInterstitialListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.auth_delete_account_error_warning_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val accountProfile = requireArguments().getParcelable<AuthAccountProfile>(ARG_ACCOUNT_PROFILE)
        // Null when start received null site names, in which case the controller shows the generic
        // lose-access text.
        val siteNames = requireArguments().getStringArrayList(ARG_SITE_NAMES)

        warningInterstitialController.setContent(requireContext(), accountProfile, siteNames)

        setupToolbar(view)
        setupView(view)
    }

    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.auth_delete_account_warning_screen_title)
        toolbar.setNavigationOnClickListener { warningInterstitialListener.cancelWarningInterstitialFlow() }
    }

    private fun setupView(view: View) {
        val messageList = view.findViewById<RecyclerView>(R.id.delete_account_messages_list)
        messageList.layoutManager = LinearLayoutManager(requireContext())
        messageList.adapter = adapter
    }

    /**
     * The destructive footer button only asks the activity to show a confirmation dialog; no
     * deletion starts here.
     */
    override fun warningInterstitialButtonClicked() {
        warningInterstitialListener.showDeleteAccountConfirmationDialog()
    }

    override fun onModelsChanged(models: List<DeleteAccountBaseModel<*>>) {
        adapter.setData(models)
    }

    /**
     * Always true, so back presses are never blocked on this screen.
     */
    override fun allowBackPress(): Boolean = true

    override fun onLinkClicked(linkType: DeleteAccountLinkType) {
        warningInterstitialListener.onLinkClicked(linkType)
    }

    companion object {
        const val TAG = "DeleteAccountWarningInterstitialFragment"
        private const val ARG_SITE_NAMES = "ARG_SITE_NAMES"
        /**
         * Same key text as in DeleteAccountFragment, but each constant is private to its own
         * class.
         */
        private const val ARG_ACCOUNT_PROFILE = "ARG_ACCOUNT_PROFILE"

        @JvmStatic
        fun start(accountProfile: AuthAccountProfile?, siteNames: List<String>?): Fragment {
            return DeleteAccountWarningInterstitialFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ACCOUNT_PROFILE, accountProfile)
                    // Copied into an ArrayList because putStringArrayList needs one; a null list
                    // stays null.
                    putStringArrayList(ARG_SITE_NAMES, siteNames?.let { ArrayList(it) })
                }
            }
        }
    }
}
