/*
 * Binds the full-page editor toolbar layout and exposes its formatting actions, view stubs and
 * containers as typed fields. The only inflate method routes through bind, which looks up ids in a
 * fixed order. Some views are required and others may be null, so one binding fits layouts that
 * leave out the nullable views. The first required view that cannot be found ends the lookup with
 * a NullPointerException naming its resource. The required checks also cover the dividers and the
 * indent and style groups, which no field exposes, so these must stay in every layout.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.editor.hybrid.internal.TextColorPickerView;
import com.atlassian.mobilekit.editor.hybrid.internal.TextStyleSpinner;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;
import com.atlassian.mobilekit.module.editor.toolbar.TooltipImageView;

public final class FullPageEditorToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckableImageView actionBold;

  /**
   * Null when the layout has no bullet list action, so callers must check before use. The same
   * holds for every field marked Nullable here.
   */
  @Nullable
  public final CheckableImageView actionBulletList;

  /**
   * Holds the stub rather than the code action itself. After the stub is inflated and replaced in
   * the hierarchy, this final field still refers to the stub object.
   */
  @NonNull
  public final ViewStub actionCode;

  @NonNull
  public final ViewStub actionIndent;

  @NonNull
  public final TooltipImageView actionInsert;

  @NonNull
  public final CheckableImageView actionItalic;

  @Nullable
  public final CheckableImageView actionOrderList;

  @NonNull
  public final ViewStub actionOutdent;

  @NonNull
  public final ViewStub actionStrike;

  @Nullable
  public final CheckableImageView actionTextStyles;

  @NonNull
  public final ViewStub actionUnderline;

  /**
   * May be null. A layout without the spinner still binds, and the text style controls then rest
   * on the other nullable views.
   */
  @Nullable
  public final TextStyleSpinner blockTypes;

  /**
   * Required. bind throws if the layout lacks it.
   */
  @NonNull
  public final FrameLayout customToolbarContainer;

  @Nullable
  public final ViewStub textStyleToolbar;

  @Nullable
  public final TextColorPickerView toolbarColorPicker;

  /**
   * Required container for the toolbar icons. bind throws if it is missing.
   */
  @NonNull
  public final ConstraintLayout toolbarIconsContainer;

  private FullPageEditorToolbarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CheckableImageView actionBold, @Nullable CheckableImageView actionBulletList,
      @Nullable CheckableImageView actionBulletListCopy, @NonNull ViewStub actionCode,
      @NonNull ViewStub actionIndent, @NonNull TooltipImageView actionInsert,
      @NonNull CheckableImageView actionItalic, @Nullable CheckableImageView actionOrderList,
      @Nullable CheckableImageView actionOrderListCopy, @NonNull ViewStub actionOutdent,
      @NonNull ViewStub actionStrike, @Nullable CheckableImageView actionTextStyles,
      @NonNull ViewStub actionUnderline, @Nullable Barrier actionsBarrier,
      @Nullable TextStyleSpinner blockTypes, @NonNull FrameLayout root,
      @NonNull FrameLayout customToolbarContainer, @NonNull Group indentGroup,
      @NonNull Group styleGroup, @Nullable ViewStub textStyleToolbar,
      @Nullable TextColorPickerView toolbarColorPicker, @NonNull View toolbarDivider,
      @NonNull ConstraintLayout toolbarIconsContainer, @NonNull View verticalDividerIndent,
      @NonNull View verticalDividerList, @NonNull View verticalDividerStyle) {
    this.rootView = rootView;
    this.actionBold = actionBold;
    this.actionBulletList = actionBulletList;
    this.actionCode = actionCode;
    this.actionIndent = actionIndent;
    this.actionInsert = actionInsert;
    this.actionItalic = actionItalic;
    this.actionOrderList = actionOrderList;
    this.actionOutdent = actionOutdent;
    this.actionStrike = actionStrike;
    this.actionTextStyles = actionTextStyles;
    this.actionUnderline = actionUnderline;
    this.blockTypes = blockTypes;
    this.customToolbarContainer = customToolbarContainer;
    this.textStyleToolbar = textStyleToolbar;
    this.toolbarColorPicker = toolbarColorPicker;
    this.toolbarIconsContainer = toolbarIconsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate method here. It has no single-argument form, so callers always choose
   * a parent and whether to attach. Inflating unattached and then calling addView returns the
   * layout root rather than the parent, and attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FullPageEditorToolbarLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_page_editor_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageEditorToolbarLayoutBinding bind(@NonNull View rootView) {
    // Views only present in some layout variants are optional and not null-checked.
    int id;
    // Every break sits right after a required lookup, so id holds the missing view's id whenever
    // control reaches the error path. Optional lookups also update id, but no break follows them,
    // so they never decide the reported name.
    missingId: {
      id = R.id.actionBold;
      CheckableImageView actionBold = rootView.findViewById(id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.actionBulletList;
      CheckableImageView actionBulletList = rootView.findViewById(id);

      CheckableImageView actionBulletListCopy = rootView.findViewById(id);

      id = R.id.actionCode;
      ViewStub actionCode = rootView.findViewById(id);
      if (actionCode == null) {
        break missingId;
      }

      id = R.id.actionIndent;
      ViewStub actionIndent = rootView.findViewById(id);
      if (actionIndent == null) {
        break missingId;
      }

      id = R.id.actionInsert;
      TooltipImageView actionInsert = rootView.findViewById(id);
      if (actionInsert == null) {
        break missingId;
      }

      id = R.id.actionItalic;
      CheckableImageView actionItalic = rootView.findViewById(id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.actionOrderList;
      CheckableImageView actionOrderList = rootView.findViewById(id);

      CheckableImageView actionOrderListCopy = rootView.findViewById(id);

      id = R.id.actionOutdent;
      ViewStub actionOutdent = rootView.findViewById(id);
      if (actionOutdent == null) {
        break missingId;
      }

      id = R.id.actionStrike;
      ViewStub actionStrike = rootView.findViewById(id);
      if (actionStrike == null) {
        break missingId;
      }

      id = R.id.actionTextStyles;
      CheckableImageView actionTextStyles = rootView.findViewById(id);

      id = R.id.actionUnderline;
      ViewStub actionUnderline = rootView.findViewById(id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = R.id.actionsBarrier;
      Barrier actionsBarrier = rootView.findViewById(id);

      id = R.id.blockTypes;
      TextStyleSpinner blockTypes = rootView.findViewById(id);

      // The root is cast partway through the lookups. If it is not a FrameLayout,
      // ClassCastException is thrown at this point even when every remaining view exists.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.customToolbarContainer;
      FrameLayout customToolbarContainer = rootView.findViewById(id);
      if (customToolbarContainer == null) {
        break missingId;
      }

      // Both Group views are required even though no field keeps them. Removing either from the
      // layout makes bind throw.
      id = R.id.indentGroup;
      Group indentGroup = rootView.findViewById(id);
      if (indentGroup == null) {
        break missingId;
      }

      id = R.id.styleGroup;
      Group styleGroup = rootView.findViewById(id);
      if (styleGroup == null) {
        break missingId;
      }

      id = R.id.textStyleToolbar;
      ViewStub textStyleToolbar = rootView.findViewById(id);

      id = R.id.toolbarColorPicker;
      TextColorPickerView toolbarColorPicker = rootView.findViewById(id);

      // This resource id is snake_case, unlike the camelCase ids around it. The name here must
      // match the layout exactly, or the lookup returns null and bind throws.
      id = R.id.toolbar_divider;
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.toolbarIconsContainer;
      ConstraintLayout toolbarIconsContainer = rootView.findViewById(id);
      if (toolbarIconsContainer == null) {
        break missingId;
      }

      // Each of the three vertical dividers is required. If only verticalDividerStyle is absent,
      // every earlier check passes and the error names verticalDividerStyle, because it is checked
      // last.
      id = R.id.verticalDividerIndent;
      View verticalDividerIndent = rootView.findViewById(id);
      if (verticalDividerIndent == null) {
        break missingId;
      }

      id = R.id.verticalDividerList;
      View verticalDividerList = rootView.findViewById(id);
      if (verticalDividerList == null) {
        break missingId;
      }

      id = R.id.verticalDividerStyle;
      View verticalDividerStyle = rootView.findViewById(id);
      if (verticalDividerStyle == null) {
        break missingId;
      }

      // Reached only when every required view was found. The nullable views are passed exactly as
      // found, possibly null.
      return new FullPageEditorToolbarLayoutBinding(root, actionBold, actionBulletList,
          actionBulletListCopy, actionCode, actionIndent, actionInsert, actionItalic, actionOrderList,
          actionOrderListCopy, actionOutdent, actionStrike, actionTextStyles, actionUnderline,
          actionsBarrier, blockTypes, root, customToolbarContainer, indentGroup, styleGroup,
          textStyleToolbar, toolbarColorPicker, toolbarDivider, toolbarIconsContainer,
          verticalDividerIndent, verticalDividerList, verticalDividerStyle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
