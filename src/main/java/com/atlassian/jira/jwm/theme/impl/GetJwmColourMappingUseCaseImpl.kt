package com.atlassian.jira.jwm.theme.impl

import android.content.Context
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.jira.jwm.theme.GetJwmColourMappingUseCase
import javax.inject.Inject

/**
 * Colour keys are the app's colour names ("purple", "color_7", ...) or "#RRGGBB" colours, mapped
 * as the app maps them everywhere else.
 */
class GetJwmColourMappingUseCaseImpl @Inject constructor(
    @DefaultAppTheme private val context: Context
) : GetJwmColourMappingUseCase {

    override fun execute(colourKey: String): Int? = JiraViewUtils.getEpicColorFromString(colourKey, context)
}
