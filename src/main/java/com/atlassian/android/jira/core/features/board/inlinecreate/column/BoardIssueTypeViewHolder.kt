/*
 * Fills an issue type row with the type's name and icon and marks whether it is selected.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate.column

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.data.BoardIssueType
import com.atlassian.mobilekit.datakit.imageloader.ImageModel

class BoardIssueTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The views are looked up once when the holder is built, so bind, which runs on every recycle,
     * does no lookup.
     */
    private val icon: ImageView = itemView.findViewById(R.id.icon)
    private val name: TextView = itemView.findViewById(R.id.name)

    fun bind(model: SelectableState<BoardIssueType>) {
        name.text = model.item.name
        icon.load(ImageModel.URL(model.item.iconUrl))
        // This is set on every bind so a recycled row does not keep the previous item's selection.
        itemView.isSelected = model.isSelected
    }
}
