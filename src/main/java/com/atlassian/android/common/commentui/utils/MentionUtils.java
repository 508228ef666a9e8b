/*
 * Inserts "@" at the cursor, or at the end when the field is unfocused, adding a space on each
 * side only where the neighbouring character is not whitespace, then places the cursor right after
 * "@".
 */
package com.atlassian.android.common.commentui.utils;

import android.text.Editable;
import android.widget.EditText;

public class MentionUtils {
    public static final String MENTION_PREFIX = "@";

    public static void insertMentionSymbol(EditText editText) {
        Editable text = editText.getText();

        int cursorPosition = editText.isFocused() ? editText.getSelectionEnd() : text.length();
        // A text boundary counts as whitespace, so no padding is added at the start or end.
        char before = cursorPosition > 0 ? text.charAt((cursorPosition - 1)) : ' ';
        char after = cursorPosition >= 0 && cursorPosition < text.length() ? text.charAt(cursorPosition) : ' ';

        String beforeMentionSymbol = (Character.isWhitespace(before)) ? "" : " ";
        String afterMentionSymbol = (Character.isWhitespace(after)) ? "" : " ";

        editText.requestFocusFromTouch();
        // For "hi|there" with the cursor at 2, this inserts " @ " and the cursor lands at 4.
        editText.getText().insert(cursorPosition,
                beforeMentionSymbol + MENTION_PREFIX + afterMentionSymbol);
        // Places the cursor right after "@", before any trailing space.
        editText.setSelection(cursorPosition + beforeMentionSymbol.length() + MENTION_PREFIX.length());
    }
}
