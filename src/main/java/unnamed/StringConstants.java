package unnamed;

/**
 * Holds the value StringsHolder reads.
 */
final class StringConstants {

    static String value;
}
