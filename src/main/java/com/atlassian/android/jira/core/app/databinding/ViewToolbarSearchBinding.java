/*
 * Binds a search toolbar layout made of a nested search-components binding, a filter bar list and
 * a toolbar. inflate builds the layout without attaching it, optionally adds it to the parent, and
 * passes the new root to bind. bind resolves each child by ID and hands the components child to
 * ViewToolbarSearchComponentsBinding.bind. Any missing child aborts with an exception naming its
 * ID.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class ViewToolbarSearchBinding
implements ViewBinding {
    private final LinearLayout rootView;
    public final ViewToolbarSearchComponentsBinding componentsView;
    public final RecyclerView filtersBar;
    public final Toolbar issueSearchToolbar;

    private ViewToolbarSearchBinding(LinearLayout rootView, ViewToolbarSearchComponentsBinding componentsView, RecyclerView filtersBar, Toolbar issueSearchToolbar) {
        this.rootView = rootView;
        this.componentsView = componentsView;
        this.filtersBar = filtersBar;
        this.issueSearchToolbar = issueSearchToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewToolbarSearchBinding inflate(LayoutInflater inflater) {
        return ViewToolbarSearchBinding.inflate(inflater, null, false);
    }

    public static ViewToolbarSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout parameters while this
        // method decides on attachment; attachToParent true with a null parent fails at addView.
        View view = inflater.inflate(R.layout.view_toolbar_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ViewToolbarSearchBinding.bind(view);
    }

    public static ViewToolbarSearchBinding bind(View rootView) {
        // n is set to each ID just before its lookup, so when a branch fails, the throw below
        // reports that ID.
        int n = R.id.components_view;
        View view2 = ViewBindings.findChildViewById(rootView, R.id.components_view);
        if (view2 != null) {
            // The nested bind runs before filtersBar is looked up and throws its own exception if
            // one of its own children is missing.
            ViewToolbarSearchComponentsBinding viewToolbarSearchComponentsBinding = ViewToolbarSearchComponentsBinding.bind(view2);
            n = R.id.filtersBar;
            RecyclerView recyclerView2 = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.filtersBar);
            if (recyclerView2 != null) {
                n = R.id.issueSearchToolbar;
                Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, R.id.issueSearchToolbar);
                if (toolbar != null) {
                    // The root must be a LinearLayout or this cast throws ClassCastException; the
                    // cast is reached only after all three children are found.
                    return new ViewToolbarSearchBinding((LinearLayout)rootView, viewToolbarSearchComponentsBinding, recyclerView2, toolbar);
                }
            }
        }
        String string = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
