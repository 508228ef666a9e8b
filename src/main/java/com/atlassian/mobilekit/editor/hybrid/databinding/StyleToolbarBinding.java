/*
 * Binds the style toolbar whose layout root is itself a ConstraintLayout. inflate creates that
 * root detached, adds it to the parent only when asked, and passes the new root to bind. bind
 * finds the block-type spinner, the list and indent buttons, the colour picker list and the
 * divider under the root, throwing with the first missing ID. Unlike the other bindings here,
 * getRoot returns the inflated layout, not the parent.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.editor.hybrid.internal.TextStyleSpinner;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;
import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerRecyclerView;

public final class StyleToolbarBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it. Any other root type makes bind
   * fail with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextStyleSpinner blockTypes;

  @NonNull
  public final CheckableImageView styleToolbarActionBulletList;

  @NonNull
  public final CheckableImageView styleToolbarActionIndent;

  @NonNull
  public final CheckableImageView styleToolbarActionOrderList;

  @NonNull
  public final CheckableImageView styleToolbarActionOutdent;

  @NonNull
  public final TextColorPickerRecyclerView textColorPickerRecyclerView;

  private StyleToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextStyleSpinner blockTypes,
      @NonNull CheckableImageView styleToolbarActionBulletList,
      @NonNull CheckableImageView styleToolbarActionIndent,
      @NonNull CheckableImageView styleToolbarActionOrderList,
      @NonNull CheckableImageView styleToolbarActionOutdent,
      @NonNull ConstraintLayout styleToolbarRoot,
      @NonNull TextColorPickerRecyclerView textColorPickerRecyclerView,
      @NonNull View verticalDividerList) {
    this.rootView = rootView;
    this.blockTypes = blockTypes;
    this.styleToolbarActionBulletList = styleToolbarActionBulletList;
    this.styleToolbarActionIndent = styleToolbarActionIndent;
    this.styleToolbarActionOrderList = styleToolbarActionOrderList;
    this.styleToolbarActionOutdent = styleToolbarActionOutdent;
    this.textColorPickerRecyclerView = textColorPickerRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. The root is then sized correctly once it is added.
    View root = inflater.inflate(R.layout.style_toolbar, parent, false);
    if (attachToParent) {
      // With attachToParent false, the caller must add getRoot itself. When it is true, parent
      // must be non-null, since this method does not check it before calling addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blockTypes;
      TextStyleSpinner blockTypes = ViewBindings.findChildViewById(rootView, id);
      if (blockTypes == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionBulletList;
      CheckableImageView styleToolbarActionBulletList = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarActionBulletList == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionIndent;
      CheckableImageView styleToolbarActionIndent = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarActionIndent == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionOrderList;
      CheckableImageView styleToolbarActionOrderList = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarActionOrderList == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionOutdent;
      CheckableImageView styleToolbarActionOutdent = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarActionOutdent == null) {
        break missingId;
      }

      // The root is used directly as styleToolbarRoot, since findChildViewById searches only below
      // the root. The cast throws a ClassCastException for a non-ConstraintLayout root, but only
      // after the first five lookups have succeeded; if one of them fails, the missing-ID
      // exception comes first.
      ConstraintLayout styleToolbarRoot = (ConstraintLayout) rootView;

      id = R.id.textColorPickerRecyclerView;
      TextColorPickerRecyclerView textColorPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (textColorPickerRecyclerView == null) {
        break missingId;
      }

      // The divider must exist even though the binding keeps no field for it.
      id = R.id.verticalDividerList;
      View verticalDividerList = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerList == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded and the cast held, so every field is
      // non-null.
      return new StyleToolbarBinding((ConstraintLayout) rootView, blockTypes,
          styleToolbarActionBulletList, styleToolbarActionIndent, styleToolbarActionOrderList,
          styleToolbarActionOutdent, styleToolbarRoot, textColorPickerRecyclerView,
          verticalDividerList);
    }
    // Uses the same error path as the other bindings: id holds the first failed lookup. For
    // example, a layout without the spinner reports an ID ending in id/blockTypes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
