package unnamed;

import java.security.MessageDigest;

/** A {@link Key} implementation that uses an object's {@link Object#toString()} method to update a digest. */
public final class ObjectKey implements Key {
    public final Object key;

  public ObjectKey(Object key) {
    Preconditions3.checkNotNull(key);
    this.key = key;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // The digest uses toString, while equality uses the wrapped object's equals. Equal keys must
    // therefore produce the same string, or digest and equality disagree.
    messageDigest.update(key.toString().getBytes(Key.CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + key + '}';
  }
}
