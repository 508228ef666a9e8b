/*
 * Binds a recent-issue row layout rooted at a ConstraintLayout. It holds a key text view, an
 * issue-type ImageView and a summary text view, all required. inflate() builds the row unattached,
 * adds it to the parent only when asked, and passes it to bind(). bind() looks the three children
 * up in order and reports the first missing ID in a NullPointerException. It casts the root only
 * once all three are found.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewHomeRecentIssuesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView issueKeyTv;

  @NonNull
  public final ImageView issueTypeIconIv;

  @NonNull
  public final SecureTextView summaryTv;

  private ViewHomeRecentIssuesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecureTextView issueKeyTv, @NonNull ImageView issueTypeIconIv,
      @NonNull SecureTextView summaryTv) {
    this.rootView = rootView;
    this.issueKeyTv = issueKeyTv;
    this.issueTypeIconIv = issueTypeIconIv;
    this.summaryTv = summaryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRecentIssuesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the row is returned detached for a container to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRecentIssuesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout parameters; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_home_recent_issues_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRecentIssuesItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first absent view, such as
    // issueTypeIconIv when only the key view was found.
    missingId: {
      id = R.id.issueKeyTv;
      SecureTextView issueKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (issueKeyTv == null) {
        break missingId;
      }

      id = R.id.issueTypeIconIv;
      ImageView issueTypeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeIconIv == null) {
        break missingId;
      }

      id = R.id.summaryTv;
      SecureTextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      // The root cast follows the three lookups, so a wrong root type with every child present
      // throws ClassCastException instead of the missing-ID error.
      return new ViewHomeRecentIssuesItemBinding((ConstraintLayout) rootView, issueKeyTv,
          issueTypeIconIv, summaryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
