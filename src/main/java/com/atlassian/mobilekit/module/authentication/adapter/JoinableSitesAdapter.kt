/*
 * Shows joinable sites as a single-choice list with a check mark, with an extra create-site row at
 * the end when canCreateNewSite is set, and reports selection changes to the hosting fragment. A
 * tap on a site row goes through notifySiteSelectionListener, which toggles or moves the one
 * selection held in selectedJoinableSite and calls notifyItemChanged so onBindViewHolder redraws
 * the check icons. The fragment can restore a choice by name with updateSelectedItem, replace the
 * rows with updateJoinableSitesData and read the current choice with getSelectedItem. The
 * joinableSites list passed in is cleared and refilled in place, so the caller's list object
 * changes too.
 */
package com.atlassian.mobilekit.module.authentication.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.fragment.JoinableSitesFragment
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteListSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.NotSelected
import com.atlassian.mobilekit.module.authentication.joinablesites.Selected

internal class JoinableSitesAdapter(
    private val fragment: JoinableSitesFragment,
    private val joinableSites: ArrayList<JoinableSiteParcelable>,
    private val canCreateNewSite: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once in init from the fragment's context and reused for every row type.
     */
    private val layoutInflatar:LayoutInflater
    /**
     * Holds at most one chosen site together with its adapter position. It starts as NotSelected,
     * so no check icon shows until a tap or an updateSelectedItem call.
     */
    private var selectedJoinableSite: JoinableSiteListSelection = NotSelected

    init {
        this.layoutInflatar = LayoutInflater.from(fragment.context)
    }


    /**
     * Picks the layout by view type. Any code other than the two ItemType values inflates the
     * no-sites layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewtype: Int
    ): RecyclerView.ViewHolder {
        var viewModel: RecyclerView.ViewHolder


        if(viewtype == ItemType.DISPLAY_JOINABLE_SITES.value) {

            val joinableSiteView = layoutInflatar.inflate(R.layout.auth_joinablesite_item, parent, false)

            viewModel = JoinableSitesViewHolder(joinableSiteView)
            // The handler reads adapterPosition at tap time rather than a position captured at
            // creation, so the index still matches after rows move. Selection and the join button
            // are updated before fragment.siteSelected() runs, so getSelectedItem already returns
            // the new choice during that call.
            joinableSiteView.setOnClickListener {
                notifySiteSelectionListener(viewModel.adapterPosition)
                fragment.siteSelected()
            }
        } else if(viewtype == ItemType.CREATE_SITE_ACTION.value) {
            val createSiteView = layoutInflatar.inflate(R.layout.auth_create_site_item, parent, false)
            createSiteView.setOnClickListener {
                fragment.transitionToCreateSiteScreen()
            }
            viewModel = CreateSiteViewHolder(createSiteView)
        } else {
            val noSitesFoundView = layoutInflatar.inflate(R.layout.auth_no_sites_available, parent, false)
            viewModel = NoSitesFoundViewHolder(noSitesFoundView)
        }

        return viewModel
    }

    /**
     * Toggles the selection. Example: with row 2 selected, tapping row 2 clears it and disables
     * the join button. Tapping row 4 instead redraws rows 2 and 4, stores row 4 and enables the
     * button. With nothing selected, the tapped row becomes the selection.
     */
    private fun notifySiteSelectionListener(position: Int) {
        val site = joinableSites.get(position)
        val url = site.url
        val cloudId = site.cloudId
        val displayName = site.displayName
        val avatarUrl = site.avatarUrl
        val products = site.products

        when {
            selectedJoinableSite is Selected -> {
                val selectedSite = (selectedJoinableSite as Selected)
                if(selectedSite.position == position) {
                    selectedJoinableSite = NotSelected
                    notifyItemChanged(position)
                    fragment.updateJoinSiteButton(false)
                } else {
                    // The previously checked row is refreshed as well, so its rebind sees the new
                    // selection and hides its check icon.
                    notifyItemChanged(selectedSite.position)
                    val itemSelected = JoinableSiteSelection(url, cloudId, displayName, avatarUrl, products)
                    selectedJoinableSite = Selected(position, itemSelected)
                    notifyItemChanged(position)
                    fragment.updateJoinSiteButton(true)
                }
            }
            else -> {
                val itemSelected = JoinableSiteSelection(url, cloudId, displayName, avatarUrl, products)
                selectedJoinableSite = Selected(position, itemSelected)
                notifyItemChanged(position)
                fragment.updateJoinSiteButton(true)
            }
        }

    }

    /**
     * Example: with 3 sites and site creation allowed there are 4 rows, and index 3 is the create
     * row.
     */
    override fun getItemCount(): Int {
        return when(canCreateNewSite) {
            true -> joinableSites.size+1
            else -> joinableSites.size
        }
    }


    /**
     * Matches the stored displayName against the selection's siteName. If several sites share a
     * name, the first one wins. If no site matches, the selection becomes NotSelected and no row
     * is notified.
     */
    internal fun updateSelectedItem(itemSelected: JoinableSiteSelection) {
        val position = getPositionForSiteName(itemSelected)
        if(position != -1){
            selectedJoinableSite = Selected(position, itemSelected)
            notifyItemChanged(position)
        } else {
            selectedJoinableSite = NotSelected
        }
    }

    /**
     * indexOfFirst returns -1 when no site matches, which updateSelectedItem checks for.
     */
    private fun getPositionForSiteName(selection: JoinableSiteSelection): Int {
        return joinableSites.indexOfFirst {
            it.displayName == selection.siteName
        }
    }

    /**
     * Only the last position, and only when canCreateNewSite is set, is the create row. Every
     * other position is a site row, so positions map directly to joinableSites indices.
     */
    override fun getItemViewType(position: Int): Int {

        return when {
            canCreateNewSite && position == itemCount -1 -> ItemType.CREATE_SITE_ACTION.value
            else -> ItemType.DISPLAY_JOINABLE_SITES.value
        }
    }

    /**
     * Site rows get their name, avatar and check state. The create row has nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = getItemViewType(position)

        if(itemType == ItemType.DISPLAY_JOINABLE_SITES.value) {
            val joinableSitesViewHolder = holder as JoinableSitesViewHolder
            val site = joinableSites.get(position)

            joinableSitesViewHolder.siteNameTxtView.text = site.displayName
            joinableSitesViewHolder.siteImgView.setContainerAvatarUrl(site.avatarUrl)

            // Visibility is set on every bind so a recycled holder never keeps a stale check.
            // INVISIBLE rather than GONE keeps the icon's space, so the row's width does not
            // change when the check toggles.
            when(selectedJoinableSite) {
                is Selected -> {
                    if(position == (selectedJoinableSite as Selected).position){
                        joinableSitesViewHolder.checkIconView.visibility = View.VISIBLE
                    } else {
                        joinableSitesViewHolder.checkIconView.visibility = View.INVISIBLE
                    }
                }
                else -> joinableSitesViewHolder.checkIconView.visibility = View.INVISIBLE
            }
        }  else if(itemType == ItemType.CREATE_SITE_ACTION.value){
            val createSiteHolder  = holder as CreateSiteViewHolder
            //Nothing to bind as of now
        }



    }

    /**
     * Replaces the rows and redraws all of them. selectedJoinableSite is not touched here, so any
     * stored position still refers to the old order.
     */
    internal fun updateJoinableSitesData(sitesData: List<JoinableSiteParcelable>) {
        joinableSites.clear()
        joinableSites.addAll(sitesData)
        notifyDataSetChanged()
    }


    companion object {
        /**
         * Integer codes returned by getItemViewType and compared in onCreateViewHolder and
         * onBindViewHolder.
         */
        private enum class ItemType(val value: Int) {
            DISPLAY_JOINABLE_SITES(0), CREATE_SITE_ACTION(1)
        }
    }

    /**
     * Looks up the row's three views once, so binding does not repeat findViewById.
     */
    class JoinableSitesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val siteImgView: AvatarView = itemView.findViewById(R.id.siteImg)
        internal val siteNameTxtView: TextView = itemView.findViewById(R.id.joinable_site_name)
        internal val checkIconView: ImageView = itemView.findViewById(R.id.check_image)
    }

    class CreateSiteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class NoSitesFoundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Returns NotSelected, or Selected with the row position and the site's details.
     */
    internal fun getSelectedItem(): JoinableSiteListSelection {
        return this.selectedJoinableSite

    }
}
