/*
 * Clickable settings row that inflates view_profile_item into itself and uses the theme's
 * selectable item background. Its icon, icon tint and title come from the ProfileItemView
 * styleable attributes set in layout XML.
 */
package com.atlassian.android.jira.core.features.profile

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.android.getAttributeValue

class ProfileItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_profile_item, this, true)
        setBackgroundResource(context.getAttributeValue(R.attr.selectableItemBackground))

        val imageview = findViewById<ImageView>(R.id.setting_item_iv)
        val titleTv = findViewById<TextView>(R.id.setting_title_tv)

        context.theme.obtainStyledAttributes(
            attrs,
            com.atlassian.android.jira.core.app.R.styleable.ProfileItemView, 0, 0
        ).apply {
            // Indices 0, 1 and 2 are read by position, so they must match the styleable's
            // attribute order. A missing icon gives resource 0, which clears the image. A missing
            // colour gives 0, which with SRC_IN tints the icon fully transparent.
            val iconRes = getResourceId(0, 0)
            val iconColor = getColor(1, 0)
            imageview.setImageResource(iconRes)
            imageview.setColorFilter(
                iconColor, android.graphics.PorterDuff.Mode.SRC_IN
            )
            titleTv.text = getString(2)
            // Returns the TypedArray for reuse, so it must not be read after this call.
            recycle()
        }
    }
}
