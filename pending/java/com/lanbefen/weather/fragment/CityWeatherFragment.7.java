package com.lanbefen.weather.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.wedev.tools.arouter.IModuleVariantService;
import com.wedev.tools.fragment.LayoutBaseFragment;
import com.lanbefen.weather.fragment.adapter.CityWeatherAdapter;
import java.util.List;
import unnamed.VersionGate;
import unnamed.StringDecoder;
import unnamed.DimensionUtils;
import unnamed.AdFlags;
import unnamed.CityCodeParser;
import unnamed.AppSettings2;
import unnamed.DeviceRomChecker;

@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {


    public LottieAnimationView arrowAnimation;
    public View backgroundView;
    public FrameLayout backgroundFrame;
    public ConstraintLayout rootLayout;
    public LottieAnimationView bgLottieView;
    public String adCode ="";
    public Boolean cacheHit = null;
    public ImageView backgroundImage;
    public String cityTag = "";
    public CityWeatherAdapter cityWeatherAdapter;

    public IModuleVariantService variantService;

    // Picks the background color, image and animation for the weather of this city, depending on the app brand.
    public final void applyWeatherBackground(String weatherText) {
        if (isReady()) return;
        if(cityTag == null)
            cityTag = "";

        String partnerConfig = AppSettings2.getConfig().getBrand();

        cacheHit = AdFlags.adFlags.get(adCode);
        // --- Step 1: Reset the arrow animation ---
        ViewGroup.LayoutParams animLayoutParams = arrowAnimation.getLayoutParams();
        animLayoutParams.height = DimensionUtils.dpToPx(450.0F);
        arrowAnimation.setLayoutParams(animLayoutParams);

        arrowAnimation.setScaleType(ImageView.ScaleType.CENTER_CROP);
        arrowAnimation.setVisibility(View.GONE);

        // --- Step 2: Default URL, color and animation target ---
        String assetUrl = "";
        int bgColor = 0;
        boolean useLottie = false;
        String backgroundUrl = null;

        ViewGroup.LayoutParams layoutParams = backgroundImage.getLayoutParams();
        int assetResId = CityCodeParser.parseIconId(weatherText,adCode);
        bgLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // --- Step 3: Branding overrides ---
        if (DeviceRomChecker.matchesGroupAndNotFlagged() && VersionGate.sdk.getSdkInt() == 0) {
            assetUrl = CityCodeParser.parseImageUrl(weatherText,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;

        } else if (StringDecoder.decode("").equals(partnerConfig) ||
                StringDecoder.decode("").equals(partnerConfig)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));

        } else if (StringDecoder.decode("").equals(partnerConfig) && !DeviceRomChecker.isExtendedCheck()) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(partnerConfig) && !DeviceRomChecker.isExtendedCheck()) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(partnerConfig) && !DeviceRomChecker.isExtendedCheck()) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            rootLayout.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            bgLottieView.setVisibility(View.INVISIBLE);
            backgroundFrame.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(partnerConfig) || StringDecoder.decode("").equals(partnerConfig) ||
                StringDecoder.decode("").equals(partnerConfig) || StringDecoder.decode("").equals(partnerConfig)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            bgLottieView.setVisibility(View.INVISIBLE);
            backgroundFrame.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(partnerConfig) || StringDecoder.decode("").equals(partnerConfig)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            bgLottieView.setVisibility(View.INVISIBLE);
            backgroundFrame.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            bgLottieView.setVisibility(View.INVISIBLE);
            backgroundFrame.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            bgColor = Color.parseColor(StringDecoder.decode(""));
            bgLottieView.setVisibility(View.INVISIBLE);
            backgroundFrame.setBackgroundColor(bgColor);

        } else if (StringDecoder.decode("").equals(partnerConfig) || StringDecoder.decode("").equals(partnerConfig)) {
            assetUrl = variantService.resolveVariantUrl(weatherText,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;

        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            assetUrl = variantService.resolveVariantUrl(weatherText,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;
        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            assetUrl = variantService.resolveVariantUrl(weatherText,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;
        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            assetUrl = variantService.resolveVariantUrl(weatherText,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;
        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            assetUrl = variantService.resolveVariantUrl(weatherText,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;
        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            assetUrl = variantService.resolveVariantUrl(weatherText,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;
        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            assetUrl = variantService.resolveVariantUrl(weatherText,adCode);
            layoutParams.height = DimensionUtils.dpToPx(760.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;

        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            assetResId = CityCodeParser.parseFallbackId(weatherText,adCode);
            backgroundUrl = CityCodeParser.parseFallbackUrl(weatherText,adCode);
            animLayoutParams.height = DimensionUtils.dpToPx(600.0F);
            arrowAnimation.setLayoutParams(animLayoutParams);
            arrowAnimation.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else if (partnerConfig.equals(StringDecoder.decode(""))) {
            assetUrl = variantService.resolveVariantUrl(weatherText,adCode);
            layoutParams.height = DimensionUtils.dpToPx(609.0F);
            backgroundImage.setLayoutParams(layoutParams);
            backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backgroundImage.setBackgroundColor(0);
            backgroundUrl = CityCodeParser.parseOverlayAnimationUrl(weatherText,adCode);
            bgLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            useLottie = true;

        } else if (partnerConfig.equals(StringDecoder.decode(""))) {
            assetUrl = variantService.resolveVariantUrl(weatherText,adCode);
            layoutParams.height = DimensionUtils.dpToPx(609.0F);
            backgroundImage.setLayoutParams(layoutParams);
            backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backgroundImage.setBackgroundColor(0);
            backgroundUrl = CityCodeParser.parseOverlayAnimationUrl(weatherText,adCode);
            bgLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            useLottie = true;

        } else if (partnerConfig.equals(StringDecoder.decode("")) || partnerConfig.equals(StringDecoder.decode(""))) {
            List<Integer> variantIds = variantService.parseVariantIds(weatherText,adCode);
            assetUrl = variantService.resolveVariantUrl(weatherText,adCode);
            animLayoutParams.height = DimensionUtils.dpToPx(600.0F);
            backgroundImage.setLayoutParams(layoutParams);
            backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (variantIds.size() > 0) {
                backgroundFrame.setBackgroundColor(variantIds.get(0));
                backgroundView.setBackgroundColor(variantIds.get(0));
            }
            useLottie = true;

        } else if ((partnerConfig.equals(StringDecoder.decode("")) && DeviceRomChecker.isExtendedCheck()) || partnerConfig.equals(StringDecoder.decode(""))) {
            arrowAnimation.setVisibility(View.GONE);
            bgLottieView.setVisibility(View.GONE);
            rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            backgroundImage.setBackgroundColor(0);
            assetResId = 0;

        } else if (partnerConfig.equals(StringDecoder.decode("")) || partnerConfig.equals(StringDecoder.decode(""))) {
            backgroundView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));

        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            List<Integer> variantIds = variantService.parseVariantIds(weatherText,adCode);
            assetResId = variantIds.get(1);
            backgroundImage.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));

            bgLottieView.setImageResource(assetResId);
            bgLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layoutParams.height = DimensionUtils.dpToPx(1300.0F);
            backgroundImage.setLayoutParams(layoutParams);
            bgLottieView.setLayoutParams(layoutParams);
        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            List<Integer> variantIds = variantService.parseVariantIds(weatherText,adCode);
            assetResId = variantIds.get(1);
            backgroundImage.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));

            bgLottieView.setImageResource(assetResId);
            bgLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layoutParams.height = DimensionUtils.dpToPx(1300.0F);
            backgroundImage.setLayoutParams(layoutParams);
            bgLottieView.setLayoutParams(layoutParams);
        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            List<Integer> variantIds = variantService.parseVariantIds(weatherText,adCode);
            assetResId = variantIds.get(1);
            backgroundImage.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));

            bgLottieView.setImageResource(assetResId);
            bgLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layoutParams.height = DimensionUtils.dpToPx(1300.0F);
            backgroundImage.setLayoutParams(layoutParams);
            bgLottieView.setLayoutParams(layoutParams);

        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            List<Integer> variantIds = variantService.parseVariantIds(weatherText,adCode);
            assetResId = variantIds.get(1);
            backgroundImage.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));

            bgLottieView.setImageResource(assetResId);
            bgLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layoutParams.height = DimensionUtils.dpToPx(1300.0F);
            backgroundImage.setLayoutParams(layoutParams);
            bgLottieView.setLayoutParams(layoutParams);

        } else if (StringDecoder.decode("").equals(partnerConfig)) {
            backgroundUrl = CityCodeParser.parseAnimationUrl(weatherText, cacheHit);

            arrowAnimation.setVisibility(View.VISIBLE);
            bgLottieView.setVisibility(View.VISIBLE);
            layoutParams.height = DimensionUtils.dpToPx(1300.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;
        } else {
            backgroundUrl = CityCodeParser.parseAnimationUrl(weatherText,cacheHit);

            arrowAnimation.setVisibility(View.VISIBLE);
            bgLottieView.setVisibility(View.VISIBLE);
            layoutParams.height = DimensionUtils.dpToPx(1300.0F);
            backgroundImage.setLayoutParams(layoutParams);
            useLottie = true;
        }

        // --- Step 4: Play the chosen animation on the background or on the arrow view ---
        if (useLottie) {
            if (backgroundUrl != null) {
                if (!cityTag.equals(backgroundUrl)) {
                    bgLottieView.cancelAnimation();
                    bgLottieView.setVisibility(View.VISIBLE);
                    try {
                        if (backgroundUrl.startsWith(StringDecoder.decode("")))
                            bgLottieView.setAnimationFromUrl(backgroundUrl);
                        else
                            bgLottieView.setAnimation(backgroundUrl);
                        bgLottieView.playAnimation();
                    } catch (Exception e) { e.printStackTrace(); }
                }
            } else {
                bgLottieView.setVisibility(View.INVISIBLE);
            }
        } else if (backgroundUrl != null) {
            if (!cityTag.equals(backgroundUrl)) {
                arrowAnimation.cancelAnimation();
                arrowAnimation.setVisibility(View.VISIBLE);
                try {
                    if (backgroundUrl.startsWith(StringDecoder.decode("")))
                        arrowAnimation.setAnimationFromUrl(backgroundUrl);
                    else
                        arrowAnimation.setAnimation(backgroundUrl);
                    arrowAnimation.playAnimation();
                } catch (Exception e) { e.printStackTrace(); }
            }
        } else {
            arrowAnimation.setVisibility(View.INVISIBLE);
        }

        cityTag = backgroundUrl;
        // --- Step 5: Apply final background to view ---
        setBackgroundWithTransition(bgColor, assetResId, assetUrl, backgroundImage, useLottie);
    }

}
