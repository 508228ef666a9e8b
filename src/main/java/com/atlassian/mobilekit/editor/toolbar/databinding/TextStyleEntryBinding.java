/*
 * Binds one text style entry: a ConstraintLayout root with a check image and a sample text view
 * below it. inflate builds the layout detached, adds it to parent only when asked, and then binds
 * the new root. bind finds both children by ID or throws, and takes rootView itself as the root.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class TextStyleEntryBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedCheck;

  @NonNull
  public final SecureTextView textStyleSample;

  private TextStyleEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectedCheck, @NonNull SecureTextView textStyleSample) {
    this.rootView = rootView;
    this.selectedCheck = selectedCheck;
    this.textStyleSample = textStyleSample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextStyleEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without attaching it yet.
    View root = inflater.inflate(R.layout.text_style_entry, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextStyleEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectedCheck;
      ImageView selectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheck == null) {
        break missingId;
      }

      id = R.id.textStyleSample;
      SecureTextView textStyleSample = ViewBindings.findChildViewById(rootView, id);
      if (textStyleSample == null) {
        break missingId;
      }

      // The cast runs only after both children are found; a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new TextStyleEntryBinding((ConstraintLayout) rootView, selectedCheck, textStyleSample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
