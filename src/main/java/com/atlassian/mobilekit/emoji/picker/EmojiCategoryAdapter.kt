/*
 * Drives a RecyclerView strip of emoji category icons. setDataSource copies each group's category
 * into the list, and onBindViewHolder gives each Holder its category, the selected index and the
 * shared binder visitor, which fills in the icon. A tap travels from the row view through
 * Holder.onClick to the inner listener, which looks the category up by adapter position and calls
 * the constructor callback. setCurrentPosition changes which row is highlighted, and every data or
 * selection change redraws the whole list.
 */
package com.atlassian.mobilekit.emoji.picker

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.emoji.Category
import com.atlassian.mobilekit.module.emoji.Group
import com.atlassian.mobilekit.module.emoji.R

class EmojiCategoryAdapter(
    private val context: Context,
    private val onCategoryClickListener: (category: Category, position: Int) -> Unit,
) : RecyclerView.Adapter<EmojiCategoryAdapter.Holder>() {

    /**
     * Holds one category per group, in the order given; duplicates are kept.
     */
    private val all: MutableList<Category> = mutableListOf()
    private val binderVisitor = EmojiCategoryBinder()
    /**
     * Index of the highlighted row; it starts at 0 and is not checked against the list size.
     */
    private var currentPosition = 0
    private val internalClickListener = InternalItemClickListener()

    class Holder(
        itemView: View,
        private val clickListener: AdapterView.OnItemClickListener
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val icon: ImageView = itemView.findViewById(R.id.icon)

        init {
            itemView.setOnClickListener(this)
        }

        fun onBind(
            category: Category,
            currentPosition: Int,
            visitor: Category.CategoryVisitor<Unit, Pair<Category, Holder>>
        ) {
            // Double dispatch: the category calls the binder method for its own kind, which sets
            // this holder's icon and text.
            category.accept(visitor, Pair(category, this))
            // Only the row whose current adapterPosition equals the selected index shows as
            // selected.
            itemView.isSelected = currentPosition == adapterPosition
        }

        override fun onClick(v: View) {
            // Forwards the holder's adapterPosition with a null parent; the receiving listener
            // reads only the position.
            clickListener.onItemClick(null, v, adapterPosition, itemId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(context).inflate(R.layout.emoji_category_item, parent, false),
            internalClickListener
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBind(
            category = getCategory(position),
            currentPosition = currentPosition,
            visitor = binderVisitor
        )
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside 0 until all.size.
     */
    fun getCategory(position: Int) = all[position]

    override fun getItemCount(): Int = all.size

    @SuppressLint("NotifyDataSetChanged")
    fun setDataSource(groups: List<Group>) {
        all.clear()
        groups.forEach { group: Group ->
            all.add(group.category)
        }
        // Does a full refresh because the entire list contents are replaced.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
        // Does a full refresh because both the old and new selected rows must rebind.
        notifyDataSetChanged()
    }

    private inner class InternalItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            onCategoryClickListener(getCategory(position), position)
        }
    }
}
