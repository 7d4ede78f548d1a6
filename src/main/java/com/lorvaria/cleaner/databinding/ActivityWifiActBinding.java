/*
 * Holds direct references to the seven views of layout activity_wifi_act under its FrameLayout
 * root, so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * does every lookup once and passes the results to the private constructor, so a binding is only
 * made through these static methods.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;

/** View binding of layout activity_wifi_act (written by hand, fields as used). */
public final class ActivityWifiActBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the root that was inflated or passed to
   * bind.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView ivScanBackground;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieScan;

  @NonNull
  public final androidx.cardview.widget.CardView cardStep;

  @NonNull
  public final android.widget.ImageView ivStepIcon;

  @NonNull
  public final android.widget.TextView tvStepTitle;

  @NonNull
  public final android.widget.TextView tvStepDesc;

  @NonNull
  public final android.widget.TextView tvActionText;

  private ActivityWifiActBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView ivScanBackground, @NonNull com.airbnb.lottie.LottieAnimationView lottieScan, @NonNull androidx.cardview.widget.CardView cardStep, @NonNull android.widget.ImageView ivStepIcon, @NonNull android.widget.TextView tvStepTitle, @NonNull android.widget.TextView tvStepDesc, @NonNull android.widget.TextView tvActionText) {
    this.rootView = rootView;
    this.ivScanBackground = ivScanBackground;
    this.lottieScan = lottieScan;
    this.cardStep = cardStep;
    this.ivStepIcon = ivStepIcon;
    this.tvStepTitle = tvStepTitle;
    this.tvStepDesc = tvStepDesc;
    this.tvActionText = tvActionText;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes from the XML are not applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a given parent still lets the inflater build layout parameters for
    // the root, and attaching is done by hand below. If attachToParent is true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_wifi_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiActBinding bind(@NonNull View rootView) {
    // findViewById searches the whole subtree under rootView; an id that is absent yields null,
    // which is stored as is in the matching field.
    android.widget.ImageView ivScanBackground = rootView.findViewById(R.id.iv_scan_background);
    com.airbnb.lottie.LottieAnimationView lottieScan = rootView.findViewById(R.id.lottie_scan);
    androidx.cardview.widget.CardView cardStep = rootView.findViewById(R.id.card_step);
    android.widget.ImageView ivStepIcon = rootView.findViewById(R.id.iv_step_icon);
    android.widget.TextView tvStepTitle = rootView.findViewById(R.id.tv_step_title);
    android.widget.TextView tvStepDesc = rootView.findViewById(R.id.tv_step_desc);
    android.widget.TextView tvActionText = rootView.findViewById(R.id.tv_action_text);
    // The cast needs rootView itself to be a FrameLayout, or it throws ClassCastException.
    return new ActivityWifiActBinding((android.widget.FrameLayout) rootView, ivScanBackground, lottieScan, cardStep, ivStepIcon, tvStepTitle, tvStepDesc, tvActionText);
  }
}
