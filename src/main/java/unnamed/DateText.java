/*
 * Turns forecast date strings into short labels: an hour or month/day taken from fixed character
 * positions, or a relative day name found by comparing local midnights.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Labels of forecast dates ("yyyy-MM-dd", optionally with " HH:mm"). */
public final class DateText {
    private DateText() {}

    /** "HH:00" for an hour, "MM/dd" for a day. */
    public static String formatDate(String date) {
        // Longer than "yyyy-MM-dd" means a time follows, and characters 11–12 are its hour, so
        // "HH:mm" becomes "HH:00". A string too short for the positions used makes substring
        // throw.
        if (date.length() > 10) {
            return date.substring(11, 13) + ":00";
        }
        return date.substring(5, 7) + "/" + date.substring(8, 10);
    }

    /** "Yesterday", "Today", "Tomorrow" or the weekday. */
    public static String formatDayLabel(String date) {
        Date day = parse(date);
        if (day == null) {
            return "";
        }
        Calendar today = midnight(new Date());
        Calendar that = midnight(day);
        // Both sides are local midnights, so the gap is whole days. Rounding absorbs a 23- or
        // 25-hour day at a daylight-saving change: 90,000,000 / 86,400,000 ≈ 1.04 rounds to 1,
        // "Tomorrow".
        long days = Math.round((that.getTimeInMillis() - today.getTimeInMillis()) / 86_400_000d);
        if (days == -1) {
            return "Yesterday";
        } else if (days == 0) {
            return "Today";
        } else if (days == 1) {
            return "Tomorrow";
        }
        return new SimpleDateFormat("EEE", Locale.ENGLISH).format(day);
    }

    private static Date parse(String date) {
        try {
            // Only the first ten characters, the date, are parsed. RuntimeException is caught as
            // well, so a null string also yields null and the label becomes empty.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.substring(0, Math.min(10, date.length())));
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    private static Calendar midnight(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
