/*
 * RecyclerView adapter that lists resolved browser activities, showing each app's label and icon
 * in one row layout. Tapping a row passes that entry's package name and label back to the owning
 * BrowserChooserDialog through notifyBrowserSelection. Rows are bound by position from the
 * supplied list, so the item count is the list size.
 */
package com.atlassian.mobilekit.module.authentication.browserchooser

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.tokens.R

internal class BrowserChooserAdapter(
    private val browserList: List<ResolveInfo>,
    private val packageManager: PackageManager,
    private val calling: BrowserChooserDialog
) : RecyclerView.Adapter<BrowserChooserViewHolder>() {

    companion object {
        private const val TAG = "BrowserChooserAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserChooserViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.authtoken_intent_chooser_item_view, parent, false)
        return BrowserChooserViewHolder(view)
    }

    override fun getItemCount(): Int = browserList.size

    /**
     * The package name and label are read on each bind and captured by the click listener. A
     * recycled holder therefore reports the entry it was most recently bound to.
     */
    override fun onBindViewHolder(holder: BrowserChooserViewHolder, i: Int) {
        val context = holder.itemView.context
        val currentItem = browserList[i]
        val currentPackageName = currentItem.activityInfo.packageName
        val currentLabel = currentItem.loadLabel(packageManager)
        holder.labelView.text = currentLabel
        // If loading the icon throws, the exception is logged and the row shows the system default
        // app icon instead.
        try {
            val applicationIcon = currentItem.loadIcon(packageManager)
            setupIconView(context, holder, applicationIcon)
        } catch (e: Exception) {
            Sawyer.safe.d(TAG, "Exception while loading app icon", e)
            setupIconView(context, holder)
        }
        holder.itemView.setOnClickListener {
            calling.notifyBrowserSelection(currentPackageName, currentLabel)
        }
    }

    // Falls back to the system default app icon when no icon is given
    private fun setupIconView(context: Context, holder: BrowserChooserViewHolder, icon: Drawable? = null) {
        if (icon == null) {
            holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, android.R.mipmap.sym_def_app_icon))
        } else {
            holder.iconView.setImageDrawable(icon)
        }
    }
}
