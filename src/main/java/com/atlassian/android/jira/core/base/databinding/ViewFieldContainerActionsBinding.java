/*
 * Binds the view_field_container_actions layout, a LinearLayout root holding three MaterialButton
 * children and a SecureTextView, to typed fields. Either inflate overload builds the view tree and
 * hands it to bind, which looks up each required child by ID and then creates the holder through
 * the private constructor. A missing child stops bind with a NullPointerException naming that ID,
 * so a holder is returned only when every field can be filled. The root is exposed both through
 * getRoot() and as actionsV, which are the same object.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.button.MaterialButton;

public final class ViewFieldContainerActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsV;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final SecureTextView messageTv;

  @NonNull
  public final MaterialButton retryBtn;

  @NonNull
  public final MaterialButton saveBtn;

  private ViewFieldContainerActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsV, @NonNull MaterialButton cancelBtn,
      @NonNull SecureTextView messageTv, @NonNull MaterialButton retryBtn,
      @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.actionsV = actionsV;
    this.cancelBtn = cancelBtn;
    this.messageTv = messageTv;
    this.retryBtn = retryBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself and, when parent
    // is given, gives it layout params from parent; attaching is then done by hand below, which
    // calls parent.addView and so needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_field_container_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerActionsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-ID message.
    LinearLayout actionsV = (LinearLayout) rootView;

    int id;
    // id is assigned before each search so that, after a break, it still holds the ID that was not
    // found; lookups run in field order and only the first missing one is reported.
    missingId: {
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.messageTv;
      SecureTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      MaterialButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      return new ViewFieldContainerActionsBinding((LinearLayout) rootView, actionsV, cancelBtn,
          messageTv, retryBtn, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
