package com.atlassian.mobilekit.infrastructure.html.span;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

/**
 * A mention of converted HTML, drawn as the atlaskit mention lozenge. A tap hands the mention's id
 * and the text it covers to the listener, when there is one.
 */
public class MentionSpan extends com.atlassian.mobilekit.module.atlaskit.staging.span.MentionSpan implements ClickableSpan {

    private final String mentionId;
    private final OnMentionClickListener listener;

    public MentionSpan(Context context, String mentionId, boolean isSelf, OnMentionClickListener listener) {
        super(context, isSelf);
        this.mentionId = mentionId;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null && widget instanceof TextView && ((TextView) widget).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) widget).getText();
            listener.onMentionClicked(widget, mentionId,
                    text.subSequence(text.getSpanStart(this), text.getSpanEnd(this)).toString());
        }
    }
}
