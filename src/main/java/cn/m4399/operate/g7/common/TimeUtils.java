/*
 * Date helpers in the device's default time zone: the start of today in epoch milliseconds, and
 * comparisons of "yyyy-MM-dd HH:mm:ss" strings against the current time.
 */
package cn.m4399.operate.g7.common;

import android.content.Context;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static long getDayStartMillis(Context context) {
        Calendar calendar = Calendar.getInstance();
        int minutes = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        calendar.clear();
        // Subtracts today's elapsed hours, minutes and seconds from now, e.g. 52215 seconds at
        // 14:30:15; the current second's milliseconds are not subtracted.
        return System.currentTimeMillis()
                - (60 * 60 * hours + 60 * minutes + seconds) * 1000;
    }

    public static boolean isPast(String time) {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Formatting and re-parsing now drops its milliseconds, so comparisons use whole seconds
        // and an equal time counts as neither past nor future.
        String dateToStr = simpleDateFormat.format(new Date());
        Timestamp now = Timestamp.valueOf(dateToStr);
        Timestamp cardTs = parseTimestamp(time);
        return now.after(cardTs);
    }

    public static boolean isInRange(String begin, String end) {
        // True only strictly between begin and end.
        return isPast(begin) && isFuture(end);
    }

    public static boolean isFuture(String time) {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String dateToStr = simpleDateFormat.format(new Date());
        Timestamp now = Timestamp.valueOf(dateToStr);
        Timestamp cardTs = parseTimestamp(time);
        return now.before(cardTs);
    }

    public static Timestamp parseTimestamp(String time) {
        Timestamp timestamp = null;
        try {
            // Timestamp.valueOf needs the yyyy-[m]m-[d]d hh:mm:ss[.f...] form; any other text is
            // logged, and null is returned.
            timestamp = Timestamp.valueOf(time);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        return timestamp;
    }
}
