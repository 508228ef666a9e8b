package com.atlassian.jira.jwm.theme.backgroundview

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.gira.type.JiraBackgroundType

/**
 * Loads a project's background into [imageView] for as long as [fragment] lives.
 */
interface JwmLoader {
    fun loadBackground(fragment: Fragment, backgroundType: JiraBackgroundType, imageView: ImageView, imageUrl: String?)
}
