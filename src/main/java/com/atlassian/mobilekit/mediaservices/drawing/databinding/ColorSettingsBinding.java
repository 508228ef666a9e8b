/*
 * Binds the color settings panel. bind takes the panel's root, checks each required child in turn,
 * and wraps the root, close button, opacity bar with its indicator and percentage label, and the
 * color picker list in one object. ActivityDrawingBinding.bind uses it for the included
 * color_settings view. It throws NullPointerException naming the first absent id.
 */
package com.atlassian.mobilekit.mediaservices.drawing.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerRecyclerView;
import com.atlassian.mobilekit.mediaservices.drawing.R;
import com.atlassian.mobilekit.mediaservices.drawing.widget.OpacityIndicator;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

/**
 * All views are resolved once in bind; the final fields do not track later changes to the layout.
 */
public final class ColorSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeColorSettings;

  @NonNull
  public final SeekBar opacityBar;

  @NonNull
  public final OpacityIndicator opacityIndicator;

  @NonNull
  public final SecureTextView opacityPercentage;

  @NonNull
  public final TextColorPickerRecyclerView textColorPickerRecyclerView;

  /**
   * Reached only through bind, after every lookup has succeeded.
   */
  private ColorSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeColorSettings, @NonNull SeekBar opacityBar,
      @NonNull OpacityIndicator opacityIndicator, @NonNull ConstraintLayout opacityOptionsContainer,
      @NonNull SecureTextView opacityPercentage,
      @NonNull TextColorPickerRecyclerView textColorPickerRecyclerView,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.closeColorSettings = closeColorSettings;
    this.opacityBar = opacityBar;
    this.opacityIndicator = opacityIndicator;
    this.opacityPercentage = opacityPercentage;
    this.textColorPickerRecyclerView = textColorPickerRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the panel's own root: only views under it are searched, and it is cast to
   * ConstraintLayout at the end.
   */
  @NonNull
  public static ColorSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any null lookup breaks out with id still holding the failed resource id,
    // which skips construction.
    missingId: {
      id = R.id.close_color_settings;
      AppCompatImageButton closeColorSettings = ViewBindings.findChildViewById(rootView, id);
      if (closeColorSettings == null) {
        break missingId;
      }

      id = R.id.opacity_bar;
      SeekBar opacityBar = ViewBindings.findChildViewById(rootView, id);
      if (opacityBar == null) {
        break missingId;
      }

      id = R.id.opacity_indicator;
      OpacityIndicator opacityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (opacityIndicator == null) {
        break missingId;
      }

      // This container must exist for bind to succeed. The first null among these lookups decides
      // which id is reported.
      id = R.id.opacity_options_container;
      ConstraintLayout opacityOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (opacityOptionsContainer == null) {
        break missingId;
      }

      id = R.id.opacity_percentage;
      SecureTextView opacityPercentage = ViewBindings.findChildViewById(rootView, id);
      if (opacityPercentage == null) {
        break missingId;
      }

      id = R.id.textColorPickerRecyclerView;
      TextColorPickerRecyclerView textColorPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (textColorPickerRecyclerView == null) {
        break missingId;
      }

      // toolbar_divider is searched only under this panel's root, so a view with the same id
      // elsewhere on the screen does not satisfy it.
      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The unchecked cast means a panel root of any other type throws ClassCastException here.
      return new ColorSettingsBinding((ConstraintLayout) rootView, closeColorSettings, opacityBar,
          opacityIndicator, opacityOptionsContainer, opacityPercentage, textColorPickerRecyclerView,
          toolbarDivider);
    }
    // For example, if opacity_bar is missing, the message ends in the full resource name of
    // opacity_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
