package com.atlassian.editor.media.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.atlassian.mobilekit.editor.ui.components.R

// Icon shown for media items that carry an inline comment.
internal val inlineCommentIcon: @Composable () -> Unit = {
   Icon(
      painter = painterResource(R.drawable.mediaservices_ic_comment_bubble),
      contentDescription = stringResource(R.string.image_inline_comment),
      tint = Color.Unspecified
   )
}
