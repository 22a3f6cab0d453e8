package unnamed;

/**
 * A declaration container that is backed by a Java {@link Class}.
 */
public interface ClassHolder extends DeclarationContainer {
    /**
     * Get the target class.
     *
     * @return the target class type.
     */
    Class<?> getTargetClass();
}
