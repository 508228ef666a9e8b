/*
 * Binds the view_selectable_status layout: a LinearLayout root with a check box, a LozengeView and
 * a FrameLayout found by id. inflate creates the view tree and passes its root to bind, which
 * resolves the three ids in order and builds the binding only when all are found, otherwise
 * throwing with the first missing id's resource name.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;

@SuppressWarnings("NullableProblems")
public final class ViewSelectableStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox selectedStateIv;

  @NonNull
  public final LozengeView status;

  @NonNull
  public final FrameLayout statusContainer;

  private ViewSelectableStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox selectedStateIv, @NonNull LozengeView status,
      @NonNull FrameLayout statusContainer) {
    this.rootView = rootView;
    this.selectedStateIv = selectedStateIv;
    this.status = status;
    this.statusContainer = statusContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectableStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout params;
    // addView attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_selectable_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectableStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that fails leaves its id in id and breaks here; for example, a missing
    // statusContainer is reported after selectedStateIv and status were found.
    missingId: {
      id = R.id.selectedStateIv;
      AppCompatCheckBox selectedStateIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedStateIv == null) {
        break missingId;
      }

      id = R.id.status;
      LozengeView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      FrameLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups, so a root of another type
      // fails with ClassCastException.
      return new ViewSelectableStatusBinding((LinearLayout) rootView, selectedStateIv, status,
          statusContainer);
    }
    // getResourceName turns the int id into package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
