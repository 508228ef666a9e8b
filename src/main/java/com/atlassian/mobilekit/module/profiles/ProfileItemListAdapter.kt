/*
 * A RecyclerView adapter over a fixed list of ProfileItem rows. Each holder inflates
 * mk_profile_item_view without attaching it, because RecyclerView attaches rows itself. Binding
 * hands the item at that position to the holder, and the row count is always the list size.
 */
package com.atlassian.mobilekit.module.profiles

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

internal class ProfileItemListAdapter(
    private val inflater: LayoutInflater,
    private val data: List<ProfileItem>
) : RecyclerView.Adapter<ProfileItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileItemViewHolder {
        val itemView = inflater.inflate(R.layout.mk_profile_item_view, parent, false)
        return ProfileItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ProfileItemViewHolder, position: Int) {
        holder.setData(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
