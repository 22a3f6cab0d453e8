/*
 * Extends a file encoder of Holder values with an encode mode chosen per Options.
 */
package unnamed;

public interface DataFetcherFactory<T> extends FileEncoder<Holder<T>> {
    EncodeMode getEncodeMode(Options options);
}
