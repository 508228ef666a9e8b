package com.atlassian.mobilekit.infrastructure.html.handler;

import android.text.Editable;
import android.text.style.TypefaceSpan;

import com.atlassian.mobilekit.infrastructure.html.AtlasHtml;
import com.atlassian.mobilekit.infrastructure.html.TableConfig;
import com.atlassian.mobilekit.infrastructure.html.span.HorizontallyScrollingSpan;
import com.atlassian.mobilekit.infrastructure.html.span.SpanUtils;
import com.atlassian.mobilekit.infrastructure.html.span.TableCellSpan;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

/**
 * A very simple table implementation that mimics the &lt;table&gt; HTML tag.
 * <p>It tries to match the size of the columns and rows in the best possible way, applying a monospaced font
 * and enabling horizontal scroll in case the table overflows.
 * <p>Note that this class is far from being perfect and does not support many of the features provided
 * by REAL &lt;table&gt; HTML tags. Right now, it does:
 * <ul>
 *     <li>&lt;th&gt; and &lt;td&gt; tags</li>
 *     <li>&lt;tbody&gt; tags.</li>
 *     <li>&lt;tr&gt; tags.</li>
 * </ul>
 * As a rule, any other tag will be ignored.
 */
public class TableTagHandler implements AtlasHtml.TagHandler {

    private static final TableConfig DEFAULT_TABLE_CONFIG = new TableConfig.Builder().build();

    protected final TableConfig config;

    /**
     * Holds one counter per open row, which is the count of cells opened so far. Its top value is
     * the 1-based column of the current cell. A nested row pushes its own counter.
     */
    protected final Stack<Integer> rowStack = new Stack<>();
    /**
     * Maps a 1-based column index to the longest cell text seen in that column, in characters. It
     * is shared by every row this handler processes and is never cleared.
     */
    protected final Map<Integer, Integer> columnSizes = new HashMap<>();

    /**
     * Creates an instance of TableTagHandler.
     */
    public TableTagHandler(TableConfig config) {
        this.config = config != null ? config : DEFAULT_TABLE_CONFIG;
    }

    @Override
    public boolean handleTag(boolean opening, String tag, Attributes attributes, Editable output, XMLReader xmlReader) {
        switch (tag) {
            case "th":
                tableCellSpan(output, opening, true);
                return true;
            case "td":
                tableCellSpan(output, opening, false);
                return true;
            case "tr":
                tableRowSpan(output, opening);
                return true;
            case "tbody":
                if (!opening) {
                    // Sizes are applied before the body span closes, so each cell gets the final
                    // widest width of its column.
                    applyColumnSizes(output);
                }
                SpanUtils.span(output,
                        new TableBodyMarker(),
                        opening,
                        new TypefaceSpan("monospace"),
                        new HorizontallyScrollingSpan());
                return true;

        }
        return false;
    }

    protected void tableRowSpan(Editable output, boolean opening) {
        if (opening) {
            rowStack.push(0);
        } else {
            // The newline comes before the pop so each row ends on its own line. It also keeps row
            // cells from ending at the very end of the text.
            SpanUtils.newline(output);
            rowStack.pop();
        }
    }

    protected void tableCellSpan(Editable output, boolean opening, boolean isHeader) {
        if (opening) {
            // Precondition: the cell is inside an open tr, otherwise pop throws
            // EmptyStackException. The second cell of a row gets column 2.
            rowStack.push(rowStack.pop() + 1);
            SpanUtils.startSpan(output, new TableCellMarker());
        } else {
            TableCellMarker marker = SpanUtils.getLast(output, TableCellMarker.class);
            if (marker != null) {
                Integer size = columnSizes.get(rowStack.peek());
                // This is the cell length in characters from the marker to the current end, e.g.
                // "abc" gives 3.
                int currentSize = output.length() - output.getSpanStart(marker);
                if (size == null || size < currentSize) {
                    columnSizes.put(rowStack.peek(), currentSize);
                }

                SpanUtils.endSpan(output, TableCellMarker.class, new TableCellNoSizeSpan(rowStack.peek(), isHeader));
            }
        }
    }

    protected void applyColumnSizes(Editable output) {
        int end = output.length();
        TableCellNoSizeSpan[] cells = output.getSpans(0, end, TableCellNoSizeSpan.class);

        for (TableCellNoSizeSpan cell : cells) {
            int spanStart = output.getSpanStart(cell);
            int spanEnd = output.getSpanEnd(cell);
            output.removeSpan(cell);
            // A cell that ends exactly at the end of the text gets no sized span.
            if (spanEnd < output.length()) {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                output.setSpan(new TableCellSpan(columnSizes.get(cell.column), cell.isHeader, config), spanStart, spanEnd, 33);
            }
        }
    }

    protected static class TableCellMarker {
    }

    protected static class TableBodyMarker {
    }

    /**
     * Holds a cell's column and header flag until the column's final width is known.
     */
    protected static class TableCellNoSizeSpan {

        final int column;
        final boolean isHeader;

        public TableCellNoSizeSpan(int column, boolean isHeader) {
            this.column = column;
            this.isHeader = isHeader;
        }
    }
}
