/*
 * Builds the profile dialog view from a Profile. The row list is computed once, at construction.
 * The button setters record label resources and listeners, and build inflates the container and
 * content layouts, fills the header, shows or hides both buttons and binds the rows to a
 * RecyclerView. setOrientation uses the recyclerView field that build assigns, so it must be
 * called only after build. destroy clears the profile and listeners held here, but views that are
 * already built keep what they were given.
 */
package com.atlassian.mobilekit.module.profiles

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.atlassian.mobilekit.module.directory.model.Presence
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.icon
import com.atlassian.mobilekit.module.profiles.model.isValid
import com.atlassian.mobilekit.module.profiles.model.label

internal class ProfileDialogViewBuilder(
    private var profile: Profile?,
    private val inflater: LayoutInflater,
    private val container: ViewGroup
) {

    private var posBtnResId: Int = 0
    private var posClickListener: View.OnClickListener? = null
    private var negBtnResId: Int = 0
    private var negClickListener: View.OnClickListener? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * This is computed during construction from the profile passed in, so later changes to
     * profile, including destroy, do not alter the rows.
     */
    private val profileItemList: List<ProfileItem> = buildItemList()

    fun positiveButton(@StringRes posBtnResId: Int, onClickListener: View.OnClickListener): ProfileDialogViewBuilder {
        this.posBtnResId = posBtnResId
        posClickListener = onClickListener
        return this
    }

    fun negativeButton(@StringRes negBtnResId: Int, onClickListener: View.OnClickListener): ProfileDialogViewBuilder {
        this.negBtnResId = negBtnResId
        negClickListener = onClickListener
        return this
    }

    internal fun destroy() {
        profile = null
        posClickListener = null
        negClickListener = null
    }

    fun build(attachToRoot: Boolean): View {
        val view = inflater.inflate(R.layout.mk_profile_dialog_container, container, attachToRoot)
        // The content layout is inflated into the dialogContainer frame of the outer layout, and
        // because a root is given it is attached to that frame.
        inflater.inflate(R.layout.profile_dialog_content, view.requireViewById<FrameLayout>(R.id.dialogContainer))

        updateHeader(view)
        updatePosAction(view)
        updateNegAction(view)
        setupRecyclerView(view)
        return view
    }

    private fun updateHeader(view: View) {
        view.requireViewById<AvatarView>(R.id.profileImage).apply {
            setUserAvatar(profile?.avatarUrl)
        }
        view.requireViewById<SecureTextView>(R.id.profileTitle).apply {
            text = profile?.fullName
        }
        view.requireViewById<SecureTextView>(R.id.profile_subtitle).apply {
            text = profile?.position
        }
    }

    private fun updatePosAction(view: View) {
        view.requireViewById<AppCompatButton>(R.id.primaryAction).apply {
            // A resource id of 0 means the button was never configured. For example, never calling
            // positiveButton leaves posBtnResId at 0, so primaryAction is GONE.
            if (posBtnResId == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setText(posBtnResId)
                setOnClickListener(posClickListener)
            }
        }
    }

    private fun updateNegAction(view: View) {
        view.requireViewById<AppCompatButton>(R.id.secondaryAction).apply {
            // The same rule applies here: without a negativeButton call, negBtnResId stays 0 and
            // secondaryAction is hidden.
            if (negBtnResId == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setText(negBtnResId)
                setOnClickListener(negClickListener)
            }
        }
    }

    private fun setupRecyclerView(view: View) {
        view.requireViewById<RecyclerView>(R.id.profileDialogRecyclerView).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            itemAnimator = DefaultItemAnimator()
            adapter = ProfileItemListAdapter(inflater, profileItemList)
        }.also {
            // The RecyclerView is kept for setOrientation, which rewrites its layout height.
            recyclerView = it
        }
    }

    private fun buildItemList(): List<ProfileItem> {

        // Rows are added in a fixed order (presence, nickname, last active, location), and each
        // row is skipped when its data is missing.
        return mutableListOf<ProfileItem>().apply {
            addPresenceIfVisible(this)
            addIfNotEmpty(this, profile?.nickname, R.drawable.ic_mk_profile_nickname)
            addIfNotEmpty(this, profile?.lastActiveString, R.drawable.ic_mk_profile_timezone)
            addIfNotEmpty(this, profile?.location, R.drawable.ic_mk_profile_location)
        }
    }

    private fun addPresenceIfVisible(list: MutableList<ProfileItem>) {
        // A null profile or null status falls back to Presence.UNKNOWN, which then goes through
        // the same isValid check.
        val presence = profile?.presenceStatus ?: Presence.UNKNOWN
        if (presence.isValid()) {
            // A custom status message wins. A null or empty message falls back to the presence's
            // localized label.
            val presenceMsg = profile?.message.let {
                if (it.isNullOrEmpty()) {
                    presence.label(inflater.context)
                } else {
                    it
                }
            }
            list.add(ProfileItem(presence.icon(), presenceMsg))
        }
    }

    private fun addIfNotEmpty(list: MutableList<ProfileItem>, data: String?, iconRes: Int) {
        if (!data.isNullOrEmpty()) {
            list.add(ProfileItem(iconRes, data))
        }
    }

    fun setOrientation(orientation: Int) {
        // Resetting to WRAP_CONTENT first undoes a height cap from an earlier landscape call when
        // the orientation changes back.
        recyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //handle landscape dialog specially:
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val screenHeight = inflater.context.resources.displayMetrics.heightPixels
            val heightThreshold = getDimen(R.dimen.mk_profile_item_list_height_landscape)
            if (shouldReduceHeight(screenHeight, heightThreshold, profileItemList.size)) {
                recyclerView.layoutParams.height = heightThreshold
            }
        }
        recyclerView.invalidate()
    }

    private fun getDimen(dimenRes: Int): Int {
        // The dimension is converted to pixels and truncated toward zero by toInt.
        return inflater.context.resources.getDimension(dimenRes).toInt()
    }

    private fun shouldReduceHeight(screenHeight: Int, heightThreshold: Int, listItemCount: Int): Boolean {
        // Only lists of three or more rows on screens no taller than three thresholds are capped.
        // For example, with a 300px threshold, an 800px screen and 4 rows, 800 <= 900, so the list
        // height becomes 300px.
        return listItemCount > 2 && screenHeight <= heightThreshold * 3
    }
}
