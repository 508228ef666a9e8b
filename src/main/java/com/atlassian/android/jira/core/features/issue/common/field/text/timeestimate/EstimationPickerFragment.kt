/*
 * Shows the estimate picker in a bottom sheet and reports the user's choice through two callbacks.
 * The caller sets onDoneClicked, onRemoveClicked and estimate on the fragment. Done hands the
 * picker's current Estimate to onDoneClicked, Remove calls onRemoveClicked, and both then dismiss
 * the sheet. The view binding exists only between onCreateView and onDestroyView.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.base.databinding.FragmentEstimationPickerBinding
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.DialogCallback

internal class EstimationPickerFragment : BaseBottomSheetDialogFragment() {

    var onDoneClicked: (Estimate.() -> Unit)? = null
    var onRemoveClicked: (() -> Unit)? = null
    /**
     * Reads and writes through the embedded picker view, so it only works while the view exists.
     * Reading without it throws IllegalArgumentException from requireNotNull, and a value set
     * without it is dropped.
     */
    var estimate: Estimate
        get() = requireNotNull(
            binding
                ?.estimation
                ?.estimate
        )
        set(value) {
            binding?.estimation?.estimate = value
        }

    private var binding: FragmentEstimationPickerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEstimationPickerBinding.inflate(inflater, container, /* attachToRoot */ false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.doneButton?.setOnClickListener {
            binding = FragmentEstimationPickerBinding.bind(view)
            onDoneClicked?.invoke(estimate)
            dismiss()
        }
        binding?.remove?.setOnClickListener {
            onRemoveClicked?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to the destroyed view.
        binding = null
    }

    companion object {
        /**
         * Passes the tag, the constructor reference and the callback on to displayDialogFragment.
         */
        fun show(
            fragmentManager: FragmentManager,
            callback: DialogCallback<EstimationPickerFragment>,
            tag: String
        ) = displayDialogFragment(fragmentManager, tag, ::EstimationPickerFragment, callback)
    }
}
