package unnamed;

/**
 * Represents a function that accepts one argument and produces a result.
 */
public interface Mapper<I, O> {

    /**
     * @param in the function argument
     * @return the function result
     */
    O apply(I in);
}
