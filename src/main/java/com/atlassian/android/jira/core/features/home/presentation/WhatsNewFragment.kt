/*
 * Shows a bottom sheet whose try-now button closes the sheet and posts an empty fragment result
 * under TRY_NOW_REQUEST_KEY, which a listener registered for that key on the parent fragment
 * manager can react to. The view binding is held only between onCreateView and onDestroyView.
 */
package com.atlassian.android.jira.core.features.home.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.atlassian.android.jira.core.app.databinding.FragmentWhatsNewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

const val TRY_NOW_REQUEST_KEY = "TRY_NOW_REQUEST_KEY"

class WhatsNewFragment : BottomSheetDialogFragment() {

    private var binding: FragmentWhatsNewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWhatsNewBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireNotNull(binding).tryNowButton.setOnClickListener {
            dismiss()
            setFragmentResult(TRY_NOW_REQUEST_KEY, Bundle.EMPTY)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared to release the destroyed
        // view hierarchy.
        binding = null
    }
}
