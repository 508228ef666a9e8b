/*
 * Binds a widget layout with a header, a content area holding a grid, a footer, and login, refresh
 * and settings controls. bind looks up thirteen children in one if-else chain and throws for the
 * first absent one. The order is content, footer, grid_view, header, last_sync, login, login_msg,
 * refresh, refresh_pb, settings, site, title, widget_msg. The RelativeLayout root is exposed
 * twice, as rootView and as widgetRoot. inflate creates the layout detached and attaches it to
 * parent only when asked.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class WidgetLayoutBinding
implements ViewBinding {
    private final RelativeLayout rootView;
    public final FrameLayout content;
    public final RelativeLayout footer;
    public final GridView gridView;
    public final RelativeLayout header;
    public final TextView lastSync;
    public final Button login;
    public final TextView loginMsg;
    public final ImageView refresh;
    public final ProgressBar refreshPb;
    public final ImageView settings;
    public final TextView site;
    public final TextView title;
    public final TextView widgetMsg;
    /**
     * Same instance as rootView; bind passes the root for both.
     */
    public final RelativeLayout widgetRoot;

    /**
     * Parameter order must match the argument order in bind. Several parameters share a type, with
     * five TextViews, two ImageViews and four RelativeLayouts, so a misordered argument would
     * compile without error.
     */
    private WidgetLayoutBinding(RelativeLayout rootView, FrameLayout content, RelativeLayout footer, GridView gridView, RelativeLayout header, TextView lastSync, Button login, TextView loginMsg, ImageView refresh, ProgressBar refreshPb, ImageView settings, TextView site, TextView title, TextView widgetMsg, RelativeLayout widgetRoot) {
        this.rootView = rootView;
        this.content = content;
        this.footer = footer;
        this.gridView = gridView;
        this.header = header;
        this.lastSync = lastSync;
        this.login = login;
        this.loginMsg = loginMsg;
        this.refresh = refresh;
        this.refreshPb = refreshPb;
        this.settings = settings;
        this.site = site;
        this.title = title;
        this.widgetMsg = widgetMsg;
        this.widgetRoot = widgetRoot;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static WidgetLayoutBinding inflate(LayoutInflater inflater) {
        return WidgetLayoutBinding.inflate(inflater, null, false);
    }

    public static WidgetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false lets parent supply layout parameters without adding the view;
        // attachToParent true with a null parent throws at addView.
        View view = inflater.inflate(R.layout.widget_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return WidgetLayoutBinding.bind(view);
    }

    /**
     * Locals are declared up front because each is assigned inside an else-if condition and read
     * only in the final branch, where all have been shown to be non-null.
     */
    public static WidgetLayoutBinding bind(View rootView) {
        RelativeLayout relativeLayout;
        GridView gridView;
        RelativeLayout relativeLayout2;
        TextView textView;
        Button button;
        TextView textView2;
        ImageView imageView;
        ProgressBar progressBar;
        ImageView imageView2;
        TextView textView3;
        TextView textView4;
        int n;
        // A root that is not a ViewGroup makes this first lookup return null, so the error names
        // content.
        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.content);
        if (frameLayout == null) {
            n = R.id.content;
        } else if ((relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.footer)) == null) {
            n = R.id.footer;
        } else if ((gridView = (GridView)ViewBindings.findChildViewById(rootView, R.id.grid_view)) == null) {
            n = R.id.grid_view;
        } else if ((relativeLayout2 = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.header)) == null) {
            n = R.id.header;
        } else if ((textView = (TextView)ViewBindings.findChildViewById(rootView, R.id.last_sync)) == null) {
            n = R.id.last_sync;
        } else if ((button = (Button)ViewBindings.findChildViewById(rootView, R.id.login)) == null) {
            n = R.id.login;
        } else if ((textView2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.login_msg)) == null) {
            n = R.id.login_msg;
        } else if ((imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.refresh)) == null) {
            n = R.id.refresh;
        } else if ((progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.refresh_pb)) == null) {
            n = R.id.refresh_pb;
        } else if ((imageView2 = (ImageView)ViewBindings.findChildViewById(rootView, R.id.settings)) == null) {
            n = R.id.settings;
        } else if ((textView3 = (TextView)ViewBindings.findChildViewById(rootView, R.id.site)) == null) {
            n = R.id.site;
        } else if ((textView4 = (TextView)ViewBindings.findChildViewById(rootView, R.id.title)) == null) {
            n = R.id.title;
        } else {
            // Reaching this branch means the first twelve lookups succeeded; only widget_msg
            // remains.
            TextView textView6 = (TextView)ViewBindings.findChildViewById(rootView, R.id.widget_msg);
            if (textView6 != null) {
                // The root is cast only after every child is found, so a missing child is reported
                // even when the root type is also wrong.
                RelativeLayout relativeLayout3 = (RelativeLayout)rootView;
                return new WidgetLayoutBinding(relativeLayout3, frameLayout, relativeLayout, gridView, relativeLayout2, textView, button, textView2, imageView, progressBar, imageView2, textView3, textView4, textView6, relativeLayout3);
            }
            n = R.id.widget_msg;
        }
        // For example, if refresh_pb is absent, n is refresh_pb and the message ends with that
        // ID's resource name, whatever the state of settings, site, title or widget_msg.
        String string = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
