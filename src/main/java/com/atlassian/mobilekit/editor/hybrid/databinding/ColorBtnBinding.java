/*
 * Binds the color_btn layout, which is inflated straight into a caller-supplied parent, so the
 * parent itself becomes the binding's root. bind requires all three children (header text, color
 * image and chevron) and reports the first one it cannot find by its resource name.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ColorBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView colorValue;

  private ColorBtnBinding(@NonNull View rootView, @NonNull SecureTextView colorHeader,
      @NonNull ImageView colorValue, @NonNull ImageView rightChevron) {
    this.rootView = rootView;
    this.colorValue = colorValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches only to a non-null root; with null, nothing would be
    // attached and bind would fail, so null is rejected up front with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.color_btn, parent);
    // bind receives parent, not a newly inflated view, so the lookups search everything under
    // parent, including any children it already had.
    return bind(parent);
  }

  @NonNull
  public static ColorBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.colorHeader;
      SecureTextView colorHeader = ViewBindings.findChildViewById(rootView, id);
      if (colorHeader == null) {
        break missingId;
      }

      id = R.id.colorValue;
      ImageView colorValue = ViewBindings.findChildViewById(rootView, id);
      if (colorValue == null) {
        break missingId;
      }

      id = R.id.rightChevron;
      ImageView rightChevron = ViewBindings.findChildViewById(rootView, id);
      if (rightChevron == null) {
        break missingId;
      }

      return new ColorBtnBinding(rootView, colorHeader, colorValue, rightChevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
