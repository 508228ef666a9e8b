/*
 * Binds the pen settings panel. bind checks five brush size buttons, their row, a close button and
 * a divider under the panel root. It then returns a binding that exposes the five buttons, the
 * close button and the root. ActivityDrawingBinding.bind calls it for the included pen_settings
 * view. The first absent id ends the bind with a NullPointerException that names it.
 */
package com.atlassian.mobilekit.mediaservices.drawing.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.mediaservices.drawing.R;

/**
 * The size buttons are separate fields numbered 1 to 5, matching their ids, so callers pick a size
 * by field rather than by index.
 */
public final class PenSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton brushSize1Button;

  @NonNull
  public final AppCompatImageButton brushSize2Button;

  @NonNull
  public final AppCompatImageButton brushSize3Button;

  @NonNull
  public final AppCompatImageButton brushSize4Button;

  @NonNull
  public final AppCompatImageButton brushSize5Button;

  @NonNull
  public final AppCompatImageButton closeImageSettings;

  /**
   * Called only from bind, after all eight lookups have succeeded.
   */
  private PenSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton brushSize1Button,
      @NonNull AppCompatImageButton brushSize2Button,
      @NonNull AppCompatImageButton brushSize3Button,
      @NonNull AppCompatImageButton brushSize4Button,
      @NonNull AppCompatImageButton brushSize5Button, @NonNull LinearLayout brushSizes,
      @NonNull AppCompatImageButton closeImageSettings, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.brushSize1Button = brushSize1Button;
    this.brushSize2Button = brushSize2Button;
    this.brushSize3Button = brushSize3Button;
    this.brushSize4Button = brushSize4Button;
    this.brushSize5Button = brushSize5Button;
    this.closeImageSettings = closeImageSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the pen panel root, a ConstraintLayout. Any other root leads to a failed
   * lookup or a ClassCastException at the end.
   */
  @NonNull
  public static PenSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Same labeled-block pattern as the other bindings: id is written before each search so the
    // code after the block can name it.
    missingId: {
      id = R.id.brush_size_1_button;
      AppCompatImageButton brushSize1Button = ViewBindings.findChildViewById(rootView, id);
      if (brushSize1Button == null) {
        break missingId;
      }

      id = R.id.brush_size_2_button;
      AppCompatImageButton brushSize2Button = ViewBindings.findChildViewById(rootView, id);
      if (brushSize2Button == null) {
        break missingId;
      }

      id = R.id.brush_size_3_button;
      AppCompatImageButton brushSize3Button = ViewBindings.findChildViewById(rootView, id);
      if (brushSize3Button == null) {
        break missingId;
      }

      id = R.id.brush_size_4_button;
      AppCompatImageButton brushSize4Button = ViewBindings.findChildViewById(rootView, id);
      if (brushSize4Button == null) {
        break missingId;
      }

      id = R.id.brush_size_5_button;
      AppCompatImageButton brushSize5Button = ViewBindings.findChildViewById(rootView, id);
      if (brushSize5Button == null) {
        break missingId;
      }

      // brush_sizes also appears in the eraser panel. Each panel's bind searches only under its
      // own root, so one panel's row cannot satisfy the other.
      id = R.id.brush_sizes;
      LinearLayout brushSizes = ViewBindings.findChildViewById(rootView, id);
      if (brushSizes == null) {
        break missingId;
      }

      id = R.id.close_image_settings;
      AppCompatImageButton closeImageSettings = ViewBindings.findChildViewById(rootView, id);
      if (closeImageSettings == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The root cast is unchecked; every other argument has already passed its null check above.
      return new PenSettingsBinding((ConstraintLayout) rootView, brushSize1Button, brushSize2Button,
          brushSize3Button, brushSize4Button, brushSize5Button, brushSizes, closeImageSettings,
          toolbarDivider);
    }
    // For example, a layout lacking brush_size_3_button yields "Missing required view with ID: "
    // followed by that button's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
