/*
 * Draws a decision row: a rounded, full-width tinted background with a decision icon at the start,
 * followed by content the caller supplies. The enabled flag changes only the icon tint, from
 * success to disabled.
 */
package com.atlassian.editor.ui.decision

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.editor.ui.components.R
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

@Composable
internal fun Decision(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    // Clip comes before background so the fill takes the 4dp rounded corners. Padding comes after
    // background so it sits inside the colored area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .background(AtlasTheme.colors.decision.background)
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val tintColor = if (enabled) AtlasTheme.tokens.icon.success else AtlasTheme.tokens.icon.disabled

        // Top alignment plus 4dp top padding keeps the 14dp icon near the top of tall content
        // instead of centred on it.
        Image(
            painter = painterResource(id = R.drawable.ic_ne_decision),
            modifier = Modifier
                .padding(start = 6.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)
                .size(14.dp),
            contentDescription = stringResource(id = R.string.decision_type_icon),
            colorFilter = ColorFilter.tint(tintColor),
        )

        // Content is placed after the icon's 12dp end gap.
        content()
    }
}
