package unnamed;

/** Told of the back key while the soft keyboard is up; true consumes it. */
public interface SoftKeyboardListener {
    boolean onBackPressed();
}
