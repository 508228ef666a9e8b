/*
 * Binds the QR code preview layout, a frame holding an overlay image, a camera preview view and a
 * nested toolbar with its own binding. bind looks up each view in order and fails with the
 * resource name of the first one that is missing, so a changed layout shows up as soon as it is
 * inflated instead of as a null later on.
 */
package com.atlassian.android.jira.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.R;

public final class ActivityQrCodePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TopActionBarInLiveCameraBinding qrCodeToolbar;

  /**
   * Private: an instance is only made by bind, once every view has been found.
   */
  private ActivityQrCodePreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView overlay,
      @NonNull PreviewView previewView, @NonNull TopActionBarInLiveCameraBinding qrCodeToolbar) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.previewView = previewView;
    this.qrCodeToolbar = qrCodeToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the root still gets layout parameters from parent, and then
   * adds the root itself; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityQrCodePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_code_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block holds the lookups; any missing view breaks out of it, and id still holds
   * that view's id for the error below.
   */
  @NonNull
  public static ActivityQrCodePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.qr_code_toolbar;
      View qrCodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeToolbar == null) {
        break missingId;
      }
      // The toolbar's own binding checks for its cancel button and throws the same kind of error
      // if that button is missing.
      TopActionBarInLiveCameraBinding binding_qrCodeToolbar = TopActionBarInLiveCameraBinding.bind(qrCodeToolbar);

      // Assumes the root of this layout is a FrameLayout; any other root type fails with a cast
      // error.
      return new ActivityQrCodePreviewBinding((FrameLayout) rootView, overlay, previewView,
          binding_qrCodeToolbar);
    }
    // Reached only after a break, so id is the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
