/*
 * Immutable pair of an access token string and an application id that compares by value. A null or
 * empty token is stored as null, so empty and missing tokens compare and hash alike, and the
 * application id is checked as a required parameter. Java serialization writes a
 * SerializationProxy instead, and reading that proxy back calls the constructor again, so
 * deserialized pairs go through the same normalisation and check.
 */
package unnamed;

import com.facebook.AccessToken;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class TokenAppIdPair implements Serializable {

    private static final long serialVersionUID = 1L;
    public final String accessTokenString;
    public final String applicationId;


    public TokenAppIdPair(AccessToken accessToken) {
        // The application id comes from SdkConfig, not from the token.
        this(accessToken.getToken(), SdkConfig.getApplicationId());
    }

    public TokenAppIdPair(String accessTokenString, String applicationId) {

        NullChecks.checkParameter(applicationId, "applicationId");
        this.applicationId = applicationId;
        this.accessTokenString = ReportSettings.isNullOrEmpty(accessTokenString) ? null : accessTokenString;
    }

    public final String getAccessTokenString() {
        return this.accessTokenString;
    }

    public final String getApplicationId() {
        return this.applicationId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TokenAppIdPair)) {
            return false;
        } else {
            TokenAppIdPair pair = (TokenAppIdPair) other;
            return ReportSettings.areObjectsEqual(pair.accessTokenString, this.accessTokenString) && ReportSettings.areObjectsEqual(pair.applicationId, this.applicationId);
        }
    }

    @Override
    public int hashCode() {
        String token = this.accessTokenString;
        int result;
        // A null token hashes as 0, leaving only the application id's hash; equals compares the
        // same two fields, so equal pairs hash alike.
        result = token != null ? token.hashCode() : 0;

        return result ^ this.applicationId.hashCode();
    }

    // serialized through a proxy that rebuilds the pair on read
    private final Object writeReplace() throws ObjectStreamException {
        return new SerializationProxy(this.accessTokenString, this.applicationId);
    }

    public static final class SerializationProxy implements Serializable {
        public final String token;
        /**
         * A fixed UID lets proxy streams be read again while its fields stay compatible.
         */
        private static final long serialVersionUID = -2488473066578201069L;
        public final String appId;

        public SerializationProxy(String tokenString, String appId) {
            super();
            NullChecks.checkParameter(appId, "appId");
            this.token = tokenString;
            this.appId = appId;
        }

        private final Object readResolve() throws ObjectStreamException {
            // Replaces the proxy with a real pair on read, so callers never receive a
            // SerializationProxy.
            return new TokenAppIdPair(this.token, this.appId);
        }

    }
}
