package com.atlassian.android.jira.core.features.issue.common

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.common.internal.presentation.view.BannerView
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject

/**
 * Adapter that connects the loaded fields data and renders the field views
 *
 * [setBanner] is used to add/remove a banner. A banner can be added to the list once the adapter has been initialized
 *
 * [setData] is used to drive the entire recycler view such that mutations etc are tightly coupled to set data.
 *
 * The following methods are also passed to the adapter so we can properly interpret the typical
 * data events like [RecyclerView.Adapter.notifyItemRangeInserted]
 * - [onItemChanged]
 * - [onItemRangeChanged]
 * - [onItemMoved]
 * - [onItemRemoved]
 * - [onItemInserted]
 * - [onItemRangeInserted]
 * - [onItemRangeRemoved]
 */
class IssueItemListAdapter @Inject constructor(
    private val binder: DelegatingFieldBinder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While set, adapter position 0 is the banner and every line item shifts down by one.
     */
    private var bannerView: View? = null
    private var lineItems: List<FieldLineItem<*>> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Sawyer.unsafe.i(TAG, "onCreateViewHolder: parent = [%1s], viewType = [%2s]", parent, viewType)

        val viewHolder = if (viewType == BANNER_TYPE) {
            // BANNER_TYPE is only reported while a banner is set, so bannerView is expected
            // non-null here.
            BannerItemHolder(bannerView!!)
        } else {
            LineItemHolder(binder.getFieldView(parent.context, viewType))
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Sawyer.unsafe.i(TAG, "onBindViewHolder: holder = [%1s], position = [%2s]", holder, position)

        (holder as? LineItemHolder)?.apply {
            // Banner holders need no binding. With a banner, position 3 binds lineItems[2].
            fieldView.bind(lineItems[position - bannerDiff()].viewInfo)
        }
    }

    /**
     * For example, 5 line items plus a banner give 6 rows.
     */
    override fun getItemCount(): Int =
        lineItems.size + bannerDiff()

    override fun getItemViewType(position: Int): Int =
        when {
            // BANNER_TYPE is 0, so a binder view id of 0 would be mistaken for the banner.
            hasBanner() && position == 0 -> BANNER_TYPE
            else -> binder.getViewId(lineItems[position - bannerDiff()].issueFieldType)
        }

    /**
     * Expects the banner's presence to change: setting reports an insert at 0, clearing reports a
     * removal at 0, regardless of the previous state.
     */
    fun setBanner(bannerView: BannerView?) {
        this.bannerView = bannerView
        if (bannerView != null) {
            notifyItemInserted(0)
        } else {
            notifyItemRemoved(0)
        }
    }

    /**
     * Puts the view issue screen's banner at the top of the list, or takes it away when null; a
     * banner set again in place of one shown is reported as a change of the first row.
     */
    fun setJpdBanner(bannerView: View?) {
        val hadBanner = hasBanner()
        this.bannerView = bannerView
        when {
            bannerView != null && hadBanner -> notifyItemChanged(0)
            bannerView != null -> notifyItemInserted(0)
            hadBanner -> notifyItemRemoved(0)
        }
    }

    /**
     * Replaces every row at once; finer updates go through the onItem methods, which take data
     * positions.
     */
    fun setData(
        lineItems: List<FieldLineItem<*>>
    ) {
        this.lineItems = lineItems
        notifyDataSetChanged()
    }

    /**
     * @param pos the position in a data set that maps to the issue field list, not accounting for any "fake" first or last positions that aren't in the data set
     */
    fun onItemChanged(pos: Int) = notifyItemChanged(pos + bannerDiff())

    /**
     * @see com.atlassian.android.jira.core.features.issue.common.IssueItemListAdapter.onItemChanged
     */
    fun onItemRangeChanged(pos: Int, count: Int) = notifyItemRangeChanged(pos + bannerDiff(), count)

    /**
     * @see com.atlassian.android.jira.core.features.issue.common.IssueItemListAdapter.onItemChanged
     */
    fun onItemMoved(from: Int, to: Int) = notifyItemMoved(from + bannerDiff(), to + bannerDiff())

    /**
     * @see com.atlassian.android.jira.core.features.issue.common.IssueItemListAdapter.onItemChanged
     */
    fun onItemRemoved(pos: Int) = notifyItemRemoved(pos + bannerDiff())

    /**
     * @see com.atlassian.android.jira.core.features.issue.common.IssueItemListAdapter.onItemChanged
     */
    fun onItemInserted(pos: Int) = notifyItemInserted(pos + bannerDiff())

    /**
     * @see com.atlassian.android.jira.core.features.issue.common.IssueItemListAdapter.onItemChanged
     */
    fun onItemRangeInserted(start: Int, itemCount: Int) = notifyItemRangeInserted(start + bannerDiff(), itemCount)

    /**
     * @see com.atlassian.android.jira.core.features.issue.common.IssueItemListAdapter.onItemChanged
     */
    fun onItemRangeRemoved(start: Int, itemCount: Int) = notifyItemRangeRemoved(start + bannerDiff(), itemCount)

    private fun hasBanner() = bannerView != null

    /**
     * Offset from data positions to adapter positions: 1 when the banner occupies row 0.
     */
    private fun bannerDiff() = if (hasBanner()) 1 else 0

    companion object {
        /**
         * Must not equal any view id returned by the binder.
         */
        private const val BANNER_TYPE = 0
        private const val TAG = "IssueItemListAdapter"
    }

    class LineItemHolder(itemView: FieldView) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because the constructor only accepts a FieldView.
         */
        val fieldView get() = itemView as FieldView
    }

    class BannerItemHolder(val bannerView: View) : RecyclerView.ViewHolder(bannerView)
}
