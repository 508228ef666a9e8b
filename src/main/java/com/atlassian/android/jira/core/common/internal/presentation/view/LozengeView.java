/*
 * Shows a status name as bold, all-caps white text on a lozenge-shaped background. The
 * constructors fix the text style and the background drawable once. Each call to bind() then sets
 * the label and tints that background with the colour chosen for the status category.
 */
package com.atlassian.android.jira.core.common.internal.presentation.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.common.internal.util.jira.StatusStyleKt;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

/**
 * A very simple all-caps, bold text lozenge whose background is tinted by the status colour.
 */
public class LozengeView extends SecureTextView {

    public LozengeView(Context context) {
        this(context, null);
    }

    public LozengeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LozengeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAllCaps(true);
        setTextColor(ContextCompat.getColor(context, R.color.real_white));
        setTypeface(getTypeface(), Typeface.BOLD);
        setBackgroundResource(R.drawable.jira_bg_lozenge);
    }

    public void bind(String status, String statusCategory) {
        // A null status fails here. The category is not checked, and it goes straight to the
        // colour lookup.
        StateUtils.checkNotNull(status, "LozengeView::bind() statusName cannot be null");

        setText(status);
        // Tinting is applied to a mutated copy of the drawable, so other views using the same
        // lozenge resource keep their own colour.
        DrawableCompat.setTint(DrawableCompat.wrap(getBackground()).mutate(), StatusStyleKt.statusBackgroundColor(getResources(), statusCategory));
    }
}
