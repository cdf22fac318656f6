package unnamed;

/**
 * Supplies a text label for a given list position.
 */
public interface StringLabelProvider
{
    String getLabel(int position);
}
