/*
 * Builds a list dialog of weather type names taken from a string array; tapping one passes that
 * name to onSelected. The dialog is created once in the constructor, and both show and getDialog
 * act on that same instance.
 */
package com.lanbefen.weather.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.lanbefen.weather.R;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** Lets the user preview the page's background of another weather type. */
public class ChangeWeatherDialog {
    private final AlertDialog dialog;

    public ChangeWeatherDialog(Activity activity, String adCode, Function1<String, Unit> onSelected) {
        String[] types = activity.getResources().getStringArray(R.array.weather_types);
        // The click lambda captures types, so the index the dialog reports maps straight back to
        // the tapped name.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.weather_change_title)
                .setItems(types, (d, which) -> onSelected.invoke(types[which]))
                .create();
    }

    public void show() {
        dialog.show();
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
