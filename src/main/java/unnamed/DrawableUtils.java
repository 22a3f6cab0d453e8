package unnamed;

import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

/** Utility methods to help with drawable operations. */
public class DrawableUtils {

  // Копирует стейт между двумя Drawable. Copies the state of one drawable to another.
  public static void copyDrawableState(
      @Nullable Drawable destinationDrawable,
      @Nullable Drawable sourceDrawable) {
    // Also returns when both arguments are the same instance, since copying a drawable's state
    // onto itself changes nothing.
    if (sourceDrawable == null
        || destinationDrawable == null
        || destinationDrawable == sourceDrawable) {
      return;
    }

    destinationDrawable.setBounds(sourceDrawable.getBounds());
    destinationDrawable.setChangingConfigurations(sourceDrawable.getChangingConfigurations());
    destinationDrawable.setLevel(sourceDrawable.getLevel());
    // Passing false for restart updates visibility without restarting any animation.
    destinationDrawable.setVisible(sourceDrawable.isVisible(), false);
    destinationDrawable.setState(sourceDrawable.getState());
  }

  // Функция подключения/отключения каллбека к драбаблу
  // Attach or detach a callback and drawable owner from a drawable.
  public static void attachCallback(
      @Nullable Drawable drawable,
      @Nullable Drawable.Callback callback,
      @Nullable DrawableOwner owner) {
    if (drawable != null) {
      drawable.setCallback(callback);

      // A null owner is passed through unchanged, so calling with nulls detaches both callback and
      // owner.
      if (drawable instanceof OwnerDrawable) {
        ((OwnerDrawable) drawable).setOwner(owner);
      }
    }
  }

  public static void applyDrawableListener(
      @Nullable Drawable drawable,
      @Nullable DrawableListener listener) {
    if (drawable != null && listener != null) {
      listener.apply(drawable);
    }
  }

  public static int getOpacityCode(int color) {
    // The unsigned shift keeps alpha in 0..255 even when the int is negative; 0x80FF0000 gives
    // 128, which is TRANSLUCENT.
    int colorAlpha = color >>> 24;
    if (colorAlpha == 255) {
      return PixelFormat.OPAQUE;
    } else if (colorAlpha == 0) {
      return PixelFormat.TRANSPARENT;
    } else {
      return PixelFormat.TRANSLUCENT;
    }
  }

  // Multiplies the alpha channel of the color by alpha (0..255), keeping the RGB part.
  public static int modulateAlpha(int color, int alpha) {
    if (alpha == 255) {
      return color;
    } else if (alpha == 0) {
      return color & 0x00FFFFFF;
    } else {
      // Example: alpha 128 becomes 129. A color alpha of 255 gives (255 * 129) >> 8 = 128. Values
      // outside 0..255 are not checked.
      alpha += (alpha >> 7); // make it 0..256, rather than 0..255
      int colorAlpha = ((color >>> 24) * alpha) >> 8;
      return (colorAlpha << 24) | (color & 0x00FFFFFF);
    }
  }
}
