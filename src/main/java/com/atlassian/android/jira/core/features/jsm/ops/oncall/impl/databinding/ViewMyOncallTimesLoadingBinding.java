/*
 * Binds the view_my_oncall_times_loading layout: a LinearLayoutCompat root with a Space, two day
 * views, three left and three right loading views, and a rotation view, ten children in all.
 * inflate creates the tree, optionally adds it to a parent, and hands it to bind. bind resolves
 * the ten ids one after another inside a labeled block and constructs the binding only when every
 * one is found, so a binding never holds a missing view. Any failure ends in a
 * NullPointerException naming the first absent id.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;

public final class ViewMyOncallTimesLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as Space rather than View, so the view found for space_center must be a Space or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final View viewDay1;

  @NonNull
  public final View viewDay2;

  @NonNull
  public final View viewLoadingLeft1;

  @NonNull
  public final View viewLoadingLeft2;

  @NonNull
  public final View viewLoadingLeft3;

  @NonNull
  public final View viewLoadingRight1;

  @NonNull
  public final View viewLoadingRight2;

  @NonNull
  public final View viewLoadingRight3;

  @NonNull
  public final View viewRotation;

  private ViewMyOncallTimesLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Space spaceCenter, @NonNull View viewDay1, @NonNull View viewDay2,
      @NonNull View viewLoadingLeft1, @NonNull View viewLoadingLeft2,
      @NonNull View viewLoadingLeft3, @NonNull View viewLoadingRight1,
      @NonNull View viewLoadingRight2, @NonNull View viewLoadingRight3,
      @NonNull View viewRotation) {
    this.rootView = rootView;
    this.spaceCenter = spaceCenter;
    this.viewDay1 = viewDay1;
    this.viewDay2 = viewDay2;
    this.viewLoadingLeft1 = viewLoadingLeft1;
    this.viewLoadingLeft2 = viewLoadingLeft2;
    this.viewLoadingLeft3 = viewLoadingLeft3;
    this.viewLoadingRight1 = viewLoadingRight1;
    this.viewLoadingRight2 = viewLoadingRight2;
    this.viewLoadingRight3 = viewLoadingRight3;
    this.viewRotation = viewRotation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyOncallTimesLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyOncallTimesLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayoutCompat root, not the parent; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.view_my_oncall_times_loading, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyOncallTimesLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order, space_center first and view_rotation last; if
    // view_day_2 and view_rotation are both missing, the first break leaves id at view_day_2, so
    // only that one is reported.
    missingId: {
      id = R.id.space_center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.view_day_1;
      View viewDay1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay1 == null) {
        break missingId;
      }

      id = R.id.view_day_2;
      View viewDay2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay2 == null) {
        break missingId;
      }

      id = R.id.view_loading_left_1;
      View viewLoadingLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingLeft1 == null) {
        break missingId;
      }

      id = R.id.view_loading_left_2;
      View viewLoadingLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingLeft2 == null) {
        break missingId;
      }

      id = R.id.view_loading_left_3;
      View viewLoadingLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingLeft3 == null) {
        break missingId;
      }

      id = R.id.view_loading_right_1;
      View viewLoadingRight1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingRight1 == null) {
        break missingId;
      }

      id = R.id.view_loading_right_2;
      View viewLoadingRight2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingRight2 == null) {
        break missingId;
      }

      id = R.id.view_loading_right_3;
      View viewLoadingRight3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingRight3 == null) {
        break missingId;
      }

      id = R.id.view_rotation;
      View viewRotation = ViewBindings.findChildViewById(rootView, id);
      if (viewRotation == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so bind throws ClassCastException for a root of
      // another type even when all ten children exist.
      return new ViewMyOncallTimesLoadingBinding((LinearLayoutCompat) rootView, spaceCenter,
          viewDay1, viewDay2, viewLoadingLeft1, viewLoadingLeft2, viewLoadingLeft3,
          viewLoadingRight1, viewLoadingRight2, viewLoadingRight3, viewRotation);
    }
    // Reached only through a break; getResourceName converts the stored numeric id to its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
