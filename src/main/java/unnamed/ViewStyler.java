package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Gives a view a rounded background of one colour. */
public final class ViewStyler {
    private ViewStyler() {}

    public static void applyStyle(View view, String color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }
}
