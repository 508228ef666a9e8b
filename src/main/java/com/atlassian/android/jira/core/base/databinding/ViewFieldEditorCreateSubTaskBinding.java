/*
 * Binds the create-sub-task editor layout, two guidelines, an issue type icon and a summary edit
 * text under a ConstraintLayout root, to typed fields. inflate builds the view tree and delegates
 * to bind, which checks every required child in turn. Construction happens only after all four are
 * found, so a built binding never has a null field.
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
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;

public final class ViewFieldEditorCreateSubTaskBinding implements ViewBinding {

  /**
   * A guideline is part of the layout's constraints; it is looked up and required like any visible
   * view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline fieldStartGuide;

  @NonNull
  public final ImageView issueTypeIcon;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final SecureEditText summary;

  @NonNull
  private final ConstraintLayout rootView;

  private ViewFieldEditorCreateSubTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline fieldStartGuide, @NonNull ImageView issueTypeIcon,
      @NonNull Guideline startGuide, @NonNull SecureEditText summary) {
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
  public static ViewFieldEditorCreateSubTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldEditorCreateSubTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the separate addView attaches when asked, which requires
    // parent to be non-null in that case.
    View root = inflater.inflate(R.layout.view_field_editor_create_sub_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldEditorCreateSubTaskBinding bind(@NonNull View rootView) {
    // Keeps the id under test, so after a break the message can name the first missing view among
    // fieldStartGuide, issueTypeIcon, startGuide and summary, in that order.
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
      SecureEditText summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The constructor runs only when no lookup broke out of the block. The root is cast to
      // ConstraintLayout and throws ClassCastException for any other type.
      return new ViewFieldEditorCreateSubTaskBinding((ConstraintLayout) rootView, fieldStartGuide,
          issueTypeIcon, startGuide, summary);
    }
    // Reports the first missing view by resource name, for example one ending in id/summary, then
    // throws a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
