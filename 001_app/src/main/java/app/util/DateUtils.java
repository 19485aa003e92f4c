package app.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
    /**
     * Formats the epoch milliseconds in millis with pattern and returns the text that pattern
     * produces for it.
     */
    public static String formatDate(long millis, String pattern) {
        Date date = new Date(millis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date2 = null;
        try {
            // On a parse failure date2 stays null and the final format call throws.
            date2 = simpleDateFormat.parse(simpleDateFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat(pattern).format(date2);
    }

    /** A time in seconds or milliseconds since the epoch, as "yyyy-MM-dd HH:mm". */
    public static String formatTime(long time) {
        return formatDate(time < 100000000000L ? time * 1000 : time, "yyyy-MM-dd HH:mm");
    }
}
