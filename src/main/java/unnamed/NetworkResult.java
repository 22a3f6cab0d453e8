/*
 * Factory methods that build a result from either a response or an error, rejecting null with a
 * NullPointerException and passing null for the other slot.
 */
package unnamed;

import java.util.Objects;

import javax.annotation.Nullable;

public final class NetworkResult<T> {

  public NetworkResult(@Nullable Response<T> response, @Nullable Throwable error) {
  }

  public static <T> NetworkResult<T> error(Throwable error) {
    Objects.requireNonNull(error, "error == null");
    return new NetworkResult<>(null, error);
  }

  public static <T> NetworkResult<T> success(Response<T> response) {
    Objects.requireNonNull(response, "response == null");
    return new NetworkResult<>(response, null);
  }
}
