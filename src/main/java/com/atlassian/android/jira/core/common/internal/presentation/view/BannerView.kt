/*
 * Shows a banner with content text plus dismiss and action buttons, all taken from a layout
 * binding. The init block inflates the layout into this view, keeps a binding to it, and sets the
 * three texts from the BannerView styled attributes. Click behaviour is supplied afterwards
 * through the two listener setters, which forward to the matching button.
 */
package com.atlassian.android.jira.core.common.internal.presentation.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewBannerBinding

/**
 * Banner containing optional, dismissible and actionable content.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle) {

    private var viewBinding: ViewBannerBinding

    init {
        // Inflates with this view as parent; the returned binding is discarded, and bind(this)
        // builds the one that is kept from the attached children.
        ViewBannerBinding.inflate(LayoutInflater.from(context), this)
        viewBinding = ViewBannerBinding.bind(this)

        // defStyle is passed as the default style attribute, with no default style resource.
        val typedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.BannerView, defStyle, 0)
        try {
            applyStyledAttributes(typedArray)
        } finally {
            // Recycled in finally, so the TypedArray is released even if applying an attribute
            // throws.
            typedArray.recycle()
        }
    }

    fun setOnDismissListener(listener: View.OnClickListener) {
        viewBinding.dismissButton.setOnClickListener(listener)
    }

    fun setOnActionListener(listener: View.OnClickListener) {
        viewBinding.actionButton.setOnClickListener(listener)
    }

    private fun applyStyledAttributes(typedArray: TypedArray) = with(viewBinding) {
        // getString returns null for an attribute left unset in XML, which leaves that view's text
        // empty.
        contentTextView.text = typedArray.getString(R.styleable.BannerView_bannerContentText)
        dismissButton.text = typedArray.getString(R.styleable.BannerView_bannerDismissText)
        actionButton.text = typedArray.getString(R.styleable.BannerView_bannerActionText)
    }
}
