package unnamed;

/**
 * An entry of a SetProvider.
 */
public class Entry {
}
