/*
 * Shows a confirmation screen whose subtitle embeds a date from the fragment arguments and whose
 * button reports completion to the hosting activity. The start function builds the fragment with
 * the date in its arguments, and onAttach takes the activity as the listener. After that,
 * onViewCreated reads the date, fills the subtitle and wires the button to the listener.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.atlassian.mobilekit.module.atlaskit.components.Button
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.atlassian.mobilekit.module.authentication.R

internal class DeleteAccountConfirmationFragment : Fragment(), DeleteAccountBackPressHandler {

    /**
     * Set in onAttach, so it is in place before the button in onViewCreated can be clicked.
     */
    private lateinit var deleteAccountListener: DeleteAccountConfirmationListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DeleteAccountConfirmationListener, or this cast throws
        // ClassCastException.
        deleteAccountListener = requireActivity() as DeleteAccountConfirmationListener
    }

    /**
     * Always answers false, so this screen reports back presses as not allowed.
     */
    override fun allowBackPress(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.auth_delete_account_confirmation_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()

        // A fragment built without start has no date in its arguments and fails here with
        // IllegalStateException.
        val date = arguments.getString(ARG_DATE)
            ?: throw IllegalStateException("Intent should contain date")

        val subTitleView = view.findViewById<SecureTextView>(R.id.deleteAccountConfirmationSubTitleView)
        subTitleView.text = getString(R.string.auth_delete_confirmation_screen_message_text, date)

        val deleteAccountButtonView = view.findViewById<Button>(R.id.deleteAccountConfirmationButton)
        deleteAccountButtonView.setOnClickListener {
            deleteAccountListener.deleteAccountComplete()
        }
    }

    interface DeleteAccountConfirmationListener {
        fun deleteAccountComplete()
    }

    companion object {
        private const val ARG_DATE = "ARG_DATE"

        /**
         * This is the intended way to create the fragment, because onViewCreated requires the date
         * argument it stores.
         */
        @JvmStatic
        fun start(date: String): Fragment {
            return DeleteAccountConfirmationFragment().apply {
                val bundle = Bundle()
                bundle.putString(ARG_DATE, date)
                arguments = bundle
            }
        }
    }
}
