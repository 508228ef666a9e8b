/*
 * Static delete row: it only inflates its layout into itself and holds no state, binding or
 * listeners.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

class ProjectSettingsTrashItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        // With attachToRoot set to true, the inflated views become children of this frame.
        layoutInflater.inflate(R.layout.view_project_delete, this@ProjectSettingsTrashItemView, true)
    }
}
