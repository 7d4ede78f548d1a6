/*
 * Binds the views of the loading-row layout. inflate builds the view tree and hands it to bind.
 * bind looks up the text and icon views by id and keeps them with the root in final fields, so
 * callers reach these children without repeated lookups.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;

/** View binding of layout recycle_item_function_loading (written by hand, fields as used). */
public final class RecycleItemFunctionLoadingBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.ImageView icon;

  private RecycleItemFunctionLoadingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView textView, @NonNull android.widget.ImageView icon) {
    this.rootView = rootView;
    this.textView = textView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemFunctionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the row is inflated without layout params from a parent until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemFunctionLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, then added only when asked. This way the parent's
    // layout params still apply, while attaching stays the caller's choice.
    View root = inflater.inflate(R.layout.recycle_item_function_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemFunctionLoadingBinding bind(@NonNull View rootView) {
    android.widget.TextView textView = rootView.findViewById(R.id.text_view);
    android.widget.ImageView icon = rootView.findViewById(R.id.icon);
    // This cast holds only when the layout's root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new RecycleItemFunctionLoadingBinding((android.widget.LinearLayout) rootView, textView, icon);
  }
}
