package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the customer app (package lozi.loship_user): its launcher, a link, an eatery page by id,
 * username or slug, or its store page. A URL without a scheme is a path of the customer web site;
 * a deep link without one is an eatery's slug (what the start screen hands on from a push).
 * Each call starts an activity from any context, so each intent runs in a new task.
 */
public final class LoshipLauncher {
    public static final String PACKAGE = "lozi.loship_user";
    public static final String APP_SCHEME = "loship://";
    public static final String WEB = "https://loship.example/";
    public static final String STORE = "https://play.google.com/store/apps/details?id=" + PACKAGE;

    private LoshipLauncher() {
    }

    public static void launchApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(PACKAGE);
        if (intent == null) {
            openStore(context);
            return;
        }
        start(context, intent);
    }

    public static void openStore(Context context) {
        view(context, STORE, null);
    }

    public static void openUrl(Context context, String url) {
        view(context, Uri.parse(url).getScheme() == null ? WEB + url : url, null);
    }

    public static void openDeepLink(Context context, String deepLink) {
        view(context, Uri.parse(deepLink).getScheme() == null ? APP_SCHEME + "b/" + deepLink : deepLink, PACKAGE);
    }

    public static void openById(Context context, int eateryId) {
        view(context, APP_SCHEME + "eateries/" + eateryId, PACKAGE);
    }

    /** Opens the customer app's ad section with this id. */
    public static void openReturnById(Context context, int sectionId) {
        view(context, APP_SCHEME + "sections/" + sectionId, PACKAGE);
    }

    public static void openByUsername(Context context, String username) {
        view(context, APP_SCHEME + username, PACKAGE);
    }

    public static void openBySlug(Context context, String slug) {
        view(context, APP_SCHEME + "b/" + slug, PACKAGE);
    }

    public static void openUserPageInApp(Context context, String username) {
        openByUsername(context, username);
    }

    public static void openSlugPage(Context context, String slug) {
        view(context, WEB + "b/" + slug, null);
    }

    /** The eatery's page on the web site, for when the app is missing or has no better link. */
    public static void openUserPage(Context context, String username) {
        view(context, WEB + username, null);
    }

    public static void openFallback(Context context, String username) {
        openUserPage(context, username == null ? "" : username);
    }

    private static void view(Context context, String link, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (pkg != null) {
            intent.setPackage(pkg);
        }
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
