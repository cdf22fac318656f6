package unnamed;

public final class DateUtils {

    /**
     * The date part of a created_at value "MM/dd/yy,<time>": the text before the first comma, or
     * the whole value when it has none.
     */
    public static String formatDate(String createdAt) {
        int comma = createdAt.indexOf(',');
        return comma < 0 ? createdAt : createdAt.substring(0, comma);
    }
}
