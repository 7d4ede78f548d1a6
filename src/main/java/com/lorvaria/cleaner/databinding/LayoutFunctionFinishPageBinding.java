/*
 * Binds layout layout_function_finish_page, a LinearLayout root with three TextViews, a Button
 * named btn and one FrameLayout, adContainer; both inflate overloads go through bind, which looks
 * each view up once.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;

/** View binding of layout layout_function_finish_page (written by hand, fields as used). */
public final class LayoutFunctionFinishPageBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tip;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subTitle;

  /**
   * Named btn here, matching the id btn looked up in bind, while the similar finish-page bindings
   * use button.
   */
  @NonNull
  public final android.widget.Button btn;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  private LayoutFunctionFinishPageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tip, @NonNull android.widget.TextView title, @NonNull android.widget.TextView subTitle, @NonNull android.widget.Button btn, @NonNull android.widget.FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.tip = tip;
    this.title = title;
    this.subTitle = subTitle;
    this.btn = btn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionFinishPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's own layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionFinishPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_function_finish_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionFinishPageBinding bind(@NonNull View rootView) {
    // Ids are searched within rootView's subtree only; an absent one leaves that field null.
    android.widget.TextView tip = rootView.findViewById(R.id.tip);
    android.widget.TextView title = rootView.findViewById(R.id.title);
    android.widget.TextView subTitle = rootView.findViewById(R.id.sub_title);
    android.widget.Button btn = rootView.findViewById(R.id.btn);
    android.widget.FrameLayout adContainer = rootView.findViewById(R.id.ad_container);
    // Requires rootView to be a LinearLayout for the cast.
    return new LayoutFunctionFinishPageBinding((android.widget.LinearLayout) rootView, tip, title, subTitle, btn, adContainer);
  }
}
