package unnamed;

/**
 * Maps a data class to its NodeInfo entry.
 */
public interface EncoderLookup {
    // Looks up the entry for the given data class.
    NodeInfo getEncoder(Class<?> dataClass);
}
