package com.atlassian.mobilekit.module.emoji

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

class EmojiAdapter : BaseAdapter() {
    override fun getCount(): Int {
        TODO("not implemented")
    }

    override fun getItem(position: Int): Any {
        TODO("not implemented")
    }

    override fun getItemId(position: Int): Long {
        TODO("not implemented")
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        TODO("not implemented")
    }

    /**
     * A picked emoji moves in the frequently used order, so the list is shown again.
     */
    fun onSelect(emoji: Emoji) = notifyDataSetChanged()
}
