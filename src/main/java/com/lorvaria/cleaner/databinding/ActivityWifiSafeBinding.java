/*
 * Binds layout activity_wifi_safe: a FrameLayout root holding the ImageView ivBack, two
 * finish-page custom views and an included loading layout. bind looks each view up once; the
 * loading part is bound by LayoutWifiLoadingBinding.bind, so its child views come through the
 * nested binding layoutLoading.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;

/** View binding of layout activity_wifi_safe (written by hand, fields as used). */
public final class ActivityWifiSafeBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * A nested binding rather than a view; the loading layout's own root is reached through
   * layoutLoading.getRoot().
   */
  @NonNull
  public final LayoutWifiLoadingBinding layoutLoading;

  @NonNull
  public final com.lorvaria.cleaner.wifi.view.FunctionFinishPage finishPage;

  @NonNull
  public final com.lorvaria.cleaner.wifi.view.FunctionGuideFinishPage guideFinishPage;

  @NonNull
  public final android.widget.ImageView ivBack;

  private ActivityWifiSafeBinding(@NonNull android.widget.FrameLayout rootView, @NonNull LayoutWifiLoadingBinding layoutLoading, @NonNull com.lorvaria.cleaner.wifi.view.FunctionFinishPage finishPage, @NonNull com.lorvaria.cleaner.wifi.view.FunctionGuideFinishPage guideFinishPage, @NonNull android.widget.ImageView ivBack) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.finishPage = finishPage;
    this.guideFinishPage = guideFinishPage;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_wifi_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSafeBinding bind(@NonNull View rootView) {
    // The view with id layout_loading must exist and be a LinearLayout, because the nested bind
    // searches inside it and casts it; its children are then found within that subtree only.
    LayoutWifiLoadingBinding layoutLoading = LayoutWifiLoadingBinding.bind(rootView.findViewById(R.id.layout_loading));
    com.lorvaria.cleaner.wifi.view.FunctionFinishPage finishPage = rootView.findViewById(R.id.finish_page);
    com.lorvaria.cleaner.wifi.view.FunctionGuideFinishPage guideFinishPage = rootView.findViewById(R.id.guide_finish_page);
    android.widget.ImageView ivBack = rootView.findViewById(R.id.iv_back);
    // The root itself must be a FrameLayout for this cast.
    return new ActivityWifiSafeBinding((android.widget.FrameLayout) rootView, layoutLoading, finishPage, guideFinishPage, ivBack);
  }
}
