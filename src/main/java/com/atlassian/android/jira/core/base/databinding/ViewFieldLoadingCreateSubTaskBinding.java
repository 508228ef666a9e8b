/*
 * Holds typed references to the four child views of the view_field_loading_create_sub_task layout,
 * which sit under a ConstraintLayout root. Both inflate overloads inflate the layout and pass the
 * result to bind. bind looks up each child by id in a fixed order and builds the instance only
 * when all of them are present. The first missing child stops the lookup and is reported by
 * resource name in a NullPointerException, so a binding object never exists with a null field.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldLoadingCreateSubTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline fieldStartGuide;

  @NonNull
  public final ImageView issueTypeIcon;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final SecureTextView summary;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ViewFieldLoadingCreateSubTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline fieldStartGuide, @NonNull ImageView issueTypeIcon,
      @NonNull Guideline startGuide, @NonNull SecureTextView summary) {
    this.rootView = rootView;
    this.fieldStartGuide = fieldStartGuide;
    this.issueTypeIcon = issueTypeIcon;
    this.startGuide = startGuide;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldLoadingCreateSubTaskBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, and parent is used only to shape its layout params;
   * attaching is done afterwards by addView, so attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ViewFieldLoadingCreateSubTaskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_loading_create_sub_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldLoadingCreateSubTaskBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.fieldStartGuide;
      Guideline fieldStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (fieldStartGuide == null) {
        break missingId;
      }

      id = R.id.issueTypeIcon;
      ImageView issueTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeIcon == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.summary;
      SecureTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type makes it throw
      // ClassCastException.
      return new ViewFieldLoadingCreateSubTaskBinding((ConstraintLayout) rootView, fieldStartGuide,
          issueTypeIcon, startGuide, summary);
    }
    // Reached only by a break, so id still holds the lookup that failed: when issueTypeIcon is
    // absent it is R.id.issueTypeIcon, even though fieldStartGuide was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
