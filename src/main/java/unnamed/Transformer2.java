package unnamed;

/**
 * Turns a DiskCacheConfig into a ResourceLoader through its single method.
 */
public interface Transformer2 {
  public ResourceLoader transform(DiskCacheConfig split);
}
