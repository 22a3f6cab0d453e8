/*
 * Holds two int arrays indexed by Task ordinal. MTML_INTEGRITY_DETECT maps to 1 and
 * MTML_APP_EVENT_PREDICTION to 2, and every other task keeps Java's default of 0.
 */
package unnamed;

/**
 * Maps task ordinals to switch case indices.
 */
public final class MtmlSwitchMap {
  /**
   * Sized from values().length, so every task ordinal is a valid index.
   */
  public static final int[] TASK_ORDINALS = new int[MtmlModels.Task.values().length];
  public static final int[] TASK_ORDINALS_COPY;

  static {
    MtmlModels.Task integrityDetect = MtmlModels.Task.MTML_INTEGRITY_DETECT;
    TASK_ORDINALS[integrityDetect.ordinal()] = 1;
    MtmlModels.Task appEventPrediction = MtmlModels.Task.MTML_APP_EVENT_PREDICTION;
    TASK_ORDINALS[appEventPrediction.ordinal()] = 2;
    TASK_ORDINALS_COPY = new int[MtmlModels.Task.values().length];
    TASK_ORDINALS_COPY[integrityDetect.ordinal()] = 1;
    TASK_ORDINALS_COPY[appEventPrediction.ordinal()] = 2;
  }
}
