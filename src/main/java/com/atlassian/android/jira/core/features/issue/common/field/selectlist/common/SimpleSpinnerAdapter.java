/*
 * Base spinner adapter that keeps a list of items and binds each row through view holders a
 * subclass supplies. Two ViewHolderProvider instances are built when the adapter is constructed:
 * one for the closed spinner's selected view and one for dropdown rows. By default both use the
 * dropdown layout and holder. getView and getDropDownView both go through using, which gets a
 * holder for the recycled view, binds the item at that position and returns the holder's view.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;

import com.atlassian.android.jira.core.common.internal.util.android.adapter.BindableViewHolder;
import com.atlassian.android.jira.core.common.internal.util.android.adapter.ViewHolderProvider;
import com.atlassian.android.jira.core.common.internal.util.object.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * simple adapter for spinner usage - must override and implement the item layout and view holder
 */
public abstract class SimpleSpinnerAdapter<T> extends BaseAdapter {

    /**
     * These initializers call the overridable layout methods while the base constructor runs,
     * before any subclass field is assigned, so those methods must not depend on subclass fields.
     */
    private final ViewHolderProvider<BindableViewHolder> selectedProvider = new ViewHolderProvider<BindableViewHolder>(selectedItemLayout()) {
        @Override
        protected BindableViewHolder newViewHolder(View itemView) {
            return buildSelectedViewHolder(itemView);
        }
    };

    private final ViewHolderProvider<BindableViewHolder> dropdownProvider = new ViewHolderProvider<BindableViewHolder>(dropdownItemLayout()) {
        @Override
        protected BindableViewHolder newViewHolder(View itemView) {
            return buildDropdownViewHolder(itemView);
        }
    };

    private List<T> data = new ArrayList<>();

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        return using(selectedProvider, pos, view, parent);
    }

    @Override
    public View getDropDownView(int pos, View view, ViewGroup parent) {
        return using(dropdownProvider, pos, view, parent);
    }

    public void setData(List<T> data) {
        // Skips the refresh when ObjectUtils.isEqual reports the lists equal. The list is kept by
        // reference, so later edits to it appear only after another notify.
        if (!ObjectUtils.isEqual(this.data, data)) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the data changes.
        return position;
    }

    @LayoutRes
    protected abstract int dropdownItemLayout();

    /**
     * Override this together with buildSelectedViewHolder to give the closed spinner its own row
     * style.
     */
    @LayoutRes
    protected int selectedItemLayout() {
        return dropdownItemLayout();
    }

    protected abstract BindableViewHolder<T> buildDropdownViewHolder(View itemView);

    protected BindableViewHolder<T> buildSelectedViewHolder(View itemView) {
        return buildDropdownViewHolder(itemView);
    }

    private View using(ViewHolderProvider<BindableViewHolder> provider, int pos, final View view, ViewGroup parent) {
        BindableViewHolder holder = provider.from(view, parent);
        holder.bind(getItem(pos));

        return holder.getItemView();
    }
}
