/*
 * Binds the eraser settings panel. bind checks for the brush size row, the clear page and pixel
 * eraser buttons, the close button and the divider under the given root. It then exposes the three
 * buttons alongside the root. A missing child aborts the bind with a NullPointerException naming
 * its id.
 */
package com.atlassian.mobilekit.mediaservices.drawing.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.mediaservices.drawing.R;

/**
 * Built only by bind; its fields are fixed at that point.
 */
public final class EraserSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearPageButton;

  @NonNull
  public final AppCompatImageButton closeEraserSettings;

  @NonNull
  public final Button pixelEraserButton;

  private EraserSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout brushSizes, @NonNull Button clearPageButton,
      @NonNull AppCompatImageButton closeEraserSettings, @NonNull Button pixelEraserButton,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.clearPageButton = clearPageButton;
    this.closeEraserSettings = closeEraserSettings;
    this.pixelEraserButton = pixelEraserButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Called from ActivityDrawingBinding.bind with the included eraser_settings view, which must be
   * a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static EraserSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order, so if both brush_sizes and clear_page_button are absent,
    // the error names brush_sizes.
    missingId: {
      id = R.id.brush_sizes;
      LinearLayout brushSizes = ViewBindings.findChildViewById(rootView, id);
      if (brushSizes == null) {
        break missingId;
      }

      id = R.id.clear_page_button;
      Button clearPageButton = ViewBindings.findChildViewById(rootView, id);
      if (clearPageButton == null) {
        break missingId;
      }

      id = R.id.close_eraser_settings;
      AppCompatImageButton closeEraserSettings = ViewBindings.findChildViewById(rootView, id);
      if (closeEraserSettings == null) {
        break missingId;
      }

      id = R.id.pixel_eraser_button;
      Button pixelEraserButton = ViewBindings.findChildViewById(rootView, id);
      if (pixelEraserButton == null) {
        break missingId;
      }

      // Searched only under the eraser panel, so the activity's own toolbar_divider cannot stand
      // in for it.
      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // Every argument here has passed its null check; the root cast still assumes a
      // ConstraintLayout.
      return new EraserSettingsBinding((ConstraintLayout) rootView, brushSizes, clearPageButton,
          closeEraserSettings, pixelEraserButton, toolbarDivider);
    }
    // id still holds the resource that failed, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
