/*
 * A bottom sheet where the user types alert ids, one per line, and taps link. On the tap it reads
 * the already linked alerts from the arguments and turns the remaining typed lines into search
 * result items. It posts them under REQUEST_KEY as an ArrayList in RESULT_KEY, then dismisses
 * itself.
 */
package com.atlassian.jira.jsm.ops.alert.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import com.atlassian.jira.jsm.ops.R
import com.atlassian.jira.jsm.ops.alert.detail.AlertSearchResultItem

/**
 * Picks alerts to link by their ids, typed one a line. The app has no alert search, so the ids are
 * given back as they are typed, without those already linked, under [REQUEST_KEY].
 */
class AlertPickerFragment : BaseBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ops_alert_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.ops_alert_picker_ids)
        view.findViewById<View>(R.id.ops_alert_picker_link).setOnClickListener {
            // A missing ARG_ALREADY_LINKED list counts as nothing linked. Only ids are compared,
            // so the other fields of the linked items don't matter.
            val linked = BundleCompat.getParcelableArrayList(
                requireArguments(),
                ARG_ALREADY_LINKED,
                AlertSearchResultItem::class.java
            ).orEmpty().map { it.id }.toSet()
            // For example, the lines " A1", "", "A2" and "A1", with A2 already linked, yield one
            // item, A1. Blank and linked lines drop out, and repeats keep only their first place.
            // Each id also fills tinyId, and the message is left empty.
            val picked = input.text.lines().map { it.trim() }.filter { it.isNotEmpty() && it !in linked }.distinct()
                .map { AlertSearchResultItem(id = it, tinyId = it, message = "") }
            parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to ArrayList(picked)))
            dismiss()
        }
    }

    companion object {
        const val ARG_ALREADY_LINKED = "AlertPickerAlreadyLinkedAlerts"
        const val REQUEST_KEY = "AlertPickerRequestKey"
        const val RESULT_KEY = "AlertPickerResultKey"
    }
}
