/*
 * Wraps the options bottom-sheet layout, which holds a title header and a NavigationView whose
 * menu lists the sheet's options. The companion inflate builds that layout; the constructor takes
 * the resulting view, finds both children by id and paints the navigation view with the theme's
 * main background colour. Callers then fill the menu through inflate(menuResId) and reach its
 * items through menu.
 */
package com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet

import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.MenuRes
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.TitleItemView
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.google.android.material.navigation.NavigationView

internal class MenuBottomSheetView(itemView: View) {

    /**
     * The view passed in must contain both ids; a missing one fails construction when the null is
     * assigned to the non-null property.
     */
    private val header: TitleItemView = itemView.findViewById(R.id.header)
    private val navigationView: NavigationView = itemView.findViewById(R.id.navigationView)

    private val background = themeAttributeColorFor(itemView, R.attr.mainBackgroundColor)

    val menu: Menu
        get() = navigationView.menu

    init {
        // The colour is applied once here, so the navigation view keeps the value read at
        // construction.
        this.navigationView.setBackgroundColor(getBackground())
    }

    fun setTitle(title: CharSequence?) {
        // With a null title the header's text is left as it was and only hidden.
        title?.let { header.setTitle(it) }
        header.visibility = if (title != null) View.VISIBLE else View.GONE
    }

    fun inflate(@MenuRes menuResId: Int) {
        this.navigationView.inflateMenu(menuResId)
    }

    @ColorInt
    private fun getBackground(): Int = background.value

    companion object {

        /**
         * When attach is true and parent is non-null, LayoutInflater returns the parent rather
         * than the inflated root, so the constructor then searches the parent for the ids.
         */
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attach: Boolean
        ): View {
            return inflater.inflate(R.layout.fragment_options_bottomsheet, parent, attach)
        }
    }
}
