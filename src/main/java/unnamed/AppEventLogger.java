/*
 * Thin wrapper that passes event logging to an EventLoggerImpl built for a context, a name and a
 * Facebook AccessToken. Instance methods log and flush through that object. The Companion forwards
 * app-wide setup and lookup calls to EventLoggerImpl.Companion, apart from the SDK version, which
 * comes from SdkInfo.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.AccessToken;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppEventLogger {
    public static final Companion Companion = new Companion(null);
    /**
     * Every instance method delegates to this object, which is created once in the constructor.
     */
    public final EventLoggerImpl impl;

    public AppEventLogger(Context context, String str, AccessToken accessToken) {
        this.impl = new EventLoggerImpl(context, str, accessToken);
    }

    /**
     * The marker parameter is ignored; this overload only forwards to the three-argument
     * constructor.
     */
    public AppEventLogger(Context context, String str, AccessToken accessToken, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, str, accessToken);
    }

    public final void logEvent(String str, Bundle bundle) {
        this.impl.logEvent(str, bundle);
    }

    public final void flush() {
        this.impl.flush();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getAnonymousId(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return EventLoggerImpl.Companion.getAnonymousId(context);
        }

        public final FlushBehavior getFlushBehavior() {
            return EventLoggerImpl.Companion.getFlushBehavior();
        }

        public final void setUserId(Context context, String str) {
            Intrinsics.checkNotNullParameter(context, "context");
            EventLoggerImpl.Companion.setUserId(context, str);
        }

        public final String getSdkVersion() {
            return SdkInfo.getSdkVersion();
        }

        /**
         * Creates a logger with a null name and a null token, going through the marker constructor
         * with a null marker.
         */
        public final AppEventLogger createLogger(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new AppEventLogger(context, null, null, null);
        }

        public final void initialize(Application application, String str) {
            Intrinsics.checkNotNullParameter(application, "application");
            EventLoggerImpl.Companion.initialize(application, str);
        }

        public final void activate() {
            EventLoggerImpl.Companion.activate();
        }
    }

    /**
     * Two modes, AUTO and EXPLICIT_ONLY.
     */
    public enum FlushBehavior {
        AUTO,
        EXPLICIT_ONLY
    }
}
