/*
 * Binds the live camera top bar layout, a frame that holds one cancel button, and fails at once if
 * that button is missing. ActivityQrCodePreviewBinding builds one of these from its toolbar view.
 */
package com.atlassian.android.jira.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.R;

public final class TopActionBarInLiveCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  private TopActionBarInLiveCameraBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton cancelButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the root gets layout parameters from parent, then adds the
   * root itself; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static TopActionBarInLiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_action_bar_in_live_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the cancel button among the root's children; if it is missing, the error names its
   * resource.
   */
  @NonNull
  public static TopActionBarInLiveCameraBinding bind(@NonNull View rootView) {
    int id = R.id.cancel_button;
    ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
    if (cancelButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Assumes the root of this layout is a FrameLayout; any other root type fails with a cast
    // error.
    return new TopActionBarInLiveCameraBinding((FrameLayout) rootView, cancelButton);
  }
}
