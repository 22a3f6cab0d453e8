/*
 * An immutable name and value pair for a header, equal to another only when both strings match.
 */
package unnamed;

import android.text.TextUtils;

public final class Header2 {
  public final String name;
  public final String value;

  public Header2(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public final String getName() {
    return this.name;
  }

  public final String getValue() {
    return this.value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && Header2.class == other.getClass()) {
      Header2 o = (Header2) other;
      // TextUtils.equals treats two nulls as equal.
      return TextUtils.equals(this.name, o.name) && TextUtils.equals(this.value, o.value);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Example: name "A" (hash 65) and value "B" (hash 66) give 65 * 31 + 66 = 2081.
    return this.name.hashCode() * 31 + this.value.hashCode();
  }

  @Override
  public String toString() {
    return "Header[name=" + this.name + ",value=" + this.value + "]";
  }
}
