package unnamed;

import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResourceNameUtil {
    public static final ResourceNameUtil INSTANCE = new ResourceNameUtil();

    @NotNull
    public final String formatId(int resId2) {
        return "#" + Integer.toHexString(resId2);
    }
    public final int getPackageId(int resId2) {
        // The package id is the top byte of the id. Example: 0x7f010002 >>> 24 gives 0x7f, which
        // is 127.
        int i = 24;
        return resId2 >>> i & 255;
    }
    private ResourceNameUtil() {
        super();
    }
    @NotNull
    public static final String getResourceName(@Nullable Resources res, int resId2) throws Resources.NotFoundException {
        String packageName = "";
        if (res == null) {
            String str = INSTANCE.formatId(resId2);
            return str;
        }
        int packageId = INSTANCE.getPackageId(resId2);
        String separator = "";
        int i = 127;
        // The app's own package id is left out of the name
        if (packageId != i) {
            separator = ":";
            packageName = res.getResourcePackageName(resId2);
        }
        String typeName = res.getResourceTypeName(resId2);
        String entryName = res.getResourceEntryName(resId2);
        String str11 = "@";
        String str12 = "/";
        // The capacity only presizes the builder for "@", package, separator, type, "/" and entry.
        StringBuilder sb = new StringBuilder(packageName.length() + 1 + separator.length() + typeName.length() + 1 + entryName.length());
        String string = sb.append(str11).append(packageName).append(separator).append(typeName).append(str12).append(entryName).toString();
        return string;
    }
    @NotNull
    public static final String getResourceNameOrId(@Nullable Resources res, int resId2) {
        String resourceName;
        try {
            resourceName = ResourceNameUtil.getResourceName(res, resId2);
        } catch (Resources.NotFoundException e) {
            resourceName = INSTANCE.formatId(resId2);
        }
        return resourceName;
    }
}
