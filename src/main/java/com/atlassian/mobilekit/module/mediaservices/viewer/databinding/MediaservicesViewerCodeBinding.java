/*
 * Binds the code viewer layout, a ConstraintLayout root containing a BottomBar and a CodeView. The
 * inflate overloads create the tree and hand it to bind. bind looks up bottomBar and then codeView
 * by id, and throws with the resource name of whichever is absent first. The viewer field is the
 * root view itself, so viewer and getRoot return the same object.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.viewer.BottomBar;
import com.atlassian.mobilekit.module.mediaservices.viewer.R;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.code.CodeView;

public final class MediaservicesViewerCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final CodeView codeView;

  @NonNull
  public final ConstraintLayout viewer;

  private MediaservicesViewerCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull CodeView codeView,
      @NonNull ConstraintLayout viewer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.codeView = codeView;
    this.viewer = viewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesViewerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesViewerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout parameters. A true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.mediaservices_viewer_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesViewerCodeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // If bottomBar is missing, codeView is never searched and the error names bottomBar, even
      // when both are absent.
      id = R.id.bottomBar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.codeView;
      CodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      // viewer needs no lookup because it is the root. This cast and the one in the constructor
      // call both throw ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout viewer = (ConstraintLayout) rootView;

      return new MediaservicesViewerCodeBinding((ConstraintLayout) rootView, bottomBar, codeView,
          viewer);
    }
    // getResourceName converts the saved id into a readable resource name. The exception message
    // is "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
