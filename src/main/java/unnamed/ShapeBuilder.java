/*
 * Final builder type that declares one setter, setRadius, taking a radius.
 */
package unnamed;

public final class ShapeBuilder {

  public ShapeBuilder setRadius(float radius) {
    throw null;
  }

}
