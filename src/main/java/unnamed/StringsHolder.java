package unnamed;

/**
 * Exists only to force StringConstants to initialize when this class loads.
 */
@Deprecated
public final class StringsHolder
{
    static {
        // Reading the field makes StringConstants initialize; the value is not kept.
        String text = StringConstants.value;
    }
}
