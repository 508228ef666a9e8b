/*
 * Draws a rounded, shadowed card telling the user that a media item failed to load, with a centred
 * placeholder image above a one-line warning message. When a retry callback is given, the whole
 * card becomes clickable and the message changes to a tap-to-retry prompt. The warning icon and
 * text share one remembered scale factor, which text layout lowers on overflow so that both shrink
 * together.
 */
package com.atlassian.editor.media.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.atlassian.editor.media.R
import com.atlassian.mobilekit.components.util.thenIf
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

@Composable
public fun ErrorPlaceholder(modifier: Modifier = Modifier, retryAction: (() -> Unit)? = null) {
   val shape = RoundedCornerShape(8.dp)
   // Shadow and background use the same shape, so the shadow follows the rounded corners. The
   // click handler is only attached when retryAction is non-null, so a card without a callback has
   // no click target.
   Column(
      modifier = modifier
         .shadow(8.dp, shape, spotColor = Color.Transparent)
         .background(AtlasTheme.colors.mediaFileCard.background, shape)
         .thenIf(retryAction != null, Modifier.clickable { retryAction?.invoke() })
         .padding(vertical = 16.dp)
   ) {
      // weight(1f) gives this box the height left over after the message row, so the placeholder
      // image sits centred in that remaining space.
      Box(
         modifier = Modifier.fillMaxWidth().weight(1f).padding(bottom = 4.dp),
         contentAlignment = Alignment.Center
      ) {
         Image(
            painter = painterResource(R.drawable.mediaservices_ic_placeholder_default),
            contentDescription = stringResource(R.string.filetype_icon_content_description),
            modifier = Modifier
         )
      }
      Row(
         modifier = Modifier.padding(horizontal = 16.dp),
         verticalAlignment = Alignment.CenterVertically
      ) {
         // Shrinks icon and text while the message does not fit.
         val resizeFactor = remember { mutableFloatStateOf(1f) }
         // This one string is both the visible message and the warning icon's content description,
         // so screen readers announce the same text.
         val text = stringResource(
            if (retryAction == null) R.string.editor_media_failed_to_load else R.string.editor_media_tap_to_retry
         )
         // The 16dp size is multiplied by the same factor as the font, which keeps the icon in
         // proportion to the text as it shrinks.
         Image(
            painter = painterResource(R.drawable.mediaservices_ic_media_type_warning),
            contentDescription = text,
            modifier = Modifier.padding(end = 8.dp).size(16.dp * resizeFactor.floatValue)
         )
         // maxLines = 1 makes a long message report overflow instead of wrapping, and that
         // overflow is what triggers the shrinking in onTextLayout.
         Text(
            text = text,
            color = AtlasTheme.colors.mediaFileCard.secondaryText,
            fontSize = 12.sp * resizeFactor.floatValue,
            maxLines = 1,
            onTextLayout = {
               if ((it.didOverflowWidth || it.didOverflowHeight) && resizeFactor.floatValue > 0.3f) {
                  // Each overflowing layout takes 0.3 off the shared factor while the result stays
                  // positive, and recomposes, so 12sp text and the 16dp icon become 8.4sp and
                  // 11.2dp, then 4.8sp and 6.4dp.
                  resizeFactor.floatValue = resizeFactor.floatValue - 0.3f
               }
            }
         )
      }
   }
}
