/*
 * A vertical layout holding a title and a subtitle text view, measured to a share of the width its
 * parent offers. The share comes from the PvsTitleView styleable and defaults to the full width.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.app.databinding.ViewPvsTitleBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

class PvsTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout directly into this view, so the lazy title and subtitle read children of
     * this layout.
     */
    private val binding = ViewPvsTitleBinding.inflate(layoutInflater, this)

    val title: TextView by lazy {
        binding.pvsTitle
    }

    val subtitle: TextView by lazy {
        binding.pvsSubTitle
    }

    private val widthPercentage: Float

    init {
        orientation = VERTICAL

        val attrsArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.PvsTitleView, 0, 0)
        try {
            // First attribute of the PvsTitleView styleable: the share of the available width to use
            widthPercentage = attrsArray.getFloat(0, 1f)
        } finally {
            // Recycled in finally so the typed array is released even when reading the attribute
            // throws.
            attrsArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, a parent offering 1000 px with widthPercentage 0.8 gives a limit of 800 px;
        // the limit is AT_MOST whatever mode the parent used, so content narrower than it stays
        // narrow.
        val specSize = (MeasureSpec.getSize(widthMeasureSpec) * widthPercentage).toInt()
        val modifiedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(specSize, MeasureSpec.AT_MOST)

        super.onMeasure(modifiedWidthMeasureSpec, heightMeasureSpec)
    }
}
