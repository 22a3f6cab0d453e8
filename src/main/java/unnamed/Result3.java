/*
 * Boxes one raw value that is either a success value or a Failure wrapping a Throwable. The static
 * Impl methods work directly on the raw value, and boxImpl and unboxImpl convert between the raw
 * value and a Result3. Equality, hashing and text for the box all delegate to the raw value.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Result3<T> implements Serializable
{
    public static final Companion Companion = new Companion(null);
    public final Object value;

    public Result3(final Object value) {
        this.value = value;
    }
    
    /**
     * Returns the throwable only when the raw value is a Failure; any success value, including
     * null, gives null.
     */
    public static final Throwable exceptionOrNullImpl(final Object $this) {
        return ($this instanceof Failure) ? ((Failure)$this).exception : null;
    }
    
    public static String toStringImpl(final Object o) {
        // A raw value of 5 prints as "Success(5)", while a Failure prints through its own
        // toString.
        return (o instanceof Failure) ? o.toString() : ("Success(" + o + ")");
    }
    
    @Override
    public String toString() {
        return toStringImpl(this.value);
    }
    
    public static final Result3 boxImpl(final Object o) {
        return new Result3<>(o);
    }
    
    public static <T> Object constructorImpl(final Object value) {
        // The raw value is returned unwrapped, since the unboxed form of a result is the value
        // itself.
        return value;
    }
    
    public static boolean equalsImpl(final Object $this, final Object o) {
        // A raw value equals only a Result3 whose raw value is equal to it, never an unboxed
        // value.
        return o instanceof Result3 && Intrinsics.areEqual($this, ((Result3)o).unboxImpl());
    }
    
    public static int hashCodeImpl(final Object o) {
        // A null success value hashes to 0.
        return o == null ? 0 : o.hashCode();
    }
    
    @Override
    public boolean equals(final Object o) {
        return equalsImpl(this.value, o);
    }
    
    public final Object unboxImpl() {
        return this.value;
    }
    
    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }
    
    public static final class Companion
    {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
    
    public static final class Failure implements Serializable
    {
        /**
         * Must be non-null, because hashCode calls hashCode on it directly.
         */
        public final Throwable exception;
        
        public Failure(final Throwable exception) {
            super();
            this.exception = exception;
        }
        
        @Override
        public boolean equals(final Object o) {
            return o instanceof Failure && Intrinsics.areEqual((Object)this.exception, (Object)((Failure)o).exception);
        }
        
        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }
        
        @Override
        public String toString() {
            return "Failure(" + this.exception + ")";
        }
    }
}
