/*
 * Binds layout layout_wifi_loading: a LinearLayout root with the TextViews tvTitle and tvDesc, a
 * Lottie animation view, a ProgressBar, the TextView tvProgress and a RecyclerView.
 * ActivityWifiSafeBinding calls bind on its included view with id layout_loading, so the same
 * class serves both a standalone inflate and a nested binding.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;

/** View binding of layout layout_wifi_loading (written by hand, fields as used). */
public final class LayoutWifiLoadingBinding implements ViewBinding {
  /**
   * When bound as an included layout, this is the view with id layout_loading in the outer layout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvProgress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private LayoutWifiLoadingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvDesc, @NonNull com.airbnb.lottie.LottieAnimationView lottieView, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.TextView tvProgress, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.lottieView = lottieView;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWifiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWifiLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_wifi_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWifiLoadingBinding bind(@NonNull View rootView) {
    // Searches run below rootView only, so when it is bound as an include, ids in the outer layout
    // are not found here; an absent id leaves its field null.
    android.widget.TextView tvTitle = rootView.findViewById(R.id.tv_title);
    android.widget.TextView tvDesc = rootView.findViewById(R.id.tv_desc);
    com.airbnb.lottie.LottieAnimationView lottieView = rootView.findViewById(R.id.lottie_view);
    android.widget.ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    android.widget.TextView tvProgress = rootView.findViewById(R.id.tv_progress);
    androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    // rootView must be a LinearLayout; in the nested case that is the view behind layout_loading.
    return new LayoutWifiLoadingBinding((android.widget.LinearLayout) rootView, tvTitle, tvDesc, lottieView, progressBar, tvProgress, recyclerView);
  }
}
