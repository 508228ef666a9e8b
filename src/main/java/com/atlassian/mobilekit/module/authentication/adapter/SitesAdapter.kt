/*
 * Lists sites under one heading row and forwards taps on a site to a Listener. setData rebuilds
 * the backing list as one Title followed by the given SiteListItem entries. If there are no sites
 * the list stays empty, so the heading never shows alone. getItemViewType maps each entry's class
 * to a view type, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it.
 * Any other entry class makes these throw IllegalArgumentException.
 */
package com.atlassian.mobilekit.module.authentication.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.account.ui.view.model.Title
import com.atlassian.mobilekit.module.authentication.account.ui.view.model.ViewModel

/**
 * The private constructor receives the inflater and backing list that the public constructor
 * creates. data mixes Title and SiteListItem entries.
 */
class SitesAdapter private constructor(
    private val context: Context,
    private val listener: Listener,
    private val layoutInflater: LayoutInflater,
    private val data: MutableList<ViewModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(
        context: Context,
        listener: Listener
    ) : this(context, listener, LayoutInflater.from(context), ArrayList())

    /**
     * Example: two sites give three entries, with the Title at 0 and the sites at 1 and 2. An
     * empty input gives zero rows.
     */
    fun setData(sites: List<SiteListItem>) {
        this.data.clear()
        if (sites.isNotEmpty()) {
            this.data.add(Title(context.getString(R.string.auth_select_your_sites)))
            this.data.addAll(sites)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    /**
     * The view type follows from the entry's class, so data must hold only Title or SiteListItem.
     */
    override fun getItemViewType(position: Int): Int {
        val currViewModel = data[position]

        return when (currViewModel) {
            is Title -> TYPE_TITLE
            is SiteListItem -> TYPE_SITE
            else -> throw IllegalArgumentException("Unsupported view model type: ${currViewModel.javaClass.simpleName}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            TYPE_SITE -> {
                val view = layoutInflater.inflate(R.layout.auth_sites_item, parent, false)
                // A click listener is attached once, when the holder is created.
                SiteViewHolder(view).also(::initClickListener)
            }

            TYPE_TITLE -> {
                val view = layoutInflater.inflate(R.layout.auth_sites_item_title, parent, false)
                TitleViewHolder(view)
            }

            else -> throw IllegalArgumentException("Unsupported item view type: $viewType")
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)

        when (itemViewType) {
            TYPE_SITE -> {
                val siteViewHolder = holder as SiteViewHolder
                val item = data[position] as SiteListItem
                initSiteItem(siteViewHolder, item)
            }

            TYPE_TITLE -> {
                val titleViewHolder = holder as TitleViewHolder
                val item = data[position] as Title
                initTitleItem(titleViewHolder, item)
            }

            else -> throw IllegalArgumentException("Unsupported item view type: $itemViewType")
        }
    }

    private fun initTitleItem(holder: TitleViewHolder, item: Title) {
        holder.titleView.text = item.text
    }

    /**
     * Without an avatar URL, the group-circle drawable is shown directly. Otherwise the same
     * drawable is passed to setUserAvatar together with the URL. The listener set at the end
     * replaces the one from initClickListener and reports the item bound here.
     */
    private fun initSiteItem(holder: SiteViewHolder, item: SiteListItem) {
        val workspace = item.presentedWorkspace

        holder.siteTitleView.text = workspace.displayName

        val workspaceAvatarUrl: String? = workspace.workspaceAvatarUrl

        if(workspaceAvatarUrl == null) {
            holder.siteImageView.setUserAvatarResource(R.drawable.auth_ic_group_circle)
        }else {
            holder.siteImageView.setUserAvatar(workspaceAvatarUrl, R.drawable.auth_ic_group_circle)
        }

        holder.itemView.setOnClickListener { listener.onItemClicked(item) }
    }

    /**
     * adapterPosition is read at tap time. Taps are ignored when it is NO_POSITION, and also when
     * the entry there is not a SiteListItem, such as the Title.
     */
    private fun initClickListener(holder: SiteViewHolder) {
        holder.itemView.setOnClickListener {
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val currViewModel = data[adapterPosition]
                if (currViewModel is SiteListItem) {
                    listener.onItemClicked(currViewModel)
                }
            }
        }
    }

    /**
     * As a fun interface, callers can pass a lambda.
     */
    fun interface Listener {
        fun onItemClicked(item: SiteListItem)
    }

    companion object {

        /**
         * View type codes that getItemViewType returns and the create and bind methods compare.
         */
        private const val TYPE_TITLE = 0
        private const val TYPE_SITE = 1
    }

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val titleView: TextView = view.findViewById(R.id.title_tv)
    }

    class SiteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val siteTitleView: TextView = view.findViewById(R.id.site_title_tv)
        internal val siteImageView: AvatarView = view.findViewById(R.id.site_image_iv)
    }
}
