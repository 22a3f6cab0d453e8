/*
 * Contract for computing a scale from an engine and an orientation, with a default provider.
 */
package unnamed;

public abstract interface ScaleProvider {
  public static final ScaleProvider DEFAULT = new DefaultScaleProvider();
  
  public abstract float computeScale(ScaleEngine engine, boolean vertical);
}
