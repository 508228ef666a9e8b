/*
 * Keeps a private copy of IdentifiableLineItem rows and turns each setData call into RecyclerView
 * change notifications: a full refresh when the old list was empty, or a DiffUtil result
 * otherwise. Subclasses supply view creation and binding through the abstract overloads, while the
 * final adapter methods answer position lookups from the current list. Two rows are the same row
 * when view type and unique id match, and unchanged when their contents are equal. Both rules can
 * be overridden through getDiffCallback or getUniqueId.
 */
package com.atlassian.android.jira.core.common.internal.presentation;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.android.jira.core.common.internal.presentation.IdentifiableLineItem.LineItemHolder;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link RecyclerView.Adapter} that uses {@link DiffUtil} for animated updates.
 * It makes some simplifications with the assumption that each component of an individual list
 * has some type of unique identifier
 */
public abstract class SimpleDiffingAdapter extends RecyclerView.Adapter<LineItemHolder> {

    /**
     * setData replaces this list and never mutates it. It starts empty, so the first setData takes
     * the full-refresh path.
     */
    private List<IdentifiableLineItem> items = new ArrayList<>();

    protected abstract View onCreateView(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(LineItemHolder holder, IdentifiableLineItem lineItem, int position);

    @Override
    public final LineItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StateUtils.checkNotNull(parent, "SimpleDiffingAdapter::onCreateViewHolder() parent cannot be null");
        return new LineItemHolder(onCreateView(parent, viewType));
    }

    @Override
    public final void onBindViewHolder(LineItemHolder holder, int position) {
        StateUtils.checkNotNull(holder, "DiffingAdapter::onBindViewHolder() holder cannot be null");
        // position must lie within the current list, or List.get throws IndexOutOfBoundsException.
        final IdentifiableLineItem lineItem = this.items.get(position);
        StateUtils.checkNotNull(lineItem, "DiffingAdapter::onBindViewHolder() lineItem cannot be null");
        onBindViewHolder(holder, lineItem, position);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type stored in each row is what RecyclerView later passes as viewType to
        // onCreateViewHolder, and so to onCreateView.
        return this.items.get(position).getViewType();
    }

    protected final void setData(List<IdentifiableLineItem> items) {
        StateUtils.checkNotNull(items, "SimpleDiffingAdapter::setDataWithDiffing() newItems cannot be null");
        final List<IdentifiableLineItem> oldItems = this.items;
        // this.items is swapped before diffing, so the adapter already reports the new count and
        // rows while dispatchUpdatesTo sends its notifications.
        this.items = new ArrayList<>(items); //dont hold a reference to the caller's list
        // An empty new list after a non-empty old one still goes through the diff, which reports
        // the rows as removed.
        if (oldItems.isEmpty()) {
            //nothing to diff against on the initial load, so skip the diff calculation
            notifyDataSetChanged();
        } else {
            final DiffUtil.Callback diffCallback = getDiffCallback(oldItems, this.items);
            // calculateDiff runs on the calling thread, and its cost grows with the sizes of both
            // lists.
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

            diffResult.dispatchUpdatesTo(this);
        }

    }

    protected DiffUtil.Callback getDiffCallback(final List<IdentifiableLineItem> oldItems, final List<IdentifiableLineItem> newItems) {
        return new SimpleDiffCallback<IdentifiableLineItem>(oldItems, newItems) {
            @Override
            public boolean areItemsTheSame(IdentifiableLineItem lhs, IdentifiableLineItem rhs) {
                StateUtils.checkNotNull(lhs, "SimpleDiffingAdapter::areItemsTheSame() lhs cannot be null");
                StateUtils.checkNotNull(rhs, "SimpleDiffingAdapter::areItemsTheSame() rhs cannot be null");
                // Example: a row with view type 1 and id "A" matches a new row with type 1 and id
                // "A" even if the content differs, and areContentsTheSame then decides whether it
                // is rebound. A row with type 2 and id "A" counts as a different row.
                return lhs.getViewType() == rhs.getViewType()
                        && SimpleDiffingAdapter.this.getUniqueId(lhs).equals(SimpleDiffingAdapter.this.getUniqueId(rhs));
            }

            @Override
            public boolean areContentsTheSame(IdentifiableLineItem lhs, IdentifiableLineItem rhs) {
                StateUtils.checkNotNull(lhs, "SimpleDiffingAdapter::areContentsTheSame() lhs cannot be null");
                StateUtils.checkNotNull(rhs, "SimpleDiffingAdapter::areContentsTheSame() rhs cannot be null");
                // Relies on the content class's equals; with identity equals, a freshly built but
                // identical content object is reported as changed.
                return lhs.getContent().equals(rhs.getContent());
            }
        };
    }

    /**
     * Subclasses can override this to key rows by something other than the stored id; the value
     * returned must implement equals consistently.
     */
    protected Object getUniqueId(final IdentifiableLineItem item) {
        StateUtils.checkNotNull(item, "SimpleDiffingAdapter::getUniqueId() item cannot be null");
        return item.getUniqueId();
    }
}
