/*
 * Renders an ADF date node as an inline chip, coloured as overdue when the date is past inside a
 * task item that is not done. The composable gets its text style from the parent node provider and
 * asks display for the text and an overdue flag. It then splits that text into words and draws
 * each word as its own Text with its own clip shape and padding. display chooses a relative,
 * weekday or medium localized format. The companion caches the weekday formatter for each default
 * locale.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import android.icu.text.RelativeDateTimeFormatter
import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.atlassian.editor.ui.dpScaled
import com.atlassian.mobilekit.adf.schema.nodes.Date
import com.atlassian.mobilekit.adf.schema.nodes.TaskItem
import com.atlassian.mobilekit.adf.schema.nodes.TaskItemNodeSupport
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.editor.LocalParentNodeProvider
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Selection highlighting is handled by the SelectableInlineNodeRender base; this class only
 * supplies the date content.
 */
internal class RenderDateInlineNodeSupport(selectionHighlight: HighlightSelection) :
    SelectableInlineNodeRender<Date>(selectionHighlight) {

    @Composable
    override fun renderInlineNode(node: Date, data: Any?) {
        // The parent is checked two ways: by type name for the task-item context and by cast to
        // read its state, so a parent matching only the name counts as not done.
        val inTaskItem = LocalParentNodeProvider.current?.item?.type?.name == TaskItemNodeSupport.name
        val taskItem = LocalParentNodeProvider.current?.item as? TaskItem
        val isDoneTaskItem = taskItem?.state == "DONE"
        val style = LocalParentNodeProvider.current?.getStyle()
            ?: AtlasTheme.textStyles.renderer.paragraphNormal

        // Overdue styling is requested only for task items whose state is not exactly "DONE";
        // anywhere else the flag comes back false.
        val (date, isOverdue) = display(node, inTaskItem && !isDoneTaskItem)
        val textStyle = if (isOverdue) {
            style.copy(color = AtlasTheme.colors.renderer.core.dateOverdueTextColor)
        } else {
            style
        }
        val backgroundColor = if (isOverdue) {
            AtlasTheme.colors.renderer.core.dateOverdueBackground
        } else {
            AtlasTheme.colors.renderer.core.dateBackground
        }

        // Each word is rendered separately so the chip can wrap across lines
        val parts = date.split(" ")

        val calculatedDensity = LocalDensity.current
        val fontScale = calculatedDensity.fontScale
        parts.forEachIndexed { index, part ->
            val shape = if (parts.size == 1) {
                RoundedCornerShape(6.dpScaled(fontScale))
            } else if (index == 0) {
                RoundedCornerShape(topStart = 6.dpScaled(fontScale), bottomStart = 6.dpScaled(fontScale))
            } else if (index == parts.size - 1) {
                RoundedCornerShape(topEnd = 6.dpScaled(fontScale), bottomEnd = 6.dpScaled(fontScale))
            } else {
                RectangleShape
            }
            // Horizontal padding goes only on the chip's outer ends, so adjacent words join with
            // no gap.
            val paddingStart = if (index == 0) 4.dpScaled(fontScale) else 0.dp
            val paddingEnd = if (index == parts.size - 1) 4.dpScaled(fontScale) else 0.dp

            Text(
                modifier = Modifier
                    .clip(shape)
                    .background(backgroundColor)
                    .padding(start = paddingStart, end = paddingEnd),
                text = if (index == 0) {
                    part
                } else {
                    "\u00A0$part"
                },
                style = textStyle
            )
        }
    }

    private fun display(node: Date, onTaskItem: Boolean): Pair<String, Boolean> {
        val mediumDateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        val relativeDateTimeFormatter = RelativeDateTimeFormatter.getInstance()

        // Milliseconds are truncated to whole days since the epoch, which is a UTC calendar day
        // (86400000 gives 1970-01-02). An empty timestamp means now, and non-numeric text throws
        // NumberFormatException.
        val date = LocalDate.ofEpochDay(
            Duration.ofMillis(
                if (node.timestamp.isEmpty()) System.currentTimeMillis() else node.timestamp.toLong()
            ).toDays()
        )
        return if (!onTaskItem) {
            date.format(mediumDateFormatter) to false
        } else {
            val today = LocalDate.now()
            // The date counts as overdue from the day after it onward, but today compares against
            // the system default zone's date.
            val isOverdue = today.isAfter(date)
            (
                if (today.minusDays(1).isEqual(date)) {
                    relativeDateTimeFormatter.format(
                        RelativeDateTimeFormatter.Direction.LAST,
                        RelativeDateTimeFormatter.AbsoluteUnit.DAY
                    )
                        .capitalized()
                } else if (today.isEqual(date)) {
                    relativeDateTimeFormatter.format(
                        RelativeDateTimeFormatter.Direction.THIS,
                        RelativeDateTimeFormatter.AbsoluteUnit.DAY
                    )
                        .capitalized()
                } else if (today.plusDays(1).isEqual(date)) {
                    relativeDateTimeFormatter.format(
                        RelativeDateTimeFormatter.Direction.NEXT,
                        RelativeDateTimeFormatter.AbsoluteUnit.DAY
                    )
                        .capitalized()
                } else if (today.isBefore(date) && today.plusWeeks(1).isAfter(date)) {
                    date.format(formatWithDay())
                } else {
                    date.format(mediumDateFormatter)
                }
                ) to isOverdue
        }
    }

    companion object {
        private const val FORMAT = "MMMEd"

        /**
         * The cache is keyed by the default locale at the time of each call, so a locale change
         * builds a new formatter.
         */
        private val formatWithDayByLocale = mutableMapOf<Locale, DateTimeFormatter>()

        init {
            // Builds the formatter for the startup locale in advance.
            formatWithDay()
        }

        fun formatWithDay(): DateTimeFormatter {
            val locale = Locale.getDefault()
            return formatWithDayByLocale.getOrPut(locale) {
                // The "MMMEd" skeleton is turned into the locale's best pattern with abbreviated
                // month, day and weekday.
                DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, FORMAT))
            }
        }
    }
}
