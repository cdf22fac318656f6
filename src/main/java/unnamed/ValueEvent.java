package unnamed;

/**
 * One animated value (a Float).
 */
public class ValueEvent {
    private Object value;

    public ValueEvent(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
