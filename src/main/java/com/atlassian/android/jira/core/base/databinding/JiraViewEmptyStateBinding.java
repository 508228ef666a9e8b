/*
 * Inflates the empty-state layout into a caller-supplied parent and binds that parent. getRoot
 * therefore returns the caller's ViewGroup, and the three child views are found by ID beneath it.
 * The first child not found makes bind throw a NullPointerException naming its ID.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class JiraViewEmptyStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView bodyTv;

  @NonNull
  public final SecureTextView headingTv;

  @NonNull
  public final ImageView topIv;

  private JiraViewEmptyStateBinding(@NonNull View rootView, @NonNull SecureTextView bodyTv,
      @NonNull SecureTextView headingTv, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.headingTv = headingTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: there is no parentless overload, and requireNonNull fails fast with the
   * message parent before anything is inflated.
   */
  @NonNull
  public static JiraViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the result to parent, so calling this twice on one parent
    // adds the views twice.
    inflater.inflate(R.layout.jira_view_empty_state, parent);
    // Binding parent makes the caller's ViewGroup the root, and the lookups search its
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static JiraViewEmptyStateBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.body_tv;
      SecureTextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      SecureTextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      return new JiraViewEmptyStateBinding(rootView, bodyTv, headingTv, topIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
