/*
 * Binds a widget item row: a category label and a count label inside a RelativeLayout root that is
 * also exposed as widgetItem. bind casts the root first, then resolves widget_text_category and
 * widget_text_count, throwing for the first one missing.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class WidgetItemBinding
implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Same instance as rootView.
     */
    public final RelativeLayout widgetItem;
    public final TextView widgetTextCategory;
    public final TextView widgetTextCount;

    private WidgetItemBinding(RelativeLayout rootView, RelativeLayout widgetItem, TextView widgetTextCategory, TextView widgetTextCount) {
        this.rootView = rootView;
        this.widgetItem = widgetItem;
        this.widgetTextCategory = widgetTextCategory;
        this.widgetTextCount = widgetTextCount;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static WidgetItemBinding inflate(LayoutInflater inflater) {
        return WidgetItemBinding.inflate(inflater, null, false);
    }

    public static WidgetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches only on request; a null parent with attachToParent true
        // throws at addView.
        View view = inflater.inflate(R.layout.widget_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return WidgetItemBinding.bind(view);
    }

    public static WidgetItemBinding bind(View rootView) {
        // This cast happens before any lookup, so a root of another type throws ClassCastException
        // even if both labels exist.
        RelativeLayout relativeLayout2 = (RelativeLayout)rootView;
        // n is preset to the ID about to be looked up so the failure path below reports it.
        int n = R.id.widget_text_category;
        TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.widget_text_category);
        if (textView2 != null) {
            n = R.id.widget_text_count;
            TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, R.id.widget_text_count);
            if (textView3 != null) {
                // relativeLayout2 fills both rootView and widgetItem.
                return new WidgetItemBinding(relativeLayout2, relativeLayout2, textView2, textView3);
            }
        }
        String string = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
