/*
 * Web dialog whose URI is built at construction from an action and parameters, with a null bundle
 * replaced by an empty one. Companion.buildUri picks the path on the web domain: the oauth action
 * maps to oauth/authorize, and any other action, for example share, maps to the API version
 * followed by /dialog/share.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebDialog extends BaseWebDialog {
    public static final Companion COMPANION = new Companion(null);

    public WebDialog(@NotNull String action, @Nullable Bundle params) {
        super(action, params);
        Uri uri = COMPANION.buildUri(action, params == null ? new Bundle() : params);
        setUri(uri);
    }


    public static final class Companion {
        public Companion() {
        }

        public final Uri buildUri(@NotNull String action, @Nullable Bundle params) {
            Uri uri;
            if (Intrinsics.areEqual(action, "oauth")) {
                uri = ReportSettings.buildUri(DomainConfig.getWebDomain(), "oauth/authorize", params);
            } else {
                uri = ReportSettings.buildUri(DomainConfig.getWebDomain(), FeatureManager.getApiVersion() + "/dialog/" + action, params);
            }
            Uri result = uri;
            return result;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
