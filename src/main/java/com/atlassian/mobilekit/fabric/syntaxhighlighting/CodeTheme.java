/*
 * Holds one color-and-typeface Style for each token category and maps short category names to
 * those styles. A caller turns a name into a constant with Highlight.valueOfName, then asks that
 * constant for getColor or getStyle against a CodeTheme. Each constant reads the private fields of
 * its matching Style directly, which works because both are nested in this class. Every field here
 * and in Style is final, so a theme cannot change once it is built.
 */
package com.atlassian.mobilekit.fabric.syntaxhighlighting;

public class CodeTheme {
    private final Style keyWords;
    private final Style string;
    private final Style comment;
    private final Style type;
    private final Style literal;
    private final Style defaultLexeme;

    /**
     * Arguments are stored as given, with no null checks; a null Style makes the matching
     * Highlight getters throw NullPointerException when they are called.
     */
    public CodeTheme(Style keyWords,
                     Style string,
                     Style comment,
                     Style type,
                     Style literal,
                     Style defaultLexeme) {
        this.keyWords = keyWords;
        this.string = string;
        this.comment = comment;
        this.type = type;
        this.literal = literal;
        this.defaultLexeme = defaultLexeme;
    }


    /**
     * Each constant overrides both abstract methods to pick exactly one Style from the theme, so
     * adding a category means adding a field, a getter and a constant here.
     */
    public enum Highlight {
        KEYWORD("kwd") {
            @Override
            public int getColor(CodeTheme codeTheme) {
                return codeTheme.getKeyWords().color;
            }

            @Override
            public int getStyle(CodeTheme codeTheme) {
                return codeTheme.getKeyWords().typeface;
            }
        },
        STRING("str") {
            @Override
            public int getColor(CodeTheme codeTheme) {
                return codeTheme.getString().color;
            }

            @Override
            public int getStyle(CodeTheme codeTheme) {
                return codeTheme.getString().typeface;
            }
        },
        COMMENT("com") {
            @Override
            public int getColor(CodeTheme codeTheme) {
                return codeTheme.getComment().color;
            }

            @Override
            public int getStyle(CodeTheme codeTheme) {
                return codeTheme.getComment().typeface;
            }
        },
        TYPE("typ") {
            @Override
            public int getColor(CodeTheme codeTheme) {
                return codeTheme.getType().color;
            }

            @Override
            public int getStyle(CodeTheme codeTheme) {
                return codeTheme.getType().typeface;
            }
        },
        LITERAL("lit") {
            @Override
            public int getColor(CodeTheme codeTheme) {
                return codeTheme.getLiteral().color;
            }

            @Override
            public int getStyle(CodeTheme codeTheme) {
                return codeTheme.getLiteral().typeface;
            }
        },
        DEFAULT("pln") {
            @Override
            public int getColor(CodeTheme codeTheme) {
                return codeTheme.getDefaultLexeme().color;
            }

            @Override
            public int getStyle(CodeTheme codeTheme) {
                return codeTheme.getDefaultLexeme().typeface;
            }
        };

        /**
         * Short tag that valueOfName compares against; it is separate from the enum constant's own
         * name().
         */
        private final String name;

        Highlight(String name) {
            this.name = name;
        }


        /**
         * Returns the int color of the category's Style, taken unchanged from the constructor
         * argument.
         */
        public abstract int getColor(CodeTheme codeTheme);

        /**
         * Returns the Style's typeface int, not a Style object.
         */
        public abstract int getStyle(CodeTheme codeTheme);

        /**
         * Scans values() in declaration order and returns the first constant whose tag matches,
         * ignoring case. Unknown names and null fall back to DEFAULT, so the result is never null.
         * For example, "LIT" gives LITERAL and "xyz" gives DEFAULT.
         */
        public static Highlight valueOfName(String name) {
            for(Highlight highlight: Highlight.values()) {
                if(highlight.name.equalsIgnoreCase(name)) {
                    return highlight;
                }
            }
            return DEFAULT;
        }
    }

    public Style getKeyWords() {
        return keyWords;
    }

    public Style getString() {
        return string;
    }

    public Style getComment() {
        return comment;
    }

    public Style getDefaultLexeme() {
        return defaultLexeme;
    }

    public Style getType() {
        return type;
    }

    public Style getLiteral() {
        return literal;
    }

    /**
     * Plain pair of ints with no getters; only code inside CodeTheme, such as the Highlight
     * constants, can read them.
     */
    public static class Style {
        private final int color;
        private final int typeface;

        public Style (int color, int typeface) {
            this.color = color;
            this.typeface = typeface;
        }
    }
}
