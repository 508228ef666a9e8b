/*
 * Gives typed access to the five text-style toggle buttons of the text_style_toolbar layout.
 * inflate inflates the layout, optionally attaches it to parent, and passes the root to bind. bind
 * finds each button by id in a fixed order and throws on the first one that is absent, so a
 * returned binding never holds a null button. The root view must be a ConstraintLayout.
 */
package com.atlassian.mobilekit.editor.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.mini.R;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;

public final class TextStyleToolbarBinding implements ViewBinding {
  /**
   * Returned by getRoot; the inflated or bound layout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageView actionBold;

  @NonNull
  public final CheckableImageView actionCode;

  @NonNull
  public final CheckableImageView actionItalic;

  @NonNull
  public final CheckableImageView actionStrike;

  @NonNull
  public final CheckableImageView actionUnderline;

  /**
   * Reached only from bind once all five buttons have been found.
   */
  private TextStyleToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageView actionBold, @NonNull CheckableImageView actionCode,
      @NonNull CheckableImageView actionItalic, @NonNull CheckableImageView actionStrike,
      @NonNull CheckableImageView actionUnderline, @NonNull ConstraintLayout rootCopy) {
    this.rootView = rootView;
    this.actionBold = actionBold;
    this.actionCode = actionCode;
    this.actionItalic = actionItalic;
    this.actionStrike = actionStrike;
    this.actionUnderline = actionUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextStyleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, while parent still
    // supplies layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.text_style_toolbar, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextStyleToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break out of this block leaves id naming
    // the first button that was not found.
    missingId: {
      id = R.id.actionBold;
      CheckableImageView actionBold = ViewBindings.findChildViewById(rootView, id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.actionCode;
      CheckableImageView actionCode = ViewBindings.findChildViewById(rootView, id);
      if (actionCode == null) {
        break missingId;
      }

      id = R.id.actionItalic;
      CheckableImageView actionItalic = ViewBindings.findChildViewById(rootView, id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.actionStrike;
      CheckableImageView actionStrike = ViewBindings.findChildViewById(rootView, id);
      if (actionStrike == null) {
        break missingId;
      }

      id = R.id.actionUnderline;
      CheckableImageView actionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (actionUnderline == null) {
        break missingId;
      }

      // Casting without any lookup, so if the root is some other type a ClassCastException is
      // thrown rather than the missing-view error.
      ConstraintLayout theRootView = (ConstraintLayout) rootView;

      return new TextStyleToolbarBinding((ConstraintLayout) rootView, actionBold, actionCode,
          actionItalic, actionStrike, actionUnderline, theRootView);
    }
    // Example: if actionStrike is absent but bold, code and italic exist, id is R.id.actionStrike
    // here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
