/*
 * Gives typed access to the five Guideline views of the common material guidelines layout, two
 * horizontal and three vertical. inflate places the layout's views inside a required parent and
 * binds against that parent, so getRoot returns the parent and the guidelines are its descendants.
 * bind looks each guideline up by id, in the order they are passed to the constructor. The first
 * failed lookup becomes a NullPointerException naming that id's resource.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;

import java.util.Objects;

/**
 * Instances come only from bind, since the constructor is private. bind returns only once all five
 * guidelines have been found, so every field is non-null.
 */
public final class ViewCommonMaterialGuidelinesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline horizontalGuidelineBottom;

  @NonNull
  public final Guideline horizontalGuidelineTop;

  @NonNull
  public final Guideline verticalGuideline72dp;

  @NonNull
  public final Guideline verticalGuidelineEnd;

  @NonNull
  public final Guideline verticalGuidelineStart;

  private ViewCommonMaterialGuidelinesBinding(@NonNull View rootView,
      @NonNull Guideline horizontalGuidelineBottom, @NonNull Guideline horizontalGuidelineTop,
      @NonNull Guideline verticalGuideline72dp, @NonNull Guideline verticalGuidelineEnd,
      @NonNull Guideline verticalGuidelineStart) {
    this.rootView = rootView;
    this.horizontalGuidelineBottom = horizontalGuidelineBottom;
    this.horizontalGuidelineTop = horizontalGuidelineTop;
    this.verticalGuideline72dp = verticalGuideline72dp;
    this.verticalGuidelineEnd = verticalGuidelineEnd;
    this.verticalGuidelineStart = verticalGuidelineStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonMaterialGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Objects.requireNonNull makes a null parent fail with the message "parent" before the
    // inflater is used.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_common_material_guidelines, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommonMaterialGuidelinesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null result breaks to the throw below. A layout lacking only vertical_guideline_end
    // passes three checks and reports that id, leaving vertical_guideline_start unsearched.
    missingId: {
      id = R.id.horizontal_guideline_bottom;
      Guideline horizontalGuidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_top;
      Guideline horizontalGuidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuidelineTop == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_72dp;
      Guideline verticalGuideline72dp = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline72dp == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_end;
      Guideline verticalGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_start;
      Guideline verticalGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineStart == null) {
        break missingId;
      }

      return new ViewCommonMaterialGuidelinesBinding(rootView, horizontalGuidelineBottom,
          horizontalGuidelineTop, verticalGuideline72dp, verticalGuidelineEnd,
          verticalGuidelineStart);
    }
    // getResourceName turns the int id into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
