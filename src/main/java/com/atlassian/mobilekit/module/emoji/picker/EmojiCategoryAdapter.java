/*
 * Shows one icon for each emoji category in a RecyclerView. setDataSource copies each group's
 * category into the list. onBindViewHolder hands the category and holder to EmojiCategoryBinder,
 * which sets the icon, description and tooltip, and marks the holder at currentPosition as
 * selected. Clicks go from the holder through the internal listener, which looks up the category
 * by position and reports it to the picker's OnCategoryClickListener.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.module.emoji.Category;
import com.atlassian.mobilekit.module.emoji.Group;
import com.atlassian.mobilekit.module.emoji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter used to show the emoji categories.
 */
class EmojiCategoryAdapter extends RecyclerView.Adapter<EmojiCategoryAdapter.Holder> {

    private final Context context;
    /**
     * Categories in the order of the groups last given to setDataSource; adapter positions index
     * straight into this list.
     */
    private final List<Category> all = new ArrayList<>();
    private final Category.CategoryVisitor<Void, Pair<Category, Holder>> binderVisitor;
    private final AdapterView.OnItemClickListener internalClickListener = new InternalItemClickListener();
    private final EmojiPickerView.OnCategoryClickListener onCategoryClickListener;
    /**
     * Position of the highlighted category, starting at the first one.
     */
    private int currentPosition = 0;

    public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView icon;
        private final AdapterView.OnItemClickListener clickListener;

        public Holder(View itemView, AdapterView.OnItemClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
            icon = itemView.findViewById(R.id.icon);
        }

        void onBind(final Category uiGroup, int currentPosition, Category.CategoryVisitor<Void, Pair<Category, Holder>>
                binderVisitor) {
            uiGroup.accept(binderVisitor, new Pair<>(uiGroup, this));
            // The selected state is set again on every bind, so a recycled view never keeps a
            // stale highlight. For example, with currentPosition 2 only the third item is
            // selected.
            boolean selected = currentPosition == getAdapterPosition();
            itemView.setSelected(selected);
        }

        @Override
        public void onClick(View v) {
            // Passes null for the AdapterView because there is none here; the internal listener
            // only uses the position.
            clickListener.onItemClick(null, v, getAdapterPosition(), getItemId());
        }
    }

    private class InternalItemClickListener implements  AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            onCategoryClickListener.onCategoryClick(getCategory(position), position);
        }
    }

    EmojiCategoryAdapter(Context context, EmojiPickerView.OnCategoryClickListener onCategoryClickListener) {
        this.context = context;
        this.binderVisitor = new EmojiCategoryBinder();
        this.onCategoryClickListener = onCategoryClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.emoji_category_item, parent, false),
                internalClickListener);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.onBind(getCategory(position), currentPosition, binderVisitor);
    }

    Category getCategory(int position) {
        return all.get(position);
    }

    @Override
    public int getItemCount() {
        return all.size();
    }

    /**
     * Use groups with the group label to populate the categories.
     * @param groups the set of groups processed from the emoji list.
     */
    void setDataSource(List<Group> groups) {
        all.clear();
        for(Group group : groups) {
            all.add(group.getCategory());
        }
        // Refreshes the whole list, because the new groups may add, remove or reorder categories.
        notifyDataSetChanged();
    }

    /**
     * The position must point at an existing category: getCategory calls List.get, which throws
     * IndexOutOfBoundsException for an out-of-range value.
     */
    void setCurrentPosition(int position) {
        currentPosition = position;
        setCurrentCategory(getCategory(currentPosition));
    }

    private void setCurrentCategory(Category category) {
        // Rebinds every holder so that both the previously selected item and the newly selected
        // item update their selected state.
        notifyDataSetChanged();
    }
}
