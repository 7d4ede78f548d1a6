/*
 * Binds layout fragment_wx_clean_mini_new, doing its view lookups in the constructor rather than
 * in a bind method, so a binding exists only through inflate.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.wxclean.view.WxJunkCleanLottieView;

/** View binding of fragment_wx_clean_mini_new (written by hand). */
public final class FragmentWxCleanMiniNewBinding implements ViewBinding {
    /**
     * Typed as plain View, so no cast is made and the root may be of any view class.
     */
    private final View rootView;
    public final View rotateView0;
    public final View rotateView1;
    public final View rotateView2;
    public final View slideView1;
    public final View slideLayout;
    public final View progressView;
    public final WxJunkCleanLottieView lottieView;

    private FragmentWxCleanMiniNewBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup searches below the root by id; all fields but lottieView are kept as plain
        // View, and an absent id leaves its field null.
        rotateView0 = rootView.findViewById(R.id.rotate_view0);
        rotateView1 = rootView.findViewById(R.id.rotate_view1);
        rotateView2 = rootView.findViewById(R.id.rotate_view2);
        slideView1 = rootView.findViewById(R.id.slide_view1);
        slideLayout = rootView.findViewById(R.id.slide_layout);
        progressView = rootView.findViewById(R.id.progress_view);
        lottieView = rootView.findViewById(R.id.lottie_view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentWxCleanMiniNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached first; when attachToParent is true, parent must be non-null, since it
        // is added to by hand.
        View root = inflater.inflate(R.layout.fragment_wx_clean_mini_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentWxCleanMiniNewBinding(root);
    }
}
