package com.atlassian.android.common.ui.components;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.infrastructure.common.StateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Custom {@link RecyclerView.Adapter} that leverages a custom {@link ExtendedViewHolder} for components using this
 * adapter. Sub classes are responsible for creating and binding the item views.
 * <p>
 *     Take care when modifying the underlying list using imperative actions like add, remove or move.
 *     Where possible use {@link RecyclerView.Adapter} item animations instead where possible to obtain
 *     an animated delta change.
 * </p>
 *
 * @param <T> the kind of items that this adapter will feed from to populate its views.
 * @param <V> the view that this Adapter will populate
 */
public abstract class SimpleAdapter<T, V extends View> extends RecyclerView.Adapter<SimpleAdapter.ExtendedViewHolder<V>> {

    /**
     * Holds the caller's list itself, not a copy.
     */
    private List<T> list = new ArrayList<>();

    /**
     * A single listener shared by every holder. It looks up the item at click time, so it reflects
     * the current data.
     */
    ExtendedViewHolder.OnViewHolderClickListener listener = new ExtendedViewHolder.OnViewHolderClickListener() {

        @Override
        public void onViewHolderClicked(int position, View view) {
            if (publishListener != null) {
                publishListener.onItemClicked(position, getItemAt(position), view);
            }
        }
    };

    /**
     * May be null, in which case clicks are dropped.
     */
    OnItemClickListener<T> publishListener;

    /**
     * Creates a new Instance with an empty array of data.
     */
    public SimpleAdapter() {
        // The empty list is immutable, so getList() returns a list that cannot be added to until
        // setData() is called.
        this(Collections.<T>emptyList());
    }

    /**
     * Creates a new instance of this {@link RecyclerView.Adapter}
     *
     * @param data the data that will be bound to the {@link RecyclerView} element.
     */
    public SimpleAdapter(List<T> data) {
        // No observers are attached yet, so the notify inside setData() has no effect here.
        setData(data);
    }


    @Override
    public final ExtendedViewHolder<V> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Must not return null; the layout-params check dereferences the view.
        final V view = createView(viewGroup, viewType);
        // Layout params are filled in only when absent, so params set in createView() are kept.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        final ExtendedViewHolder<V> holder = new ExtendedViewHolder<>(view);
        // Every holder shares the adapter-level listener that forwards to publishListener.
        holder.setListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ExtendedViewHolder<V> extendedViewHolder, int pos) {
        // Subclasses get only the position; the item comes from getItemAt().
        bindView(extendedViewHolder.getItemView(), pos);
    }

    /**
     * Creates a view for this Adapter.
     * If the returned view has no {@link android.view.ViewGroup.LayoutParams}, this adapter assigns
     * {@link RecyclerView.LayoutParams} that match the parent's width and wrap the content's height.
     *
     * @param parent   A viewGroup that will server as parents
     * @param viewType type of view, use when creating layouts with different view types.
     * @return an implementation of {@link V}
     */
    protected abstract V createView(ViewGroup parent, int viewType);

    /**
     * Binds a {@link T} object to a {@link V} so that your views are populated properly once they are about to be drawn
     * or shown.
     *
     * @param view     view to bind to
     * @param position position of the view
     */
    protected abstract void bindView(V view, int position);

    /**
     * Returns the live list. Changes to it are not notified, so the caller must call the notify
     * methods.
     */
    public List<T> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Retrieve the item at the given position. This is a helper method for users to retrieve
     * an Item for a given position when overriding {@link SimpleAdapter#bindView(View, int)}
     *
     * @param pos to pull the item from
     * @return an individual item located at pos
     */
    public T getItemAt(int pos) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1.
        return list.get(pos);
    }

    /**
     * Retrieve a copy of all the items, this is a convenience method for when it is desired to examine all of the
     * items in one call
     *
     * @return {@link List} &lt; {@link T}&gt; that is a copy of the items of this adapter.
     */
    public List<T> getAllItems() {
        // This is a shallow copy: the list is new, but the items are shared.
        return new ArrayList<>(list);
    }

    /**
     * Class used to keep track of the clicks made on one item view.
     */
    public static class ExtendedViewHolder<V extends View> extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnViewHolderClickListener listener;

        /**
         * Creates a ViewHolder wrapping a given View.
         *
         * @param itemView {@link View} for this holder
         */
        public ExtendedViewHolder(V itemView) {
            super(itemView);
            // The holder becomes the view's click listener, replacing any click listener set in
            // createView().
            itemView.setOnClickListener(this);
        }

        @SuppressWarnings("unchecked")
        public V getItemView() {
            return (V) itemView;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // NO_POSITION occurs while the holder is removed or waiting for layout; such
                // clicks are ignored.
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    listener.onViewHolderClicked(pos, view);
                }
            }
        }

        /**
         * Set a {@link OnViewHolderClickListener} to relay back click events related to this {@link ExtendedViewHolder}
         *
         * @param pListener listener receiving the click events
         */
        public void setListener(OnViewHolderClickListener pListener) {
            listener = pListener;
        }

        interface OnViewHolderClickListener {
            /**
             * Relays user click events for a holders view.
             *
             * @param pos      adapter position for the click
             * @param itemView raw itemView for the clicked element
             */
            void onViewHolderClicked(int pos, View itemView);
        }
    }

    /**
     * Sets a callback that is invoked when a user clicks on an Item.
     * This method is used in cases where you don't want clicks delegated down to the items themselves
     * and are selection a logical action for an Adapter to care about.
     *
     * @param listener {@link OnItemClickListener} with the Generic to this Adapter.
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        // Passing null stops item click callbacks.
        publishListener = listener;
    }

    /**
     * Sets {@link T} to bind this RecyclrView to.
     * <p/>
     * This method is destructive and overwrites all pre-existing values with the ones provided by this list, as such
     * this method will notify the adapter when it has been swapped ({@link RecyclerView.Adapter#notifyDataSetChanged()}).
     *
     * @param newList list to set for this adapter.
     */
    public void setData(List<T> newList) {
        StateUtils.checkNotNull(newList, "list is NULL");
        // The reference is stored, so later changes to newList are seen by the adapter without a
        // notify.
        list = newList;
        notifyDataSetChanged();
    }

    /**
     * Interface definition for a callback to be invoked when a view in this {@link RecyclerView.Adapter}
     * is  clicked.
     *
     * @param <O> generic to be linked to your items.
     */
    public interface OnItemClickListener<O> {
        /**
         * Callback method to be invoked when an view in this Adapter has been clicked.
         *
         * @param position adapter position for the click view which holds the clicked element
         * @param item     item that was clicked
         * @param view     The view that was clicked
         */
        void onItemClicked(int position, O item, View view);
    }

}
