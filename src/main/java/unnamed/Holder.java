/*
 * Generic handle to a value of type Z, with its class, its size and a cancel operation.
 */
package unnamed;

public interface Holder<Z> {
    public Class<Z> getDataClass();
    public Z get();
    public int getSize();
    public void cancel();
}
