/*
 * Holds typed references to the views of the style_toolbar layout. inflate adds that layout's
 * views into a caller's parent and then calls bind on that parent; bind looks up fifteen required
 * child views by ID and passes them to the private constructor. The parent becomes the root that
 * getRoot returns, so the binding has no top view of its own. Every field is final and set once,
 * and bind either returns a binding with every view found or throws, so no field is ever null.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.editor.toolbar.internal.TextColourButton;
import com.atlassian.mobilekit.editor.toolbar.internal.TextColourSelectorLayout;
import com.atlassian.mobilekit.editor.toolbar.internal.textstyleselector.TextStyleButton;
import com.atlassian.mobilekit.editor.toolbar.internal.textstyleselector.TextStyleSelector;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;

public final class StyleToolbarBinding implements ViewBinding {
  /**
   * The view that bind was called with; after inflate this is the caller's parent, not a view
   * taken from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextColourSelectorLayout colorToolbar;

  /**
   * A ConstraintLayout Group, so setting its visibility changes the visibility of the views it
   * references; the layout lists those views, this class does not.
   */
  @NonNull
  public final Group rootToolbarButtons;

  @NonNull
  public final TextStyleSelector stylePickerToolbar;

  @NonNull
  public final CheckableImageView styleToolbarActionBulletList;

  @NonNull
  public final CheckableImageView styleToolbarActionIndent;

  @NonNull
  public final CheckableImageView styleToolbarActionOrderList;

  @NonNull
  public final CheckableImageView styleToolbarActionOutdent;

  @NonNull
  public final CheckableImageView styleToolbarBold;

  @NonNull
  public final CheckableImageView styleToolbarCode;

  @NonNull
  public final CheckableImageView styleToolbarItalics;

  @NonNull
  public final CheckableImageView styleToolbarStrikethrough;

  @NonNull
  public final CheckableImageView styleToolbarUnderline;

  @NonNull
  public final TextColourButton textColorPickerBtn;

  @NonNull
  public final TextStyleButton textStylePickerBtn;

  @NonNull
  public final View verticalDividerList;

  /**
   * Private so that a binding can only come from bind, where each argument has already been
   * checked for null.
   */
  private StyleToolbarBinding(@NonNull View rootView, @NonNull TextColourSelectorLayout colorToolbar,
      @NonNull Group rootToolbarButtons, @NonNull TextStyleSelector stylePickerToolbar,
      @NonNull CheckableImageView styleToolbarActionBulletList,
      @NonNull CheckableImageView styleToolbarActionIndent,
      @NonNull CheckableImageView styleToolbarActionOrderList,
      @NonNull CheckableImageView styleToolbarActionOutdent,
      @NonNull CheckableImageView styleToolbarBold, @NonNull CheckableImageView styleToolbarCode,
      @NonNull CheckableImageView styleToolbarItalics,
      @NonNull CheckableImageView styleToolbarStrikethrough,
      @NonNull CheckableImageView styleToolbarUnderline,
      @NonNull TextColourButton textColorPickerBtn, @NonNull TextStyleButton textStylePickerBtn,
      @NonNull View verticalDividerList) {
    this.rootView = rootView;
    this.colorToolbar = colorToolbar;
    this.rootToolbarButtons = rootToolbarButtons;
    this.stylePickerToolbar = stylePickerToolbar;
    this.styleToolbarActionBulletList = styleToolbarActionBulletList;
    this.styleToolbarActionIndent = styleToolbarActionIndent;
    this.styleToolbarActionOrderList = styleToolbarActionOrderList;
    this.styleToolbarActionOutdent = styleToolbarActionOutdent;
    this.styleToolbarBold = styleToolbarBold;
    this.styleToolbarCode = styleToolbarCode;
    this.styleToolbarItalics = styleToolbarItalics;
    this.styleToolbarStrikethrough = styleToolbarStrikethrough;
    this.styleToolbarUnderline = styleToolbarUnderline;
    this.textColorPickerBtn = textColorPickerBtn;
    this.textStylePickerBtn = textStylePickerBtn;
    this.verticalDividerList = verticalDividerList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the two-argument inflate, which attaches the layout's views to parent at once, so the
   * caller cannot choose to attach them later.
   */
  @NonNull
  public static StyleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null; this makes a null parent fail at once with the
    // message "parent" rather than further on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.style_toolbar, parent);
    // With a non-null parent, the two-argument inflate returns parent itself, so parent is the
    // common ancestor searched for every ID.
    return bind(parent);
  }

  /**
   * Looks up the views in a fixed order inside the labelled block. Each step stores its ID in id
   * before searching, so a break leaves id naming the first view that was not found, and the
   * lookups after it are skipped.
   */
  @NonNull
  public static StyleToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The block can only end early by break; the normal path returns from inside it, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.colorToolbar;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when none of them has the ID.
      TextColourSelectorLayout colorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (colorToolbar == null) {
        break missingId;
      }

      id = R.id.rootToolbarButtons;
      Group rootToolbarButtons = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbarButtons == null) {
        break missingId;
      }

      id = R.id.stylePickerToolbar;
      TextStyleSelector stylePickerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stylePickerToolbar == null) {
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

      id = R.id.styleToolbarBold;
      CheckableImageView styleToolbarBold = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarBold == null) {
        break missingId;
      }

      id = R.id.styleToolbarCode;
      CheckableImageView styleToolbarCode = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarCode == null) {
        break missingId;
      }

      id = R.id.styleToolbarItalics;
      CheckableImageView styleToolbarItalics = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarItalics == null) {
        break missingId;
      }

      id = R.id.styleToolbarStrikethrough;
      CheckableImageView styleToolbarStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarStrikethrough == null) {
        break missingId;
      }

      id = R.id.styleToolbarUnderline;
      CheckableImageView styleToolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarUnderline == null) {
        break missingId;
      }

      id = R.id.textColorPickerBtn;
      TextColourButton textColorPickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (textColorPickerBtn == null) {
        break missingId;
      }

      id = R.id.textStylePickerBtn;
      TextStyleButton textStylePickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (textStylePickerBtn == null) {
        break missingId;
      }

      id = R.id.verticalDividerList;
      View verticalDividerList = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerList == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new StyleToolbarBinding(rootView, colorToolbar, rootToolbarButtons,
          stylePickerToolbar, styleToolbarActionBulletList, styleToolbarActionIndent,
          styleToolbarActionOrderList, styleToolbarActionOutdent, styleToolbarBold, styleToolbarCode,
          styleToolbarItalics, styleToolbarStrikethrough, styleToolbarUnderline, textColorPickerBtn,
          textStylePickerBtn, verticalDividerList);
    }
    // Example: if every view up to styleToolbarCode is found but styleToolbarItalics is not, id
    // still holds R.id.styleToolbarItalics, and getResourceName turns it into the
    // package:id/styleToolbarItalics form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view means the layout and this class disagree, so bind throws instead of returning
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
