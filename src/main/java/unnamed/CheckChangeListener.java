package unnamed;

/**
 * Told when the "never show again" box of LocationPermissionDialog is ticked or cleared.
 */
public interface CheckChangeListener {
    void onCheckChanged(boolean isChecked);
}
