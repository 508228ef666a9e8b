/*
 * Builds a bottom sheet in code, with no layout file: a vertical list whose first row is a title
 * and whose other rows are the products the view model marks as invitable. The rows are rebuilt
 * from scratch each time inviteProductState changes while the view lives. Tapping a product row
 * tracks an analytics event, passes the product key to the listener and dismisses the sheet. The
 * listener and view model come in through the assisted factory, not from the graph.
 */
package com.atlassian.android.jira.core.features.invite

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

const val INVITE_BOTTOM_SHEET_TAG = "BOTTOM_SHEET_INVITE"

/**
 * Lists the products the user may invite people to; picking one hands its key to the listener and
 * closes the sheet.
 */
class InviteUserToProductBottomSheet @AssistedInject constructor(
    private val tracker: JiraUserEventTracker,
    @Assisted private val listener: InviteProductListener,
    @Assisted private val viewModel: InviteUserViewModelInterface
) : BaseBottomSheetDialogFragment() {

    interface InviteProductListener {
        fun onSelectingProductToInviteTo(productKey: String)
    }

    @AssistedFactory
    interface Factory {
        fun create(listener: InviteProductListener, viewModel: InviteUserViewModelInterface): InviteUserToProductBottomSheet
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The key_line dimension is used both as the list's top and bottom padding and as each
        // row's padding on all four sides.
        val padding = resources.getDimensionPixelSize(R.dimen.key_line)
        val content = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, padding, 0, padding)
        }
        // the rows follow the products that the user may invite people to, as their checks come in (a deep link shows the sheet before they do)
        viewModel.inviteProductState.observe(viewLifecycleOwner) { state ->
            content.removeAllViews()
            // Re-adding the title right after clearing keeps exactly one title and no stale rows
            // across repeated updates.
            content.addView(row(content, getString(R.string.profile_invite_choose_product_title), padding))
            // Roles that are still loading, failed, or Content(false) are left out, and a null
            // state yields just the title; for example {A: Content(true), B: Content(false)} shows
            // only A.
            state?.activeProducts?.filterValues { it == Lce.Content(true) }?.keys?.forEach { product ->
                content.addView(
                    row(content, product.name, padding).apply {
                        // Tracking and notifying run before dismiss, so the listener still gets
                        // the key as the sheet closes.
                        setOnClickListener {
                            tracker.trackEvent("invite.product.selected", mapOf("product" to product.key))
                            listener.onSelectingProductToInviteTo(product.key)
                            dismiss()
                        }
                    }
                )
            }
        }
        return content
    }

    private fun row(parent: ViewGroup, text: CharSequence, padding: Int) = TextView(parent.context).apply {
        this.text = text
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setPadding(padding, padding, padding, padding)
    }
}
