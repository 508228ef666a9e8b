/*
 * Renders one incident as a full-width row that shows its message, formatted key, a status lozenge
 * and a colored priority badge. Callers create the view, then call bind with an incident; bind can
 * be called again to refresh the same row. A three-dots popup menu is optional and is switched on
 * only through enableThreeDotsMenu. Each menu entry's click handler receives this row view.
 */
package com.atlassian.android.jira.core.incidents.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewIncidentBinding
import com.atlassian.android.jira.core.common.internal.util.android.getAttributeValue
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.incidents.data.IncidentPriority
import com.atlassian.android.jira.core.incidents.data.IncidentStatus
import com.atlassian.android.jira.core.incidents.domain.Incident
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView

class IncidentView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * One popup entry; onClick receives the whole row view, not the menu button.
     */
    data class MenuItem(
        val title: String,
        val onClick: (View) -> Unit
    )

    /**
     * The two-argument generated inflate attaches the layout's children straight into this
     * ConstraintLayout.
     */
    private val binding = ViewIncidentBinding.inflate(layoutInflater, this)

    init {
        /**
         * Set in init so the row fills its parent's width and wraps its height.
         */
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        /**
         * The theme attribute resolves to a resource id, giving the row the theme's selectable
         * background.
         */
        val background = getAttributeValue(context, R.attr.selectableItemBackground)
        setBackgroundResource(background)
    }

    @SuppressLint("PrivateResource")
    fun bind(incident: Incident) {
        with(binding) {
            with(incidentMessage) { text = incident.message }
            // The key goes through a string resource format rather than being shown raw.
            with(incidentKey) { text = resources.getString(R.string.incident_key_format, incident.key) }

            bindStatus(incident)
            bindPriority(incident.priority)
        }
    }

    /**
     * Makes the menu button visible and builds the popup once per call from the given list.
     */
    fun enableThreeDotsMenu(menuItems: List<MenuItem>) {
        with(binding.meatballs) { visibility = View.VISIBLE }
        val popupMenu = PopupMenu(context, binding.meatballs)
        // The item's position is stored as its order so the click can be mapped back
        menuItems.forEachIndexed { index, item ->
            popupMenu.menu.add(0, 0, index, item.title)
        }
        // For example, with items [Edit, Delete], Delete gets order 1, so tapping it calls
        // menuItems[1].onClick(this).
        popupMenu.setOnMenuItemClickListener { item ->
            menuItems[item.order].onClick(this)
            // Returning true marks the click as handled.
            true
        }
        binding.meatballs.setOnClickListener { popupMenu.show() }
    }

    private fun bindStatus(incident: Incident) {
        with(binding.incidentStatus) { text = incident.status.key.uppercase() }
        // The when is an expression, so each status must have a branch.
        val appearance = when (incident.status) {
            IncidentStatus.Open -> LozengeView.Appearance.REMOVED
            IncidentStatus.Resolved -> LozengeView.Appearance.GREEN
            IncidentStatus.Closed -> LozengeView.Appearance.DEFAULT
        }
        binding.incidentStatus.appearance = appearance
    }

    private fun bindPriority(priority: IncidentPriority) {
        val priorityText = with(binding.incidentPriorityText) {
            // P3 is the only priority given N800 text; the rest use N0, matched to the background
            // tints below.
            val textColorId = when (priority) {
                IncidentPriority.P1,
                IncidentPriority.P2,
                IncidentPriority.P4,
                IncidentPriority.P5 -> R.color.N0
                IncidentPriority.P3 -> R.color.N800
            }
            text = priority.key
            setTextColor(ContextCompat.getColor(context, textColorId))
            // Returns the TextView so its background tint can be set after the with block.
            return@with this
        }

        // The tint comes from a color resource looked up for each priority and is wrapped in a
        // single-color ColorStateList.
        priorityText.backgroundTintList = when (priority) {
            IncidentPriority.P1 -> R.color.R500
            IncidentPriority.P2 -> R.color.R200
            IncidentPriority.P4 -> R.color.G300
            IncidentPriority.P5 -> R.color.G400
            IncidentPriority.P3 -> R.color.Y300
        }.let { ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
    }
}
