/*
 * Binds the layout of a single branch item: a ConstraintLayout root with a details container, a
 * title, a create-pull-request text, a status lozenge and a status image. The one-argument inflate
 * has no parent. The three-argument inflate may add the new root to a parent afterwards. Both then
 * call bind, which looks up the five children by id in a fixed order. bind throws with the
 * resource name of the first child missing, and otherwise casts the root to ConstraintLayout for
 * the getRoot return type.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewBranchItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind performs the cast
   * once, and a root of any other class raises ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout branchDetailsContainer;

  @NonNull
  public final SecureTextView branchTitle;

  @NonNull
  public final SecureTextView createPullRequest;

  @NonNull
  public final LozengeView status;

  @NonNull
  public final ImageView statusImage;

  private ViewBranchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout branchDetailsContainer, @NonNull SecureTextView branchTitle,
      @NonNull SecureTextView createPullRequest, @NonNull LozengeView status,
      @NonNull ImageView statusImage) {
    this.rootView = rootView;
    // branchDetailsContainer is a second ConstraintLayout nested below the root; it is a separate
    // view from rootView, found by its own id.
    this.branchDetailsContainer = branchDetailsContainer;
    this.branchTitle = branchTitle;
    this.createPullRequest = createPullRequest;
    this.status = status;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false, so
   * the returned root is detached.
   */
  @NonNull
  public static ViewBranchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches (its third argument is false), so the returned root is the item
   * view itself; when attachToParent is true, parent must be non-null because addView is then
   * called on it.
   */
  @NonNull
  public static ViewBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_branch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBranchItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each found view is kept in a local, and only the final constructor call uses them, so a
    // failure at, say, status leaves no binding behind even though two views were already found.
    missingId: {
      id = R.id.branchDetailsContainer;
      ConstraintLayout branchDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (branchDetailsContainer == null) {
        break missingId;
      }

      id = R.id.branchTitle;
      SecureTextView branchTitle = ViewBindings.findChildViewById(rootView, id);
      if (branchTitle == null) {
        break missingId;
      }

      id = R.id.createPullRequest;
      SecureTextView createPullRequest = ViewBindings.findChildViewById(rootView, id);
      if (createPullRequest == null) {
        break missingId;
      }

      id = R.id.status;
      // status is looked up as a LozengeView; the result of findChildViewById is assigned to that
      // type without any check.
      LozengeView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      return new ViewBranchItemBinding((ConstraintLayout) rootView, branchDetailsContainer,
          branchTitle, createPullRequest, status, statusImage);
    }
    // Builds a message such as Missing required view with ID: package:id/statusImage from the id
    // whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
