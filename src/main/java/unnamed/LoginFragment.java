/*
 * Hosts a Facebook LoginClient for the lifetime of this fragment. Xh restores the client from
 * saved state and links it back to this fragment, or creates a new one. It then registers a
 * completion listener, records the calling activity's package, and reads the pending request from
 * the activity's intent. onCreateView connects the client's background-processing callbacks to the
 * progress view, so it needs the client that Xh sets. Jj passes the pending request to the client,
 * or finishes the activity when no calling package was recorded. When the client completes,
 * completeLogin clears the request and, if Og() is true, returns the result to the caller and
 * finishes the activity. Oj saves the client under the same key that Xh reads back.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.login.LoginClient;

public class LoginFragment extends Fragment {
    /**
     * Null until readCallingPackage finds a calling activity. Jj refuses to continue while it is
     * null.
     */
    public String callingPackage;
    public LoginClient loginClient;
    /**
     * Read from the launching intent in Xh, passed to the client in Jj, and cleared once a result
     * arrives.
     */
    public LoginClient.Request pendingRequest;

    // Lets the completion listener hand the result back to this fragment.
    public static void onLoginCompleted(LoginFragment fragment, LoginClient.Result result) {
        fragment.completeLogin(result);
    }

    public final void completeLogin(LoginClient.Result result) {
        this.pendingRequest = null;
        int resultCode;
        // CANCEL maps to 0 and every other code to -1. These are the values of
        // Activity.RESULT_CANCELED and RESULT_OK.
        if (result.code == LoginClient.Result.Code.CANCEL) {
            resultCode = 0;
        } else {
            resultCode = -1;
        }

        Bundle bundle = new Bundle();
        // The caller reads the result from the intent extras under this key.
        bundle.putParcelable("com.facebook.LoginFragment:Result", result);
        Intent data = new Intent();
        data.putExtras(bundle);
        // The result is delivered and the activity finished only when Og() returns true. Otherwise
        // the built intent is dropped.
        if (this.Og()) {
            this.getActivity().setResult(resultCode, data);
            this.getActivity().finish();
        }

    }

    public LoginClient createLoginClient() {
        return new LoginClient(this);
    }

    public int getLayoutResId() {
        return LoginLayoutIds.com_facebook_login_fragment;
    }

    public LoginClient getLoginClient() {
        return this.loginClient;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the client, which must already have been set by Xh.
        this.loginClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void Xh(Bundle savedInstanceState) {
        super.Xh(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads the client stored by Oj under the same key. setFragment links the restored
            // client back to this fragment.
            LoginClient restoredClient = (LoginClient) savedInstanceState.getParcelable("loginClient");
            this.loginClient = restoredClient;
            restoredClient.setFragment(this);
        } else {
            this.loginClient = this.createLoginClient();
        }

        // Registered in both branches, so a restored client also reports completion through
        // completeLogin.
        this.loginClient.setOnCompletedListener(new LoginClient.OnCompletedListener() {
            @Override
            public void onCompleted(LoginClient.Result result) {
                LoginFragment.onLoginCompleted(LoginFragment.this, result);
            }
        });
        Activity activity = this.getActivity();
        if (activity != null) {
            // getCallingActivity is non-null only when this activity was started for a result. In
            // any other case callingPackage stays null.
            this.readCallingPackage(activity);
            Intent intent = activity.getIntent();
            if (intent != null) {
                Bundle requestBundle = intent.getBundleExtra("com.facebook.LoginFragment:Request");
                if (requestBundle != null) {
                    // If the intent has no request bundle, pendingRequest stays null.
                    LoginClient.Request request = (LoginClient.Request) requestBundle.getParcelable("request");
                    this.pendingRequest = request;
                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(this.getLayoutResId(), container, false);
        // Captured as final for the listener. Callback a shows the progress bar and callback b
        // hides it.
        final View progressBar = view.findViewById(ResourceIds.progress);
        this.loginClient.setBackgroundProcessingListener(
                new LoginClient.BackgroundProcessingListener() {
                    @Override
                    public void a() {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void b() {
                        progressBar.setVisibility(View.GONE);
                    }
                }
        );
        return view;
    }

    @Override
    public void Ri() {
        // loginClient.c() runs before the superclass call.
        this.loginClient.c();
        super.Ri();
    }

    // Hides the progress indicator.
    @Override
    public void Aj() {
        super.Aj();
        if (this.getView() != null) {
            View progressBar = this.getView().findViewById(ResourceIds.progress);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void Jj() {
        super.Jj();
        // Without a calling package, an error is logged, the activity is finished, and the request
        // is never handed to the client.
        if (this.callingPackage == null) {
            Log.e("LoginFragment", "Cannot call LoginFragment with a null calling package. This can occur if the launchMode of the caller is singleInstance.");
            this.getActivity().finish();
        } else {
            this.loginClient.D(this.pendingRequest);
        }

    }

    @Override
    public void Oj(Bundle outState) {
        super.Oj(outState);
        outState.putParcelable("loginClient", this.loginClient);
    }

    public final void readCallingPackage(Activity activity) {
        ComponentName callingActivity = activity.getCallingActivity();
        if (callingActivity != null) {
            this.callingPackage = callingActivity.getPackageName();
        }
    }


}
