/*
 * Shows project avatars in a RecyclerView and marks the one whose id equals the selected id. Data
 * arrives through bind. The click listener is given to each item view only while that view is
 * attached to the window.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.jira.core.features.project.data.ProjectAvatar

internal class ProjectAvatarPickerAdapter(private val listener: ProjectAvatarPickerListener) :
    RecyclerView.Adapter<ProjectAvatarPickerAdapter.ProjectAvatarViewHolder>() {
    private var selectedAvatarId: String? = null
    private var items: List<ProjectAvatar> = emptyList()

    override fun onBindViewHolder(holder: ProjectAvatarViewHolder, position: Int) {
        val projectAvatar: ProjectAvatar = items[position]
        holder.view.bind(projectAvatar, projectAvatar.id == selectedAvatarId)
    }

    /**
     * Attaching sets the listener and detaching clears it, so views outside the window cannot
     * report taps.
     */
    override fun onViewAttachedToWindow(holder: ProjectAvatarViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.view.listener = listener
    }

    override fun onViewDetachedFromWindow(holder: ProjectAvatarViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.view.listener = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectAvatarViewHolder {
        val context = parent.context
        return ProjectAvatarViewHolder(ProjectAvatarPickerItemView(context))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Indexes straight into items, so a position outside 0 until size throws.
     */
    fun getItemAt(pos: Int) = items[pos]

    /**
     * Replaces the list and the selection together and redraws every row.
     */
    fun bind(items: List<ProjectAvatar>, selectedAvatarId: String?) {
        this.selectedAvatarId = selectedAvatarId
        this.items = items
        notifyDataSetChanged()
    }

    class ProjectAvatarViewHolder(val view: ProjectAvatarPickerItemView) : RecyclerView.ViewHolder(view)
}
