package unnamed;

public final class ScalableBuilder2 extends ScalableBuilder<ScalableBuilder2> {

  public void setScale(float scale) {
    throw null;
  }
}
