/*
 * SimpleAdapter is a base RecyclerView adapter that holds an item list and wraps each view from
 * createView in an ExtendedViewHolder. Subclasses supply createView and bindView. A click travels
 * from the holder's onClick through viewHolderListener to publishListener, which receives the
 * position, the item at that position and the view. setData swaps the whole list and refreshes
 * every row.
 */
package com.atlassian.android.jira.core.presentation.utils.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class SimpleAdapter<T, V : View>(data: List<T> = emptyList()) : RecyclerView.Adapter<SimpleAdapter.ExtendedViewHolder<V>>() {

    var publishListener: OnItemClickListener<T>? = null

    var list: List<T> = arrayListOf()
        private set

    /**
     * This is the default bridge from holder clicks to publishListener, and clicks are dropped
     * while no item listener is set. Reassigning it only reaches holders created afterwards, since
     * each holder gets it at creation.
     */
    var viewHolderListener: ExtendedViewHolder.OnViewHolderClickListener = object : ExtendedViewHolder.OnViewHolderClickListener {
        override fun onViewHolderClicked(position: Int, view: View) {
            publishListener?.let {
                it.onItemClicked(position, getItemAt(position), view)
            }
        }
    }

    /**
     * This runs after the property initializers above, so list exists before setData replaces it.
     */
    init {
        setData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = ExtendedViewHolder(
            createView(parent, viewType).apply {
                // Views created without layout params get full width and wrapped height, so each
                // row spans the list.
                if (layoutParams == null) {
                    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                }
            }).apply { listener = viewHolderListener }

    override fun onBindViewHolder(holder: ExtendedViewHolder<V>, position: Int)
            = bindView(holder.view, position)

    override fun getItemCount() = list.size

    fun getItemAt(position: Int) = list[position]

    /**
     * It returns a new ArrayList copy, so callers can change it without touching the adapter's
     * list.
     */
    fun getAllItems() = arrayListOf<T>().apply { addAll(list) }

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        publishListener = listener
    }

    /**
     * The caller's list instance is kept, not copied, and every call triggers a full refresh.
     */
    fun setData(list: List<T>) {
        this.list = list
        notifyDataSetChanged()
    }

    protected abstract fun bindView(view: V, position: Int)
    protected abstract fun createView(parent: ViewGroup, viewType: Int): V

    interface OnItemClickListener<in O> {
        fun onItemClicked(position: Int, item: O, view: View)
    }

    class ExtendedViewHolder<out V : View>(val view: V) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var listener: OnViewHolderClickListener? = null

        interface OnViewHolderClickListener {
            fun onViewHolderClicked(position: Int, view: View)
        }

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            listener?.let {
                // A holder that is not bound to a position reports NO_POSITION, for example during
                // removal, so such clicks are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION)
                    it.onViewHolderClicked(position, v)
            }
        }
    }
}
