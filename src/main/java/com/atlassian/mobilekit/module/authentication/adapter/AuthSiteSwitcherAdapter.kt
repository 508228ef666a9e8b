/*
 * A RecyclerView adapter for a site switcher list. Each row is a site row, a no-sites placeholder,
 * or an optional trailing add-sites row. getItemViewType picks the row type from the position and
 * the noSitesAvailable flag, onCreateViewHolder inflates the matching layout and wires its clicks,
 * and onBindViewHolder fills in only the site rows. The selection is held as an account local id
 * plus a cloud id. Tapping a site updates both, rebinds every row so the check mark moves, and
 * then calls onSiteSelected. updateDisplayData and noSitesAvailable replace the list contents.
 */
package com.atlassian.mobilekit.module.authentication.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.atlaskit.components.BadgeView
import com.atlassian.mobilekit.module.authentication.AuthSiteViewModel
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.SiteSwitcherImpl
import com.atlassian.mobilekit.module.authentication.getSiteAvatarUrl
import com.atlassian.mobilekit.module.authentication.siteselection.AddSites
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate

internal class AuthSiteSwitcherAdapter(
    private val callingFragment: SiteSwitcherImpl,
    private var selectedSiteCloudId: String?,
    selectedAccountId: String,
    private val showAddSites: Boolean,
    private val siteSwitcherDelegate: SiteSwitcherDelegate?,
    private val onSiteSelected: (AuthSiteViewModel) -> Unit,
    private val onAddSitesClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * The int values are what getItemViewType returns and what onCreateViewHolder switches on.
         */
        private enum class SiteSelectorItemType(val value: Int) {
            DISPLAY_SITE_DATA(0),
            ADD_SITES_ACTION(1),
            NO_SITES_FOUND(2)
        }
    }

    private val layoutInflater = LayoutInflater.from(callingFragment.context)
    /**
     * Empty until updateDisplayData or noSitesAvailable is called.
     */
    private var authSiteDataList: List<AuthSiteViewModel> = ArrayList()
    /**
     * Set by noSitesAvailable() and cleared only by updateDisplayData with a non-empty list; an
     * empty list leaves it as it is.
     */
    private var noSitesAvailable = false
    private var selectAccId = selectedAccountId

    /**
     * Add-sites and no-sites rows have fixed layouts, so their branches only cast the holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            SiteSelectorItemType.DISPLAY_SITE_DATA.value ->
                setupSiteViewHolder(authSiteDataList[position], holder as SiteViewHolder)
            SiteSelectorItemType.ADD_SITES_ACTION.value ->
                holder as AddSiteViewHolder
            SiteSelectorItemType.NO_SITES_FOUND.value ->
                holder as NoSitesFoundViewHolder
        }
    }

    private fun setupSiteViewHolder(siteData: AuthSiteViewModel, holder: SiteViewHolder) {
        val authSite = siteData.authSite
        // The badge appears only for a positive count; for example, 0 hides it.
        val showBadge = (siteData.badgeData > 0)
        holder.siteNameTxtView
            ?.text =
            authSite.first().workspaceDisplayName
        holder.siteEmail?.text = siteData.accountEmail
        if (siteData.showEmail) {
            holder.siteEmail?.visibility = View.VISIBLE
        } else {
            holder.siteEmail?.visibility = View.GONE
        }
        // The check appears when the row's account is the selected account and any of its
        // workspaces has the selected cloud id.
        val showCheck =
            authSite.any {
                (siteData.accountLocalId == selectAccId)
                    .and(it.cloudId.value == selectedSiteCloudId)
            }

        // INVISIBLE rather than GONE keeps the icon's space in every row.
        holder.checkIconView?.visibility = if (showCheck) View.VISIBLE else View.INVISIBLE

        holder.siteBadgeView?.apply {
            visibility = if (showBadge) View.VISIBLE else View.GONE
            if (showBadge) {
                value = siteData.badgeData
                // The content description is replaced only when the model supplies one.
                siteData.badgeContentDescription?.let { contentDescription = it }
            }
        }

        val avatarUrl = getSiteAvatarUrl(siteData)
        // Without an avatar URL, the bundled site icon is shown.
        if (avatarUrl == null) {
            holder.siteImgView?.setContainerAvatarResource(R.drawable.auth_site_icon)
        } else {
            holder.siteImgView?.setContainerAvatar(avatarUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SiteSelectorItemType.DISPLAY_SITE_DATA.value -> {
                val view = layoutInflater.inflate(
                    R.layout.auth_site_selection_item, parent, false
                )
                val viewHolder = SiteViewHolder(view)
                view.setOnClickListener {
                    // adapterPosition is read at click time, so it reflects the row's current
                    // position rather than its position when the holder was created.
                    notifySiteSelectionListener(viewHolder.adapterPosition)
                }
                viewHolder
            }
            SiteSelectorItemType.NO_SITES_FOUND.value -> {
                val view = layoutInflater.inflate(
                    R.layout.auth_no_sites_available,
                    parent,
                    false
                )
                NoSitesFoundViewHolder(view)
            }
            SiteSelectorItemType.ADD_SITES_ACTION.value -> {
                val view = layoutInflater.inflate(R.layout.auth_add_sites_item, parent, false)
                val addSiteViewHolder = AddSiteViewHolder(view)
                view.setOnClickListener {
                    // The delegate receives AddSites before the click callback runs.
                    siteSwitcherDelegate?.onSiteSwitcherResult(AddSites)
                    onAddSitesClicked.invoke()
                }
                addSiteViewHolder
            }
            else -> {
                val view: View = layoutInflater.inflate(
                    R.layout.auth_no_sites_available,
                    parent,
                    false
                )
                NoSitesFoundViewHolder(view)
            }
        }
    }

    private fun notifySiteSelectionListener(position: Int) {
        val model = authSiteDataList[position]
        val site = model.authSite
        // The new selection is the clicked model's account plus its first workspace's cloud id,
        // which matches the check rule in setupSiteViewHolder.
        selectAccId = model.accountLocalId
        val workspace = site.first()
        selectedSiteCloudId = workspace.cloudId.value
        // Every row is rebound because the previously checked row is not tracked.
        notifyDataSetChanged()
        onSiteSelected.invoke(model)
    }

    override fun getItemCount(): Int {
        // For example, 3 sites with showAddSites give 4 items, and position 3 is the add-sites
        // row.
        val count = authSiteDataList.size
        return if (showAddSites) {
            count + 1
        } else {
            count
        }
    }

    fun updateDisplayData(sitesData: List<AuthSiteViewModel>) {
        if (sitesData.isNotEmpty()) {
            noSitesAvailable = false
        }
        this.authSiteDataList = sitesData
        notifyDataSetChanged()
    }

    fun noSitesAvailable() {
        noSitesAvailable = true
        // A single placeholder model gives the list one row, so the no-sites layout has a position
        // to appear at.
        authSiteDataList = listOf(AuthSiteViewModel.emptyAuthSiteViewModel)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The add-sites check comes first, so the last row stays add-sites even in the no-sites
        // state; with itemCount 2 there, position 0 is NO_SITES_FOUND and position 1 is
        // ADD_SITES_ACTION.
        return if (showAddSites && position == itemCount - 1) {
            SiteSelectorItemType.ADD_SITES_ACTION.value
        } else if (noSitesAvailable) {
            SiteSelectorItemType.NO_SITES_FOUND.value
        } else {
            SiteSelectorItemType.DISPLAY_SITE_DATA.value
        }
    }

    /**
     * Views are looked up once per holder; each one is nullable, and binding skips a missing view
     * through safe calls.
     */
    class SiteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val siteImgView: AvatarView? = itemView.findViewById(R.id.siteImg)
        val siteNameTxtView: TextView? =
            itemView.findViewById(R.id.siteDisplayName)
        val siteBadgeView: BadgeView? = itemView.findViewById(R.id.badgeView)
        val checkIconView: ImageView? =
            itemView.findViewById(R.id.check_image)
        val siteEmail: TextView? = itemView.findViewById(R.id.siteEmail)
    }

    class AddSiteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class NoSitesFoundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
