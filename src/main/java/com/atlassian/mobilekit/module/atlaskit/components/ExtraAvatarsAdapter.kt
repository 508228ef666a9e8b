/*
 * Feeds a RecyclerView with the avatars an AvatarGroup leaves out. setData swaps the whole list,
 * onCreateViewHolder inflates one row layout, and onBindViewHolder fills that row's AvatarView and
 * label from the item at its position. avatarSize is read on each bind, so a new size shows only
 * on rows bound after the change.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * Lists the avatars an [AvatarGroup] does not show: each row is the avatar and its display name.
 */
internal class ExtraAvatarsAdapter(var avatarSize: AvatarSize) :
    RecyclerView.Adapter<ExtraAvatarsAdapter.ViewHolder>() {

    private var items: List<AvatarGroup.Item> = emptyList()

    fun setData(items: List<AvatarGroup.Item>) {
        this.items = items
        // There is no diffing, so every row is rebound. The list reference is kept as given, not
        // copied.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ak_avatar_group_extra_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.avatar.setSize(avatarSize)
        holder.avatar.setUserAvatar(item.avatarUrl)
        holder.avatar.setPresence(item.presence)
        holder.avatar.setStatus(item.status)
        holder.label.text = item.displayName
        // Set again on every bind, because a recycled holder still carries the text size from
        // whatever it showed before.
        holder.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize(avatarSize))
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: AvatarView = view.requireViewById(R.id.ak_avatar_group_extra_item_avatar)
        val label: TextView = view.requireViewById(R.id.ak_avatar_group_extra_item_label)
    }
}
