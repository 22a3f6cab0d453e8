/*
 * A login dialog built on AuthDialogBase from a Facebook LoginClient request, passing fixed
 * numeric values, the request's application ID and another request value to the base constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.facebook.login.LoginClient;

public final class FacebookAuthDialog extends AuthDialogBase {

  public FacebookAuthDialog(Context context, LoginClient.Request request) {
    super(
            context,
            65536,
            65537,
            20121101,
            applicationId(request),
            request.j());
  }

  /**
   * Left empty, so the dialog adds no parameters of its own.
   */
  @Override
  public void fillRequestData(final Bundle parameters) {
  }

  private static String applicationId(final LoginClient.Request request) {
    return request.getApplicationId();
  }
}
