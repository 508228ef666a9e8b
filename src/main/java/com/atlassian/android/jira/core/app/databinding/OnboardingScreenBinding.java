/*
 * Holds typed references to the onboarding screen's action button, close frame, page list and page
 * indicator. The layout's views are added straight into the caller's parent, and that parent is
 * bound, so getRoot returns the caller's container rather than a new view. bind looks up the four
 * children in a fixed order and throws on the first one it cannot find.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class OnboardingScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final RecyclerView onboardingPages;

  @NonNull
  public final TabLayout pageIndicator;

  /**
   * Private, so a binding exists only once all four children have been found.
   */
  private OnboardingScreenBinding(@NonNull View rootView, @NonNull Button action,
      @NonNull FrameLayout close, @NonNull RecyclerView onboardingPages,
      @NonNull TabLayout pageIndicator) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.onboardingPages = onboardingPages;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the inflate target and the search root, so a null parent fails here with
    // message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, inflate attaches the layout's content to parent,
    // which is what makes the children findable from parent in bind.
    inflater.inflate(R.layout.onboarding_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static OnboardingScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error if it is missing.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first
    // absent view; e.g. with action present and close absent, the message ends with close's
    // resource name, in package:id/close form.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.close;
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.onboardingPages;
      RecyclerView onboardingPages = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPages == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // No cast is needed on the root, so any view type works as long as the four children are
      // found under it.
      return new OnboardingScreenBinding((View) rootView, action, close, onboardingPages,
          pageIndicator);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
