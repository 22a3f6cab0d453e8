/*
 * Value key built from up to three classes, compared by content so it can index hash-based maps.
 * setClasses lets one instance be refilled and reused.
 */
package unnamed;

public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.setClasses(first, second, third);
    }

    public void setClasses(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * first and second are dereferenced directly and must be non-null. third may be null and is
     * compared through ListUtils3.equalsNullable.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MultiClassKey.class != o.getClass()) return false;

        MultiClassKey that = (MultiClassKey) o;

        if (!first.equals(that.first)) return false;
        if (!second.equals(that.second)) return false;
        return ListUtils3.equalsNullable(this.third, that.third);
    }

    /**
     * Matches equals: a null third adds 0 before the final sum.
     */
    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "MultiClassKey{first=" + first + ", second=" + second + '}';
    }
}
