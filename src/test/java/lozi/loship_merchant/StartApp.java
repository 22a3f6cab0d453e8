package lozi.loship_merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start under Robolectric (README: "Start"): the stand-in API server is started on
 * this machine, the manifest's Application is created, the launcher activity is launched, each activity it starts is followed, and the screen reached
 * is saved as a PNG. Not a test: surefire runs it only when asked for by name (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    /** The stand-in signing certificate the start gives the package (made-up bytes, no one's certificate). */
    private static final Signature SIGNATURE = new Signature("0a0b0c");

    /**
     * The host's part of the app's start, which Android does and Robolectric leaves out, done once
     * for the Application of this run: the package gets its signing certificate (a device installs
     * none without one), and the providers the manifest declares are started with the app.
     * The start calls it; so do tests that go where the app needs them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static android.app.Application host() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (installed.signatures != null) {
            return app;
        }
        installed.signatures = new Signature[]{SIGNATURE};
        installed.signingInfo = new SigningInfo();
        shadowOf(installed.signingInfo).setSignatures(installed.signatures);
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        java.util.Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider((Class) Class.forName(provider.name), provider.authority);
        }
        return app;
    }

    @Test
    public void start() throws Exception {
        StubServer.start(443);
        System.out.println("Stand-in API server (stubs/server) serving on 127.0.0.1:443");
        android.app.Application app = host();
        System.out.println("Started the Application " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String launcher = intent.getComponent().getClassName();
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher activity " + launcher + " is not in the build; stopping after the Application's start.");
            return;
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (int hop = 0; hop < 5; hop++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println(activity.getClass().getSimpleName() + " started " + next.getComponent().getShortClassName());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.screenshot", "target/start-screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + activity.getClass().getName() + "; saved as " + png);
    }
}
