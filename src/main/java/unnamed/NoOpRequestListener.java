/*
 * Implements every ItemVisitor callback as an empty method, so visiting anything through it has no
 * effect. A single shared instance is created lazily by getInstance.
 */
package unnamed;

import javax.annotation.Nullable;

/**
 * A listener that ignores every callback it receives.
 */
public class NoOpRequestListener implements ItemVisitor {

  public static @Nullable NoOpRequestListener sInstance;

  /**
   * The method is synchronized, so concurrent first calls cannot both see null. Every caller of
   * getInstance receives the same object.
   */
  public static synchronized NoOpRequestListener getInstance() {
    if (sInstance == null) {
      sInstance = new NoOpRequestListener();
    }

    return sInstance;
  }

  /**
   * Each override ignores its argument and returns immediately; none of them changes state or
   * reads x.
   */
  @Override
  public void visitTable(
      Cache2<?, ?> x) {

  }

  @Override
  public void visitRow(
      LabeledToggle x) {

  }

  @Override
  public void visitCell(
      LabeledToggle x) {

  }

  @Override
  public void visitSpan(
      LabeledToggle x) {

  }

  @Override
  public void visitBorder(
      LabeledToggle x) {

  }

  @Override
  public void visitShade(
      LabeledToggle x) {

  }

  @Override
  public void visitFrame(
      Cache2<?, ?> x) {

  }

  @Override
  public void visitPadding(
      LabeledToggle x) {

  }

  @Override
  public void visitMargin(LabeledToggle x) {

  }

  @Override
  public void visitOffset(LabeledToggle x) {

  }

  @Override
  public void visitFill(LabeledToggle x) {

  }

  @Override
  public void visitStroke(LabeledToggle x) {

  }

  @Override
  public void visitText(LabeledToggle x) {

  }

  @Override
  public void visitImage(LabeledToggle x) {

  }


}
