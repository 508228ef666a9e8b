/*
 * Shows an empty state made of an image above a heading and body text, configured first from the
 * esv_* XML attributes and later through the bind overloads. Construction reads the styled
 * attributes once: text sizes and paddings, then the optional image ratio and vertical bias, then
 * the initial image and texts through the same bind path callers use. The bind overloads differ
 * only in how the body arrives: as string resource IDs, a plain String or a Spanned.
 * setBodyMovementMethod sets how the body TextView handles touch and navigation, independently of
 * what is bound.
 */
package com.atlassian.android.jira.core.common.internal.presentation.views

import android.content.Context
import android.content.res.TypedArray
import android.text.Spanned
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.JiraViewEmptyStateBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

/**
 * An empty state container with TextViews and ImageView along with padding configurations
 */
class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block so the child views exist when the styled attributes are
     * applied; property initializers and init run in declaration order.
     */
    private val binding = JiraViewEmptyStateBinding.inflate(layoutInflater, this)

    init {
        // Starts out filling the parent in both directions; a parent can still replace these
        // params when it adds the view.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        // With defStyleRes 0, values come only from the XML attrs and the theme style named by
        // defStyleAttr.
        val ta: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.EmptyStateView, defStyleAttr, 0)
        try {
            applyStyledAttributes(ta)
        } finally {
            // Recycling in finally returns the TypedArray even if applying an attribute throws.
            ta.recycle()
        }
    }

    /**
     * Provide empty state [image], [heading] and [body] for display
     */
    fun bind(@DrawableRes image: Int, @StringRes heading: Int, @StringRes body: Int) {
        // Resolves both IDs through the context before delegating; an unknown ID throws instead of
        // binding.
        bind(image, context.getString(heading), context.getString(body))
    }

    /**
     * Provide empty state [image], [heading] and [body] for display
     */
    fun bind(@DrawableRes image: Int, heading: String?, body: String?) {
        binding.topIv.setImageResource(image)
        binding.headingTv.text = heading
        binding.bodyTv.text = body
    }

    /**
     * Provide empty state [image], [heading] and [body] for display
     */
    fun bind(@DrawableRes image: Int, heading: String?, body: Spanned?) {
        // Unlike the String overload, the body keeps its spans, which pairs with
        // setBodyMovementMethod for clickable parts.
        binding.topIv.setImageResource(image)
        binding.headingTv.text = heading
        binding.bodyTv.text = body
    }

    /**
     * @see android.widget.TextView.setMovementMethod
     */
    fun setBodyMovementMethod(movementMethod: MovementMethod) {
        // For example, a LinkMovementMethod lets link spans in a Spanned body respond to taps.
        binding.bodyTv.movementMethod = movementMethod
    }

    private fun applyStyledAttributes(ta: TypedArray) {
        val imgRes = TypedValue()
        // When esv_image is unset, imgRes keeps its default resourceId of 0, and that is what bind
        // receives.
        ta.getValue(R.styleable.EmptyStateView_esv_image, imgRes)

        applyStyledText(ta)
        applyStyledLayout(ta)

        // Unset heading or body attributes come back null from getString and leave that TextView
        // empty.
        bind(
            imgRes.resourceId,
            ta.getString(R.styleable.EmptyStateView_esv_heading),
            ta.getString(R.styleable.EmptyStateView_esv_body)
        )
    }

    private fun applyStyledLayout(ta: TypedArray) {
        // The layout's own ratio is kept unless the attribute is present; the dimen value is only
        // getFloat's fallback.
        if (ta.hasValue(R.styleable.EmptyStateView_esv_image_dimension_ratio)) {
            val imageParams = binding.topIv.layoutParams as ConstraintLayout.LayoutParams
            val ratio = TypedValue()
            resources.getValue(R.dimen.empty_state_dimension_ratio, ratio, true)
            // ConstraintLayout takes the ratio as a string, so a float of 1.5 is stored as "1.5".
            imageParams.dimensionRatio = ta.getFloat(R.styleable.EmptyStateView_esv_image_dimension_ratio, ratio.float).toString()
            // Assigning the params back requests a new layout so the change takes effect.
            binding.topIv.layoutParams = imageParams
        }
        if (ta.hasValue(R.styleable.EmptyStateView_esv_image_vertical_bias)) {
            val imageParams = binding.topIv.layoutParams as ConstraintLayout.LayoutParams
            val vBias = TypedValue()
            resources.getValue(R.dimen.empty_state_vertical_bias, vBias, true)
            imageParams.verticalBias = ta.getFloat(R.styleable.EmptyStateView_esv_image_vertical_bias, vBias.float)
            binding.topIv.layoutParams = imageParams
        }
    }

    private fun applyStyledText(ta: TypedArray) {
        // getDimension already yields pixels; toInt truncates, so 20.6px becomes 20.
        val defaultHeaderTextSize = resources.getDimension(R.dimen.jira_text_size_xlarge).toInt()
        val defaultBodyTextSize = resources.getDimension(R.dimen.jira_text_size_medium).toInt()

        // Sizes are set in raw pixels because getDimensionPixelSize has already applied density
        // and font scaling; using SP here would scale them twice.
        binding.headingTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ta.getDimensionPixelSize(R.styleable.EmptyStateView_esv_heading_text_size, defaultHeaderTextSize).toFloat()
        )

        binding.bodyTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ta.getDimensionPixelSize(R.styleable.EmptyStateView_esv_body_text_size, defaultBodyTextSize).toFloat()
        )

        // Overrides any padding from the layout: left and right default to the shared horizontal
        // padding, top and bottom to 0.
        binding.headingTv.setPadding(
            ta.getDimensionPixelSize(
                R.styleable.EmptyStateView_esv_heading_paddingLeft,
                resources.getDimension(R.dimen.empty_state_horizontal_padding).toInt()
            ),
            ta.getDimensionPixelSize(R.styleable.EmptyStateView_esv_heading_paddingTop, 0),
            ta.getDimensionPixelSize(
                R.styleable.EmptyStateView_esv_heading_paddingRight,
                resources.getDimension(R.dimen.empty_state_horizontal_padding).toInt()
            ),
            ta.getDimensionPixelSize(R.styleable.EmptyStateView_esv_heading_paddingBottom, 0)
        )

        // Same as the heading except the top, which defaults to key_line_small instead of 0.
        binding.bodyTv.setPadding(
            ta.getDimensionPixelSize(
                R.styleable.EmptyStateView_esv_body_paddingLeft,
                resources.getDimension(R.dimen.empty_state_horizontal_padding).toInt()
            ),
            ta.getDimensionPixelSize(
                R.styleable.EmptyStateView_esv_body_paddingTop,
                resources.getDimension(R.dimen.key_line_small).toInt()
            ),
            ta.getDimensionPixelSize(
                R.styleable.EmptyStateView_esv_body_paddingRight,
                resources.getDimension(R.dimen.empty_state_horizontal_padding).toInt()
            ),
            ta.getDimensionPixelSize(R.styleable.EmptyStateView_esv_body_paddingBottom, 0)
        )
    }
}
