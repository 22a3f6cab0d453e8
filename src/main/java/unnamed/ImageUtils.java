/*
 * Loads image files into memory-bounded, upright bitmaps, saves bitmaps as JPEGs into the shared
 * pictures collection, and crops a rotated bitmap to the part that is visible on screen. The
 * static Maybe factories wrap instance methods reached through INSTANCE, so their work runs when
 * the Maybe is subscribed, on the subscriber's thread. Loading takes these steps in order: decode
 * the bounds, pick a sample size from them, decode again, read the EXIF orientation tag, then copy
 * the bitmap through a rotation matrix. Cropping maps the overlap of two screen rectangles into
 * bitmap pixels after rotating. Load failures are returned as null bitmaps, which the wrappers
 * turn into errors.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import io.reactivex.Maybe;
import kotlin.Pair;

public final class ImageUtils {
    /**
     * Single shared instance through which the static factories call the instance loaders and the
     * cropper.
     */
    public static final ImageUtils INSTANCE = new ImageUtils();

    public static final Maybe<Bitmap> createBitmapFromPath(String path, int reqWith, int reqHeight) {
        return Maybe.create(it -> {
            // A null path is reported as an error and the emitter returns at once, so loading
            // never runs.
            if (path == null) {
                it.onError(new NullPointerException());
                return;
            }
            final Bitmap bitmap = INSTANCE.loadRotatedBitmap(path, reqWith, reqHeight);
            // A null bitmap from a missing file, empty path, failed decode or lack of memory
            // becomes an error, so this Maybe never completes empty.
            if (bitmap == null) {
                it.onError(new NullPointerException());
            }
            if (bitmap != null) {
                it.onSuccess(bitmap);
            }
        });
    }

    public static final Maybe<Bitmap> createBitmapFromUri(Uri path, int reqWith, int reqHeight, boolean isResizeAgain) {
        return Maybe.create(it -> {
            if (path == null) {
                it.onError(new NullPointerException());
                return;
            }
            // When isResizeAgain is false, reqWith and reqHeight are ignored and the image is
            // decoded at full size.
            final Bitmap bitmap = INSTANCE.loadRotatedBitmapFromUri(path, reqWith, reqHeight, isResizeAgain);
            if (bitmap == null) {
                it.onError(new NullPointerException());
            }
            if (bitmap != null) {
                it.onSuccess(bitmap);
            }
        });
    }

    public static final Maybe<File> saveBitmapToGallery(Bitmap source) {
        return Maybe.create(it -> {
            if (source == null) {
                it.onError(new NullPointerException());
                return;
            }
            Context context = ResourceUtils2.getContext();
            ContentResolver contentResolver = context.getContentResolver();
            Uri uriMediaStore;
            // From Android 10 the primary external volume is addressed explicitly and
            // RELATIVE_PATH puts the file under Pictures/StoreImages; older versions use the
            // legacy external images URI without that column.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uriMediaStore = MediaStore.Images.Media.getContentUri(
                        MediaStore.VOLUME_EXTERNAL_PRIMARY
                );
            } else {
                uriMediaStore = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            if (contentResolver != null) {
                ContentValues imageContentValue = new ContentValues();
                // The name is the current time in milliseconds plus .jpg, so two saves collide
                // only within the same millisecond.
                imageContentValue.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                imageContentValue.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    imageContentValue.put(MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES
                                    + File.separator + "StoreImages");
                }
                // insert creates the media row first; if it returns null, or the resolver is null,
                // nothing is written and the Maybe completes empty through onComplete.
                Uri imageUri = contentResolver.insert(uriMediaStore, imageContentValue);
                if (imageUri != null) {
                    // try-with-resources closes the stream even if compress throws; quality 100 is
                    // the JPEG maximum.
                    try (OutputStream fos = contentResolver.openOutputStream(imageUri)) {
                        source.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    }
                    Context context1 = ResourceUtils2.getContext();
                    // The File is built from the path UriPathUtils resolves for the new content
                    // URI; after onSuccess the Maybe ignores the later onComplete.
                    String realPath = UriPathUtils.getRealPath(imageUri, context1);
                    it.onSuccess(new File(realPath));
                }
            }
            it.onComplete();
        });
    }

    public static final Maybe<Pair<Bitmap, Bitmap>> makeImageDetail(
            Bitmap bitmap, RectF screenRect, RectF displayRect, float rotate) {
        // The crop runs inside create, on the subscribing thread; the pair holds the untouched
        // source first and the cropped result second.
        return Maybe.create(it -> it.onSuccess(new Pair<>(bitmap, INSTANCE.cropAndRotate(bitmap, screenRect, displayRect, rotate))));
    }

    // A requested size of 0 falls back to 1200
    public final int calculateInSampleSize(BitmapFactory.Options options, int reqWith, int reqHeight) {
        // Each source dimension is divided by its target with integer division, and the larger
        // ratio is kept. Example: a 4000x3000 image with no size requested gives max(4000/1200,
        // 3000/1200) = max(3, 2) = 3. A source smaller than the target yields 0, which
        // BitmapFactory treats as 1, so no subsampling happens.
        final int h = options.outHeight;
        int w = reqWith;
        if (w == 0) {
            w = 1200;
        }
        int hScale = reqHeight == 0 ? 1200 : reqHeight;
        return Math.max(options.outWidth / w, h / hScale);
    }

    public final Bitmap loadRotatedBitmap(String filePath, int reqWidth, int reqHeight) {
        // A null or empty path, or a missing file, returns null before any decoding.
        boolean hasPath = filePath == null ? false : (filePath.length() > 0);
        if (hasPath) {
            final File file = new File(filePath);
            if (file.exists()) {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass decodes only the header, which fills outWidth and outHeight
                // without allocating pixels; the sample size must be set between the two passes.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                options.inJustDecodeBounds = false;
                options.inPurgeable = true;

                try {
                    // The second pass allocates the subsampled bitmap. If the file cannot be
                    // decoded it is null, bitmap.getWidth below then throws NullPointerException,
                    // and that catch returns the null.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    try {
                        Matrix matrix = new Matrix();
                        Uri uriFile = Uri.fromFile(file);
                        InputStream input = ResourceUtils2.getContext().getContentResolver().openInputStream(uriFile);
                        ExifInterface exif = null;
                        try {
                            // Above Android 6.0 the tags are read from a stream opened through the
                            // content resolver for the file URI; older versions use the path
                            // constructor. The finally block closes the stream once the tags are
                            // parsed.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                exif = new ExifInterface(input);
                            }else{
                                exif = new ExifInterface(filePath);
                            }
                        } finally {
                            if (input != null) {
                                input.close();
                            }
                        }
                        // A missing tag defaults to normal. Only 180, 90 and 270 rotate; any other value
                        // leaves the matrix as identity, so the copy below is unrotated.
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_180 :
                                matrix.postRotate(180.0F);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_90 :
                                matrix.postRotate(90.0F);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270 :
                                matrix.postRotate(270.0F);
                        }

                        // With filter true, createBitmap copies the pixels through the matrix; for
                        // 90 or 270 the result's width and height are swapped.
                        return Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                matrix,
                                true
                        );
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        return bitmap;
                    } catch (IOException e) {
                        // If EXIF cannot be read, for example when the stream cannot be opened,
                        // the decoded but unrotated bitmap is returned.
                        e.printStackTrace();
                        return bitmap;
                    } catch (IllegalArgumentException e) {
                        // An IllegalArgumentException gives null rather than the unrotated bitmap.
                        return null;
                    }
                } catch (OutOfMemoryError e) {
                    // Running out of memory while decoding or copying returns null, which the
                    // Maybe wrappers report as an error.
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }


    public final Bitmap loadRotatedBitmapFromUri(Uri imageUri, int reqWidth, int reqHeight, boolean isResizeAgain) {
        // The URI is first resolved to a file path through UriPathUtils; if it cannot be resolved,
        // or the file is missing, the method returns null. The remaining steps mirror
        // loadRotatedBitmap.
        String filePath = UriPathUtils.getRealPath(imageUri, ResourceUtils2.getContext());
        if (filePath == null) {
            return null;
        } else {
            File file = new File(filePath);
            if (file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                // Without isResizeAgain, inSampleSize keeps its default and the full-resolution
                // image is decoded.
                if (isResizeAgain) {
                    options.inSampleSize = this.calculateInSampleSize(options, reqWidth, reqHeight);
                }

                options.inJustDecodeBounds = false;
                options.inPurgeable = true;

                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    try {
                        Matrix matrix = new Matrix();
                        Uri uriFile = Uri.fromFile(file);
                        InputStream input = ResourceUtils2.getContext().getContentResolver().openInputStream(uriFile);
                        ExifInterface exif = null;
                        try {
                            // Above Android 6.0 the tags come from a content-resolver stream;
                            // older versions read them from the file's absolute path.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                exif = new ExifInterface(input);
                            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                                exif = new ExifInterface(file);
                            }else{
                                exif = new ExifInterface(file.getAbsolutePath());
                            }
                        } finally {
                            if (input != null) {
                                input.close();
                            }
                        }
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_180 :
                                matrix.postRotate(180.0F);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_90 :
                                matrix.postRotate(90.0F);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270 :
                                matrix.postRotate(270.0F);
                        }

                        return Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                matrix,
                                true
                        );
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        return bitmap;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return bitmap;
                    } catch (IllegalArgumentException e) {
                        // Unlike loadRotatedBitmap, the IllegalArgumentException is logged before
                        // null is returned.
                        e.printStackTrace();
                        return null;
                    }
                } catch (OutOfMemoryError e) {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    public final Bitmap cropAndRotate(Bitmap bitmap, RectF screenRect, RectF displayRect, float rotate) {
        // The intersection of the screen and display rectangles is the visible part of the image,
        // in screen coordinates. If they do not overlap, its width or height is zero or negative
        // and no crop is made.
        RectF overlapRect = new RectF(
                Math.max(screenRect.left, displayRect.left),
                Math.max(screenRect.top, displayRect.top),
                Math.min(screenRect.right, displayRect.right),
                Math.min(screenRect.bottom, displayRect.bottom)
        );
        float scaleX;
        // scaleX converts screen units to bitmap pixels. When rotate is a multiple of 180, the
        // bitmap's width spans displayRect's width; otherwise its height does. Example: a
        // 2000x1000 bitmap shown 500 wide gives 2000/500 = 4 at rotate 0 and 1000/500 = 2 at
        // rotate 90. The same factor is used for both axes.
        if (rotate % (float) 180 == 0.0F) {
            scaleX = (float) bitmap.getWidth() * 1.0F / displayRect.width();
        } else {
            scaleX = (float) bitmap.getHeight() * 1.0F / displayRect.width();
        }

        Bitmap rotatedBitmap = bitmap;
        Matrix matrix = new Matrix();
        // The rotation is about the centre, using integer-halved coordinates; createBitmap sizes
        // the result to the rotated bounds, so at 90 degrees a 2000x1000 bitmap becomes 1000x2000.
        // A rotate of 0 skips the copy and keeps the original instance.
        matrix.postRotate(rotate, (float) (rotatedBitmap.getWidth() / 2), (float) (rotatedBitmap.getHeight() / 2));
        if (rotate != 0.0F) {
            Bitmap rotated = Bitmap.createBitmap(
                    rotatedBitmap,
                    0,
                    0,
                    rotatedBitmap.getWidth(),
                    rotatedBitmap.getHeight(),
                    matrix,
                    true
            );
            rotatedBitmap = rotated;
        }

        // Offsets are measured from displayRect's top-left corner, so they are positions within
        // the displayed image, then scaled and truncated to ints. Example: displayRect left 100
        // and overlap left 150 at scale 4 give realL = 200.
        int realL = (int) ((overlapRect.left - displayRect.left) * scaleX);
        int realT = (int) ((overlapRect.top - displayRect.top) * scaleX);
        int realW = (int) (overlapRect.width() * scaleX);
        int realH = (int) (overlapRect.height() * scaleX);
        int right = realL + realW;
        int bottom = realT + realH;
        Rect cropRect = new Rect(realL, realT, right, bottom);
        Rect bitmapRect = new Rect(0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight());
        byte outOfBounds;
        // The crop is made only when it has a positive size and lies fully inside the rotated
        // bitmap; otherwise the rotated or original bitmap is returned uncropped instead of
        // throwing.
        if (realW > 0 && realH > 0 && bitmapRect.contains(cropRect)) {
            outOfBounds = 0;
        } else {
            outOfBounds = 1;
        }

        if (outOfBounds == 0) {
            rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, realL, realT, realW, realH);
        }

        return rotatedBitmap;
    }

    public static final Maybe<Pair<Bitmap, Bitmap>> cropRotateAsync(
            Bitmap bitmap, RectF screenRect, RectF displayRect, float rotate) {
        // Returns the same Maybe as makeImageDetail and adds no scheduler of its own, so threading
        // is chosen by the subscriber.
        return makeImageDetail(bitmap, screenRect, displayRect, rotate);
    }

    /** Shows the bitmap cut to a circle (an avatar). */
    public static final void setRoundedBitmap(Bitmap bitmap, android.widget.ImageView imageView) {
        androidx.core.graphics.drawable.RoundedBitmapDrawable drawable =
                androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
        drawable.setCircular(true);
        imageView.setImageDrawable(drawable);
    }
}
