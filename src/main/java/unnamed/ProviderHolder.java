/*
 * Declares a single method, get, that supplies an ItemComparator.
 */
package unnamed;

public interface ProviderHolder {
     ItemComparator get();
}
