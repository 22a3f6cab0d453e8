package lozi.ship.model.loading_mode;

/**
 * Plain constants; ordinal() gives LOAD_MORE 0 and LOAD 1.
 */
public enum LoadingMode {
  LOAD_MORE, LOAD
}
