/*
 * Creates Typefaces with the Font and FontFamily builders from API 29: from one font resource,
 * from a set of resource font entries, or from font-provider results opened through the
 * ContentResolver. The multi-font paths add each font that loads to one family, skip entries that
 * fail with IOException, and return null when none loaded or any other Exception occurs. In the
 * style int i, bit 1 picks weight 700 over 400 and bit 2 picks italic slant. findBestFont and
 * createFromInputStream always throw.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class TypefaceCreatorApi29 extends TypefaceCreatorBase {
    @Override
    public FontProviderResult.FontResultEntry findBestFont(FontProviderResult.FontResultEntry[] fontResultEntryArr, int i) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromResourceFile(Context context, Resources resources, int i, String str, int i2) {
        try {
            Font build = new Font.Builder(resources, i).build();
            // The fallback style is the loaded font's own style; any failure returns null.
            return new Typeface.CustomFallbackBuilder(new FontFamily.Builder(build).build()).setStyle(build.getStyle()).build();
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public Typeface createFromFontInfo(Context context, FontInfoSet.FontArguments fontArguments, Resources resources, int i) {
        try {
            FontInfoSet.FontEntry[] entries = fontArguments.getEntries();
            FontFamily.Builder builder = null;
            for (FontInfoSet.FontEntry fontEntry : entries) {
                try {
                    // Weight, italic flag, collection index and variation settings come from the
                    // entry; an entry that fails with IOException is skipped.
                    Font build = new Font.Builder(resources, fontEntry.getResourceId()).setWeight(fontEntry.getWeight()).setSlant(fontEntry.isItalic() ? 1 : 0).setTtcIndex(fontEntry.getTtcIndex()).setFontVariationSettings(fontEntry.getVariationSettings()).build();
                    // The first font that loads starts the family; later ones are added to it.
                    if (builder == null) {
                        builder = new FontFamily.Builder(build);
                    } else {
                        builder.addFont(build);
                    }
                } catch (IOException unused) {
                }
            }
            // Null when every entry failed or the entry list was empty.
            if (builder == null) {
                return null;
            }
            // Example: i = 3 gives FontStyle(700, 1), bold italic; i = 0 gives FontStyle(400, 0).
            return new Typeface.CustomFallbackBuilder(builder.build()).setStyle(new FontStyle(((i & 1) != 0 ? 700 : 400) + 0, (i & 2) == 0 ? 0 : 1)).build();
        } catch (Exception unused2) {
            return null;
        }
    }

    @Override
    public Typeface createFromFontFamilyFiles(Context context, CancellationSignal cancellationSignal, FontProviderResult.FontResultEntry[] fontResultEntryArr, int i) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (FontProviderResult.FontResultEntry fontResultEntry : fontResultEntryArr) {
                try {
                    // Opened read-only; the cancellation signal can cancel the open.
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontResultEntry.getUri(), "r", cancellationSignal);
                    // A null descriptor skips the entry.
                    if (openFileDescriptor == null) {
                        if (openFileDescriptor != null) {
                            openFileDescriptor.close();
                        }
                    } else {
                        try {
                            Font build = new Font.Builder(openFileDescriptor).setWeight(fontResultEntry.getWeight()).setSlant(fontResultEntry.isItalic() ? 1 : 0).setTtcIndex(fontResultEntry.getTtcIndex()).build();
                            if (builder == null) {
                                builder = new FontFamily.Builder(build);
                            } else {
                                builder.addFont(build);
                            }
                        } catch (Throwable th) {
                            // On failure the descriptor is closed, a close error is attached as
                            // suppressed, and the original is rethrown: IOException skips the
                            // entry, and another Exception makes the method return null.
                            if (openFileDescriptor != null) {
                                try {
                                    openFileDescriptor.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        // The descriptor is also closed after each successfully built font.
                        if (openFileDescriptor != null) {
                            openFileDescriptor.close();
                        }
                    }
                } catch (IOException unused) {
                }
            }
            if (builder == null) {
                return null;
            }
            // Same style mapping as createFromFontInfo.
            return new Typeface.CustomFallbackBuilder(builder.build()).setStyle(new FontStyle(((i & 1) != 0 ? 700 : 400) + 0, (i & 2) == 0 ? 0 : 1)).build();
        } catch (Exception unused2) {
            return null;
        }
    }
}
