/*
 * Binds layout layout_function_finish_new_page: a LinearLayout root with three TextViews, a Button
 * and two FrameLayout containers, adContainer and alphaAdContainer. Both inflate overloads end in
 * bind, which performs every lookup once and hands the views to the private constructor.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;

/** View binding of layout layout_function_finish_new_page (written by hand, fields as used). */
public final class LayoutFunctionFinishNewPageBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tip;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subTitle;

  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.FrameLayout alphaAdContainer;

  private LayoutFunctionFinishNewPageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tip, @NonNull android.widget.TextView title, @NonNull android.widget.TextView subTitle, @NonNull android.widget.Button button, @NonNull android.widget.FrameLayout adContainer, @NonNull android.widget.FrameLayout alphaAdContainer) {
    // Fields are assigned in a different order from the parameters; since each is final and set
    // once, the order has no effect.
    this.rootView = rootView;
    this.alphaAdContainer = alphaAdContainer;
    this.adContainer = adContainer;
    this.tip = tip;
    this.title = title;
    this.subTitle = subTitle;
    this.button = button;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionFinishNewPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionFinishNewPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate followed by a manual addView when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_function_finish_new_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionFinishNewPageBinding bind(@NonNull View rootView) {
    // The ids tip, title, sub_title, button and ad_container are also looked up by the other
    // finish-page bindings, each under its own root, so only views inside this rootView are found.
    android.widget.TextView tip = rootView.findViewById(R.id.tip);
    android.widget.TextView title = rootView.findViewById(R.id.title);
    android.widget.TextView subTitle = rootView.findViewById(R.id.sub_title);
    android.widget.Button button = rootView.findViewById(R.id.button);
    android.widget.FrameLayout adContainer = rootView.findViewById(R.id.ad_container);
    android.widget.FrameLayout alphaAdContainer = rootView.findViewById(R.id.alpha_ad_container);
    // rootView must be a LinearLayout, or the cast throws.
    return new LayoutFunctionFinishNewPageBinding((android.widget.LinearLayout) rootView, tip, title, subTitle, button, adContainer, alphaAdContainer);
  }
}
