/*
 * Gives typed access to the drawing screen's views. inflate turns the activity_drawing layout into
 * a view tree and passes it to bind. bind looks up each required child by id and returns one
 * object holding the root, the drawing surface, the tool buttons and one nested binding per
 * settings panel. Lookups run in a fixed order and stop at the first missing view, which is
 * reported by resource name in a NullPointerException. Each nested binding runs its own bind over
 * its included panel, so a panel that lacks one of its children fails the whole bind.
 */
package com.atlassian.mobilekit.mediaservices.drawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;
import com.atlassian.mobilekit.mediaservices.drawing.R;
import com.atlassian.mobilekit.mediaservices.drawing.widget.DrawView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

/**
 * Holds references only: every view is resolved once in bind, and the final fields do not follow
 * later changes to the view tree.
 */
public final class ActivityDrawingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageView colorButton;

  /**
   * This is a nested binding, not a view; its getRoot() is the included color panel.
   */
  @NonNull
  public final ColorSettingsBinding colorSettings;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final CheckableImageView eraserButton;

  @NonNull
  public final EraserSettingsBinding eraserSettings;

  @NonNull
  public final ImageView imageCloseDrawing;

  @NonNull
  public final CheckableImageView penButton;

  @NonNull
  public final PenSettingsBinding penSettings;

  @NonNull
  public final ImageView redo;

  @NonNull
  public final SecureTextView saveDrawing;

  @NonNull
  public final ImageView undo;

  private ActivityDrawingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar actionBar, @NonNull View actionBarDivider,
      @NonNull CheckableImageView colorButton, @NonNull ColorSettingsBinding colorSettings,
      @NonNull DrawView drawView, @NonNull CheckableImageView eraserButton,
      @NonNull EraserSettingsBinding eraserSettings, @NonNull ImageView imageCloseDrawing,
      @NonNull CheckableImageView penButton, @NonNull PenSettingsBinding penSettings,
      @NonNull ImageView redo, @NonNull SecureTextView saveDrawing,
      @NonNull View toolSectionDivider, @NonNull ConstraintLayout toolbarContainer,
      @NonNull View toolbarDivider, @NonNull ImageView undo) {
    this.rootView = rootView;
    this.colorButton = colorButton;
    this.colorSettings = colorSettings;
    this.drawView = drawView;
    this.eraserButton = eraserButton;
    this.eraserSettings = eraserSettings;
    this.imageCloseDrawing = imageCloseDrawing;
    this.penButton = penButton;
    this.penSettings = penSettings;
    this.redo = redo;
    this.saveDrawing = saveDrawing;
    this.undo = undo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the inflated root, not the parent, is what
    // gets bound; attaching is done by hand below. With attachToParent set to true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_drawing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the break leaves this
    // block, id still names the missing view. For example, if draw_view is absent, the exception
    // names draw_view even though the views looked up before it were found.
    missingId: {
      id = R.id.action_bar;
      Toolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_bar_divider;
      View actionBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionBarDivider == null) {
        break missingId;
      }

      id = R.id.color_button;
      CheckableImageView colorButton = ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null) {
        break missingId;
      }

      id = R.id.color_settings;
      View colorSettings = ViewBindings.findChildViewById(rootView, id);
      if (colorSettings == null) {
        break missingId;
      }
      // ColorSettingsBinding.bind checks the panel's own children and casts the panel to
      // ConstraintLayout. A missing child there throws from inside this call, naming that child's
      // id, before the remaining lookups here run.
      ColorSettingsBinding binding_colorSettings = ColorSettingsBinding.bind(colorSettings);

      id = R.id.draw_view;
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.eraser_button;
      CheckableImageView eraserButton = ViewBindings.findChildViewById(rootView, id);
      if (eraserButton == null) {
        break missingId;
      }

      id = R.id.eraser_settings;
      View eraserSettings = ViewBindings.findChildViewById(rootView, id);
      if (eraserSettings == null) {
        break missingId;
      }
      // As with the color panel, the eraser panel's children are checked and its root is cast
      // inside EraserSettingsBinding.bind.
      EraserSettingsBinding binding_eraserSettings = EraserSettingsBinding.bind(eraserSettings);

      id = R.id.image_close_drawing;
      ImageView imageCloseDrawing = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseDrawing == null) {
        break missingId;
      }

      id = R.id.pen_button;
      CheckableImageView penButton = ViewBindings.findChildViewById(rootView, id);
      if (penButton == null) {
        break missingId;
      }

      id = R.id.pen_settings;
      View penSettings = ViewBindings.findChildViewById(rootView, id);
      if (penSettings == null) {
        break missingId;
      }
      PenSettingsBinding binding_penSettings = PenSettingsBinding.bind(penSettings);

      id = R.id.redo;
      ImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.save_drawing;
      SecureTextView saveDrawing = ViewBindings.findChildViewById(rootView, id);
      if (saveDrawing == null) {
        break missingId;
      }

      id = R.id.toolSectionDivider;
      View toolSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolSectionDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Each settings panel also contains a toolbar_divider. This search runs under the whole
      // activity root, so the view it finds may be one nested in a panel rather than the screen's
      // own divider.
      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // The root is cast without a check, so the view passed to bind must be a ConstraintLayout or
      // this throws ClassCastException.
      return new ActivityDrawingBinding((ConstraintLayout) rootView, actionBar, actionBarDivider,
          colorButton, binding_colorSettings, drawView, eraserButton, binding_eraserSettings,
          imageCloseDrawing, penButton, binding_penSettings, redo, saveDrawing, toolSectionDivider,
          toolbarContainer, toolbarDivider, undo);
    }
    // getResourceName gives the full package:id/name form, so the message pinpoints which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
