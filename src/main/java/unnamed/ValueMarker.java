/*
 * Marker interface adding only the type parameter T to BaseMarker.
 */
package unnamed;

public interface ValueMarker<T> extends BaseMarker {

}
