/*
 * Binds a welcome screen holding a get-started button, a TabLayout page indicator and a list of
 * welcome pages. The views are inflated directly into the caller's parent, which then serves as
 * root. bind finds getStarted, pageIndicator and welcomePages in that order and throws for the
 * first one absent.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class WelcomeScreenBinding
implements ViewBinding {
    private final View rootView;
    public final Button getStarted;
    public final TabLayout pageIndicator;
    public final RecyclerView welcomePages;

    private WelcomeScreenBinding(View rootView, Button getStarted, TabLayout pageIndicator, RecyclerView welcomePages) {
        this.rootView = rootView;
        this.getStarted = getStarted;
        this.pageIndicator = pageIndicator;
        this.welcomePages = welcomePages;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static WelcomeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails here before inflation, since the views are attached to it and bind
        // reads from it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.welcome_screen, parent);
        return WelcomeScreenBinding.bind(parent);
    }

    public static WelcomeScreenBinding bind(View rootView) {
        TabLayout tabLayout;
        int n;
        // A child with the right ID but the wrong type fails the cast with ClassCastException
        // instead of the missing-view exception.
        Button button = (Button)ViewBindings.findChildViewById(rootView, R.id.getStarted);
        if (button == null) {
            n = R.id.getStarted;
        } else if ((tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, R.id.pageIndicator)) == null) {
            n = R.id.pageIndicator;
        } else {
            RecyclerView recyclerView2 = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.welcomePages);
            if (recyclerView2 != null) {
                return new WelcomeScreenBinding(rootView, button, tabLayout, recyclerView2);
            }
            n = R.id.welcomePages;
        }
        // getResourceName gives the package-qualified name of the missing ID for the message.
        String string = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
