package unnamed;

import java.text.SimpleDateFormat;

/**
 * Holds the shared pattern, day-month-year with a 12-hour clock and no AM/PM marker.
 */
public final class DateFormats
{
    public static String datePattern;
    
    static {
        DateFormats.datePattern = "dd-MM-yyyy hh:mm";
        // Builds a formatter from the pattern; the instance is not kept.
        new SimpleDateFormat(DateFormats.datePattern);
    }
}
