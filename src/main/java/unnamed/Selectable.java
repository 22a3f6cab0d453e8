package unnamed;

/**
 * What SelectableAdapter implements.
 */
public interface Selectable {
}
