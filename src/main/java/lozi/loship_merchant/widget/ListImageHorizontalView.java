/*
 * A three-column GridLayout of square image tiles sized from the screen width. initColumns fixes
 * columnWidth once, at construction. Each addImage call with a non-empty URL builds one tile: a
 * FrameLayout of columnWidth holding a bordered RelativeLayout. That RelativeLayout centers an
 * ImageView, which ImageLoader loads with the given corner radius and placeholderRes.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import lozi.loship_merchant.R;

import unnamed.CurrencyFormatter;
import unnamed.NumberFormatUtils;
import unnamed.TextFormatUtils;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils2;
import unnamed.ScreenUtils;
import unnamed.DeviceUtils;

public final class ListImageHorizontalView extends GridLayout {
    public int placeholderRes;

    /**
     * The raw value 10 serves both as the dp input for horizontalSpacing and as the default
     * radius.
     */
    public final int defaultSpacing = 10;
    public final int horizontalSpacing;
    /**
     * paddingLeft and paddingBottom are 0 unless a caller assigns them; they pad the left and
     * bottom of each tile.
     */
    public int paddingLeft;
    public int paddingBottom;
    public final int itemSpacing = CurrencyFormatter.dpToPx(10);

    public int columnWidth;
    public final int borderWidth = CurrencyFormatter.dpToPx(1);

    public ListImageHorizontalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // horizontalSpacing must be set before initColumns, which adds it into the column width.
        horizontalSpacing = CurrencyFormatter.dpToPx(this.defaultSpacing);

        initColumns(context);
    }

    // Bit 2 of the mask means radius was not given and falls back to defaultSpacing.
    public static void addImageDefault(ListImageHorizontalView view, String imageUrl, int radius, int mask, Object marker) {
        view.addImage(imageUrl, (mask & 2) != 0 ? view.defaultSpacing : radius);
    }

    public final void initColumns(Context context) {
        setColumnCount(3);
        int screenWidth = DeviceUtils.getScreenWidth(context);
        // For example, a 1080 px screen with dpToPx(80) = 240 and horizontalSpacing 30 gives (1080
        // - 240 + 30) / 3 = 290 px per column.
        columnWidth = (screenWidth - CurrencyFormatter.dpToPx(80) + horizontalSpacing) / getColumnCount();
    }

    public final void addImage(@NotNull String imageUrl, int radius) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        // An empty URL adds nothing, so the grid holds tiles only for non-empty URLs.
        if (imageUrl.length() == 0) return;

        addView(createImageItem(imageUrl, radius));
    }

    public final View createImageItem(String imageUrl, int radius) {
        // Continuing the example with itemSpacing 30 and borderWidth 3, the bordered box is 260 px
        // and the image 257 px, inside a 290 px frame.
        int realSize = columnWidth - itemSpacing;
        int size = realSize - borderWidth;
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        imageView.setMaxWidth(size);
        imageView.setMaxHeight(size);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImageWithRadius(imageUrl, imageView, placeholderRes, radius);

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        ViewGroup.LayoutParams borderLayoutParams = new ViewGroup.LayoutParams(realSize, realSize);
        relativeLayout.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
        relativeLayout.setBackground(ResourceUtils2.getDrawable(R.drawable.bg_gray_eb_radius_10));
        relativeLayout.setLayoutParams(borderLayoutParams);
        relativeLayout.setGravity(Gravity.CENTER);
        relativeLayout.addView(imageView);

        FrameLayout frameLayout = new FrameLayout(getContext());
        ViewGroup.LayoutParams imageLayoutParams = new ViewGroup.LayoutParams(columnWidth, columnWidth);
        // The top itemSpacing and right horizontalSpacing separate each tile from the row above
        // and from the next column.
        frameLayout.setPadding(paddingLeft, itemSpacing, horizontalSpacing, paddingBottom);
        frameLayout.setLayoutParams(imageLayoutParams);
        frameLayout.addView(relativeLayout);
        return frameLayout;
    }
}
