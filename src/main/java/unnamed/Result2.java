/*
 * Represents how a request ended: either Success, which carries data, or one of three Failure
 * kinds, each of which carries a non-null Throwable. Each kind has value equality on its payload,
 * a hash code taken from that payload, and a toString that names the kind. Callers tell the
 * outcomes apart by checking the subclass type. The constructors that take a
 * DefaultConstructorMarker ignore it and just call the no-argument constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

// Результат запроса: либо успех с данными, либо один из вариантов ошибки.
// Позволяет задавать логику обработки для разных вариантов завершения запроса
public abstract class Result2<T> {

    public Result2() {
    }

    /**
     * The subclasses call super(null), which lands here because this is the only constructor with
     * one parameter.
     */
    public Result2(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    // Если все хорошо
    public static final class Success<T> extends Result2<T> {
        /**
         * May be null, since Success accepts null data.
         */
        private final T data;

        public Success(T t) {
            super(null);
            this.data = t;
        }

        public final T getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            // Intrinsics.areEqual handles null, so two Success(null) values are equal.
            if (!Intrinsics.areEqual(this.data, success.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T t = this.data;
            // Null data hashes to 0, which keeps hashCode consistent with equals.
            if (t == null) {
                return 0;
            }
            return t.hashCode();
        }

        @Override
        public String toString() {
            // For example, Success("x") prints as "Success(data=x)".
            return "Success(data=" + this.data + ')';
        }
    }

    // При неудачах
    public static abstract class Failure<T> extends Result2<T> {

        // General error
        public static final class GenericError<T> extends Failure<T> {
            private final Throwable throwable;

            public GenericError(Throwable th) {
                super(null);
                // The null check lets hashCode call throwable.hashCode() without checking for null
                // itself.
                Intrinsics.checkNotNullParameter(th, "throwable");
                this.throwable = th;
            }

            public final Throwable getThrowable() {
                return this.throwable;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // Equality requires the same kind, so a GenericError and a NotFoundError that wrap
                // the same throwable are not equal.
                if (!(obj instanceof GenericError)) {
                    return false;
                }
                GenericError genericError = (GenericError) obj;
                // For throwables that keep Object.equals, this compares identity, so two
                // separately created exceptions with the same message are not equal.
                if (!Intrinsics.areEqual(this.throwable, genericError.throwable)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.throwable.hashCode();
            }

            @Override
            public String toString() {
                // Prints as "Error(...)" even though the class is named GenericError.
                return "Error(throwable=" + this.throwable + ')';
            }
        }

        // Not found
        public static final class NotFoundError<T> extends Failure<T> {
            private final Throwable throwable;

            public NotFoundError(Throwable th) {
                super(null);
                Intrinsics.checkNotNullParameter(th, "throwable");
                this.throwable = th;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof NotFoundError)) {
                    return false;
                }
                NotFoundError notFoundError = (NotFoundError) obj;
                if (!Intrinsics.areEqual(this.throwable, notFoundError.throwable)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.throwable.hashCode();
            }

            @Override
            public String toString() {
                // Prints as "ErrorNotFound(...)".
                return "ErrorNotFound(throwable=" + this.throwable + ')';
            }
        }

        // Invalid version
        public static final class InvalidVersionError<T> extends Failure<T> {
            private final Throwable throwable;

            public InvalidVersionError(Throwable th) {
                super(null);
                Intrinsics.checkNotNullParameter(th, "throwable");
                this.throwable = th;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof InvalidVersionError)) {
                    return false;
                }
                InvalidVersionError errorInvalidVersion = (InvalidVersionError) obj;
                if (!Intrinsics.areEqual(this.throwable, errorInvalidVersion.throwable)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.throwable.hashCode();
            }

            @Override
            public String toString() {
                // Prints as "ErrorInvalidVersion(...)".
                return "ErrorInvalidVersion(throwable=" + this.throwable + ')';
            }
        }

        /**
         * Failure itself holds no state; it only forwards to Result2's marker constructor.
         */
        public Failure() {
            super(null);
        }

        public Failure(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
