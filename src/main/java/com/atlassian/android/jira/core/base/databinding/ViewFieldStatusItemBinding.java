/*
 * Binds the nine child views of view_field_status_item, but unlike the other bindings here its
 * root is a parent the caller supplies rather than a view it inflates. inflate adds the layout's
 * content straight into that parent and then runs bind on the parent itself, so getRoot returns
 * the same ViewGroup the caller passed. bind walks the ids from backgroundV to topBarrier in order
 * and throws on the first one it cannot find. Because the root is typed as a plain View, no cast
 * to a layout class is needed.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldStatusItemBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view bind was called with; it is not
   * necessarily a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View backgroundV;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView buttonTickIv;

  @NonNull
  public final ImageView jiraSpinner;

  @NonNull
  public final LinearLayout primaryStatus;

  @NonNull
  public final SecureTextView secondaryStatus;

  @NonNull
  public final ImageView statusDropDownIv;

  @NonNull
  public final SecureTextView statusTv;

  @NonNull
  public final Barrier topBarrier;

  private ViewFieldStatusItemBinding(@NonNull View rootView, @NonNull View backgroundV,
      @NonNull Barrier bottomBarrier, @NonNull ImageView buttonTickIv,
      @NonNull ImageView jiraSpinner, @NonNull LinearLayout primaryStatus,
      @NonNull SecureTextView secondaryStatus, @NonNull ImageView statusDropDownIv,
      @NonNull SecureTextView statusTv, @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.backgroundV = backgroundV;
    this.bottomBarrier = bottomBarrier;
    this.buttonTickIv = buttonTickIv;
    this.jiraSpinner = jiraSpinner;
    this.primaryStatus = primaryStatus;
    this.secondaryStatus = secondaryStatus;
    this.statusDropDownIv = statusDropDownIv;
    this.statusTv = statusTv;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only one overload exists, and it requires parent, because the content is attached to it and it
   * becomes the root.
   */
  @NonNull
  public static ViewFieldStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check gives a NullPointerException naming "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent because parent is non-null; its
    // return value is not kept, since the lookups run against parent.
    inflater.inflate(R.layout.view_field_status_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFieldStatusItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.backgroundV;
      View backgroundV = ViewBindings.findChildViewById(rootView, id);
      if (backgroundV == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.buttonTickIv;
      ImageView buttonTickIv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTickIv == null) {
        break missingId;
      }

      id = R.id.jiraSpinner;
      ImageView jiraSpinner = ViewBindings.findChildViewById(rootView, id);
      if (jiraSpinner == null) {
        break missingId;
      }

      id = R.id.primaryStatus;
      LinearLayout primaryStatus = ViewBindings.findChildViewById(rootView, id);
      if (primaryStatus == null) {
        break missingId;
      }

      id = R.id.secondaryStatus;
      SecureTextView secondaryStatus = ViewBindings.findChildViewById(rootView, id);
      if (secondaryStatus == null) {
        break missingId;
      }

      id = R.id.statusDropDownIv;
      ImageView statusDropDownIv = ViewBindings.findChildViewById(rootView, id);
      if (statusDropDownIv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      SecureTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View that contains these ids can serve as the root.
      return new ViewFieldStatusItemBinding(rootView, backgroundV, bottomBarrier, buttonTickIv,
          jiraSpinner, primaryStatus, secondaryStatus, statusDropDownIv, statusTv, topBarrier);
    }
    // id holds the first absent view in lookup order: for example R.id.jiraSpinner when the four
    // earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
