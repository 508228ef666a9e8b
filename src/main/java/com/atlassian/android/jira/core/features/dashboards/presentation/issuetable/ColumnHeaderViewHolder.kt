/*
 * Binds a column header: it sets the header text and shows a sort arrow at the end of the text
 * according to the column's sort state. Arrow bitmaps are loaded on a background coroutine. The
 * running load is kept in sortJob and cancelled at the start of each bind, so a recycled header
 * does not get an arrow meant for its previous column.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation.issuetable

import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.toDrawable
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewIssueTableColumnHeaderBinding
import com.atlassian.android.jira.core.features.dashboards.presentation.ColumnHeader
import com.bumptech.glide.Glide
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.evrencoskun.tableview.sort.SortState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ColumnHeaderViewHolder(
    val binding: ViewIssueTableColumnHeaderBinding
) : AbstractViewHolder(binding.root) {

    /**
     * Arrow size in pixels, used as both width and height of the Glide request.
     */
    private val size = binding.root.context.resources.getDimensionPixelSize(R.dimen.key_line)

    private var sortJob: Job? = null

    fun bind(itemView: ColumnHeader) {
        binding.columnHeaderTextView.text = itemView.value
        sortJob?.cancel()

        when (itemView.sortState) {
            // Glide's get() blocks until the bitmap is ready, so it runs on the IO dispatcher and
            // the drawable is applied back on the main thread, unless a later bind cancelled the load.
            SortState.ASCENDING -> sortJob = CoroutineScope(Dispatchers.IO).launch {
                val image = loadImage(R.drawable.ak_arrow_up)
                withContext(Dispatchers.Main) { binding.columnHeaderTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, image, null) }
            }
            SortState.DESCENDING -> sortJob = CoroutineScope(Dispatchers.IO).launch {
                val image = loadImage(R.drawable.ak_arrow_down)
                withContext(Dispatchers.Main) { binding.columnHeaderTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, image, null) }
            }
            // UNSORTED clears the arrow at once. Any pending arrow load was already cancelled at
            // the top of bind.
            SortState.UNSORTED -> binding.columnHeaderTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            else -> Unit
        }
    }

    /**
     * Blocks the calling thread until Glide has decoded the resource at size by size pixels, so it
     * must be called off the main thread. It then wraps the bitmap as a drawable using the view's
     * resources.
     */
    private fun loadImage(res: Int): BitmapDrawable =
        Glide
            .with(binding.root.context)
            .asBitmap()
            .load(res)
            .submit(size, size)
            .get()
            .toDrawable(binding.root.resources)
}
