/*
 * Turns a resource id into a readable name such as "@type/entry", or "@pkg:type/entry" for ids
 * outside the app's own package. It falls back to a hex id when there are no Resources or the
 * lookup fails.
 */
package unnamed;

import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResourceNameUtil {
    public static final ResourceNameUtil INSTANCE = new ResourceNameUtil();

    @NotNull
    public final String formatId(int resId) {
        // For example, 0x7f010002 becomes "#7f010002".
        return "#" + Integer.toHexString(resId);
    }
    public final int getPackageId(int resId) {
        // The package id is the top byte of the id; for 0x7f010002, shifting right by 24 and
        // masking with 255 gives 0x7f, which is 127.
        return resId >>> 24 & 255;
    }
    private ResourceNameUtil() {
        super();
    }
    @NotNull
    public static final String getResourceName(@Nullable Resources res, int resId) throws Resources.NotFoundException {
        String packageName = "";
        if (res == null) {
            return INSTANCE.formatId(resId);
        }
        int packageId = INSTANCE.getPackageId(resId);
        String separator = "";
        // The app's own package id is left out of the name
        if (packageId != 127) {
            separator = ":";
            packageName = res.getResourcePackageName(resId);
        }
        String typeName = res.getResourceTypeName(resId);
        String entryName = res.getResourceEntryName(resId);
        // The capacity counts each part, plus one each for "@" and "/".
        StringBuilder sb = new StringBuilder(packageName.length() + 1 + separator.length() + typeName.length() + 1 + entryName.length());
        return sb.append("@").append(packageName).append(separator).append(typeName).append("/").append(entryName).toString();
    }
    @NotNull
    public static final String getResourceNameOrId(@Nullable Resources res, int resId) {
        String resourceName;
        try {
            resourceName = ResourceNameUtil.getResourceName(res, resId);
        } catch (Resources.NotFoundException e) {
            resourceName = INSTANCE.formatId(resId);
        }
        return resourceName;
    }
}
