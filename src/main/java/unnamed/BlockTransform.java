package unnamed;

/**
 * A transform over two byte arrays; each Bitslice* class overrides the one it implements.
 */
interface BlockTransform {

    default void permute(byte[] input, byte[] output) {
    }

    default void transform(byte[] input, byte[] output) {
    }

    default void apply(byte[] input, byte[] output) {
    }

    default void substitute(byte[] input, byte[] output) {
    }
}
