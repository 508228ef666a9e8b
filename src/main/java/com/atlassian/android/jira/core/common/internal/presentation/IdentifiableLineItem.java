/*
 * Wraps one RecyclerView row as a view type, a content object and an identity key. An adapter uses
 * these to pick a layout, read the content through a checked cast, and tell rows apart across
 * updates. The nested holder hands back its item view as whatever type the caller asks for.
 */
package com.atlassian.android.jira.core.common.internal.presentation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.infrastructure.common.StateUtils;

public class IdentifiableLineItem {
    private final int viewType;
    private final Object content;
    private final Object uniqueId;

    public IdentifiableLineItem(int viewType, Object content, Object uniqueId) {
        this.viewType = viewType;
        this.content = StateUtils.checkNotNull(content, "LineItem::<init> content cannot be null");
        this.uniqueId = StateUtils.checkNotNull(uniqueId, "LineItem::<init> uniqueId cannot be null");
    }

    public int getViewType() {
        return this.viewType;
    }

    public <T> T getContentAs(Class<T> clazz) {
        StateUtils.checkNotNull(clazz, "LineItem::getContentAs() clazz cannot be null");
        // Fails with a message naming both types instead of a bare ClassCastException; instances
        // of a subclass of clazz pass this check.
        if (!clazz.isInstance(this.content))
            throw new IllegalStateException("the content is of type " + this.content.getClass().getSimpleName() + " but expected " + clazz.getSimpleName());
        return clazz.cast(this.content);
    }

    public Object getContent() {
        return this.content;
    }

    public Object getUniqueId() {
        return uniqueId;
    }

    public static class LineItemHolder extends RecyclerView.ViewHolder {
        public LineItemHolder(View itemView) {
            super(itemView);
        }

        /**
         * The cast is unchecked, so a wrong V shows up as a ClassCastException where the caller
         * assigns the result, not here.
         */
        @SuppressWarnings("unchecked")
        public <V> V getItemView() {
            return (V) this.itemView;
        }
    }
}
