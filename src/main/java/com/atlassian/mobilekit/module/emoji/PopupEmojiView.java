/*
 * Holds a popup window, an emoji adapter and preferences. Its inner click listener handles an
 * emoji tap in a fixed order: it dismisses the popup, forwards the click to an optional wrapped
 * listener, records the emoji's usage frequency, and then passes the emoji to the adapter.
 */
package com.atlassian.mobilekit.module.emoji;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.annotation.Keep;

public class PopupEmojiView {

    private EmojiAdapter adapter;
    private EmojiPreferences emojiPreferences;
    private PopupWindow popupWindow;

    private void doDismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Dismisses the popup when an emoji is selected and records the selection.
     */
    private class OnSelectedListener implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

        @Keep private long startTime;

        private AdapterView.OnItemClickListener wrapped;

        @Override
        public void onItemClick(final AdapterView<?> parent, View view, final int position, final long id) {
            doDismissPopup();
            if(wrapped != null) wrapped.onItemClick(parent, view, position, id);
            // The cast assumes the clicked list holds Emoji items. Any other item type throws
            // ClassCastException.
            Emoji emoji = (Emoji)parent.getItemAtPosition(position);
            emojiPreferences.trackFrequency(emoji);
            adapter.onSelect(emoji);
        }

        @Override
        public void onDismiss() {
        }
    }
}
