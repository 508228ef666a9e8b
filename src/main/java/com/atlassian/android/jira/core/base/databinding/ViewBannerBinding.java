/*
 * Gives typed access to the banner layout's action button, content text and dismiss button.
 * inflate attaches the layout's views to a required parent and then binds that parent, so the
 * parent is the binding's root. bind resolves the three children in a fixed order and throws a
 * NullPointerException carrying the resource name of the first one absent.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final SecureTextView contentTextView;

  @NonNull
  public final AppCompatButton dismissButton;

  private ViewBannerBinding(@NonNull View rootView, @NonNull AppCompatButton actionButton,
      @NonNull SecureTextView contentTextView, @NonNull AppCompatButton dismissButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentTextView = contentTextView;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent". The layout is inflated into
    // parent rather than as a detached tree.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups stop at the first absent view. For example, with actionButton present and
    // contentTextView missing, dismissButton is never searched for.
    missingId: {
      id = R.id.actionButton;
      // The found view is cast to AppCompatButton through the assignment, so a view with this id
      // of another type throws ClassCastException rather than returning null.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      SecureTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      AppCompatButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      return new ViewBannerBinding(rootView, actionButton, contentTextView, dismissButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
