/*
 * A RecyclerView whose solid colour, the hint Android uses when it draws fading edges, is read
 * from the navContainerBackground theme attribute each time it is asked for.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.androidextensions.ContextExtensionsKt;
import com.atlassian.mobilekit.module.atlaskit.R;

public class FadedRecyclerView extends RecyclerView {
    public FadedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getSolidColor() {
        return ContextExtensionsKt.getColorFromAttributes(getContext(), R.attr.navContainerBackground);
    }
}
