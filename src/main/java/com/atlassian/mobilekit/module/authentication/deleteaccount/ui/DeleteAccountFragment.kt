/*
 * Shows the delete-account warning or error screen as a RecyclerView of row models built by
 * DeleteAccountController from the can-close reasons passed to start. onAttach casts the host
 * activity to DeleteAccountListener, and onViewCreated reads the argument bundle, hands its values
 * to the controller, then sets up the toolbar and the list. The controller reports back through
 * the Delegate callbacks: models go into the adapter, while button and link events go to the
 * activity listener. flowType is read in onViewCreated before setupToolbar because getTitle
 * depends on it.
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
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseReason
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

class DeleteAccountFragment : Fragment(), DeleteAccountController.Delegate, DeleteAccountBackPressHandler {

    /**
     * The host activity must implement these callbacks, because onAttach casts the activity to
     * this type and throws ClassCastException if it does not.
     */
    interface DeleteAccountListener {
        fun startWarningInterstitial()
        fun cancelCanCloseFlow()
        fun onLinkClicked(linkType: DeleteAccountLinkType)
    }

    private lateinit var deleteAccountListener: DeleteAccountListener
    /**
     * The controller is built with this fragment as its delegate before any view exists, so models
     * it emits reach the adapter through onModelsChanged.
     */
    private val deleteAccountController = DeleteAccountController(this)
    private val delegate = DeleteAccountAdapterDelegate()
    /**
     * One adapter lives for the whole fragment instance and is attached again to each new
     * RecyclerView in setupView.
     */
    private val adapter: DeleteAccountBaseAdapter = DeleteAccountBaseAdapter(delegate)
    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flowType: DeleteAccountFlowType

    companion object {
        private const val ARG_FLOW_TYPE = "ARG_FLOW_TYPE"
        private const val ARG_RESPONSE_LIST = "ARG_RESPONSE_LIST"
        private const val ARG_ACCOUNT_PROFILE = "ARG_ACCOUNT_PROFILE"

        /**
         * Stores every input in the arguments bundle so the values survive when the framework
         * re-creates the fragment; a null accountProfile is stored as null.
         */
        fun start(
            flowType: DeleteAccountFlowType,
            data: ArrayList<CanCloseReason>,
            accountProfile: AuthAccountProfile? = null
        ): Fragment {
            return DeleteAccountFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_FLOW_TYPE, flowType)
                    putParcelableArrayList(ARG_RESPONSE_LIST, data)
                    putParcelable(ARG_ACCOUNT_PROFILE, accountProfile)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.auth_delete_account_error_warning_view, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        deleteAccountListener = requireActivity() as DeleteAccountListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val canCloseReasons = requireArguments().getParcelableArrayList<CanCloseReason>(
            ARG_RESPONSE_LIST
        )
        // Throws IllegalStateException only when the list is missing from the arguments; an empty
        // list passes.
        checkNotNull(canCloseReasons) { "Response list is empty" }
        // If the key is absent, getSerializable returns null and this cast to a non-null type
        // throws.
        flowType = requireArguments().getSerializable(ARG_FLOW_TYPE) as DeleteAccountFlowType
        val accountProfile = requireArguments().getParcelable<AuthAccountProfile>(
            ARG_ACCOUNT_PROFILE
        )

        // Models delivered here land in the adapter, which setupView attaches to the list
        // afterwards.
        deleteAccountController.setContent(requireActivity(), flowType, canCloseReasons, accountProfile)

        setupToolbar(view)
        setupView(view)
    }

    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getTitle()
        // The toolbar navigation icon ends the whole can-close flow through the listener instead
        // of popping this fragment.
        toolbar.setNavigationOnClickListener { deleteAccountListener.cancelCanCloseFlow() }
    }

    private fun getTitle(): String {
        // ERROR and ERROR_FORBIDDEN share the "unable to delete" title, and every other flow type
        // gets the warning title.
        return when (flowType) {
            DeleteAccountFlowType.ERROR,
            DeleteAccountFlowType.ERROR_FORBIDDEN -> {
                getString(R.string.auth_delete_account_unable_to_delete_title)
            }
            else -> {
                getString(R.string.auth_delete_account_warning_screen_title)
            }
        }
    }

    private fun setupView(view: View) {
        val messageList = view.findViewById<RecyclerView>(R.id.delete_account_messages_list)
        messageList.layoutManager = LinearLayoutManager(requireActivity())
        messageList.adapter = adapter
    }

    /**
     * Continuing from the warning asks the activity to move on to the warning interstitial.
     */
    override fun warningContinueButtonClicked() {
        deleteAccountListener.startWarningInterstitial()
    }

    /**
     * The error "got it" button ends the flow the same way the toolbar navigation does.
     */
    override fun errorGotItButtonClicked() {
        deleteAccountListener.cancelCanCloseFlow()
    }

    override fun onModelsChanged(models: List<DeleteAccountBaseModel<*>>) {
        adapter.setData(models)
    }

    /**
     * Always true, so this screen never blocks a back press.
     */
    override fun allowBackPress(): Boolean = true

    override fun onLinkClicked(type: DeleteAccountLinkType) {
        deleteAccountListener.onLinkClicked(type)
    }

}
