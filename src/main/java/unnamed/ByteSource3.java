package unnamed;

/**
 * Supplier of byte data.
 */
public abstract class ByteSource3 {

  /**
   * Each subclass decides which array it returns and whether it may be null.
   */
  public abstract byte[] getData();

}
