/*
 * Draws a status lozenge as a single Text whose modifier chain clips it, colours it and pads it.
 */
package com.atlassian.editor.ui.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A status lozenge: the text in upper case, bold and small, on a rounded background.
 */
@Composable
fun Status(
    text: String,
    textColor: Color,
    backColor: Color,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters. Clip comes before background, so the colour takes the 3 dp rounded
    // corners. Padding comes last, so the background also covers the 4 dp and 2 dp around the
    // text. The text keeps to one line and ends in an ellipsis once it is wider than the space
    // allowed.
    Text(
        text = text.uppercase(),
        color = textColor,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier
            .clip(RoundedCornerShape(3.dp))
            .background(backColor)
            .padding(horizontal = 4.dp, vertical = 2.dp),
    )
}
