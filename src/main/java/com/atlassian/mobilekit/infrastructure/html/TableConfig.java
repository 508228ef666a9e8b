/*
 * Holds fixed styling values for rendering tables: header and body background and text colours, a
 * border colour, and bold flags for header and body text. Values are set once through the
 * constructor and only read back through getters. The nested Builder holds defaults and passes
 * them to the constructor in build().
 */
package com.atlassian.mobilekit.infrastructure.html;

public class TableConfig {
    private final int headerBgColor;
    private final int bodyBgColor;

    private final int headerTextColor;
    private final int bodyTextColor;
    private final int borderColor;

    private final boolean headerBold;
    private final boolean bodyBold;

    /**
     * Arguments are positional, five colour ints then two bold flags, so swapping two colours
     * still compiles without complaint.
     */
    public TableConfig(final int headerBgColor,
                final int bodyBgColor,
                final int headerTextColor,
                final int bodyTextColor,
                final int borderColor,
                final boolean headerBold,
                final boolean bodyBold) {
        this.headerBgColor = headerBgColor;
        this.bodyBgColor = bodyBgColor;
        this.headerTextColor = headerTextColor;
        this.bodyTextColor = bodyTextColor;
        this.borderColor = borderColor;
        this.headerBold = headerBold;
        this.bodyBold = bodyBold;
    }

    public int getHeaderBgColor() {
        return headerBgColor;
    }

    public int getBodyBgColor() {
        return bodyBgColor;
    }

    public int getHeaderTextColor() {
        return headerTextColor;
    }

    public int getBodyTextColor() {
        return bodyTextColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public boolean isHeaderBold() {
        return headerBold;
    }

    public boolean isBodyBold() {
        return bodyBold;
    }

    // ------------ builder

    public static class Builder {
        /**
         * Colours are packed ARGB ints; the leading FF byte makes each default fully opaque.
         */
        private int headerBgColor = 0xFFF0F0F0; // default smoke grey.
        private int bodyBgColor = 0xFFFFFFFF; // default white.
        private int headerTextColor = 0xFF000000; // default black.
        private int bodyTextColor = 0xFF000000; // default black.
        private int borderColor = 0xFF000000; // default black.
        private boolean headerBold = true; // header is bold.
        private boolean bodyBold = false;

        /**
         * Passes fields in the constructor's exact parameter order; keep both in step when adding
         * a property.
         */
        public TableConfig build() {
            return new TableConfig(headerBgColor, bodyBgColor, headerTextColor, bodyTextColor,
                    borderColor, headerBold, bodyBold);
        }
    }
}
