/*
 * Reads the attributes of an XML AttributeSet and applies them to a GenericDraweeHierarchyBuilder.
 * inflateBuilder makes a builder from the context's resources and passes it to applyAttributes.
 * applyAttributes visits each attribute present and forwards drawables loaded by loadDrawable,
 * scale types decoded by getScaleType, and plain numbers to builder methods. Rounding attributes
 * go to the RoundingParams that getOrCreateRoundingParams supplies. The corner flags, padding and
 * radius are only gathered during the loop and combined with the layout direction afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import javax.annotation.Nullable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.generic.RoundingParams;

/**
 * A utility class that converts a given set of attributes into builder method calls on a
 * GenericDraweeHierarchyBuilder.
 */
public class HierarchyInflater {

    /**
     * Returns null when the attribute holds no resource reference, since getResourceId then yields
     * its default 0; otherwise it loads the drawable from the context's resources.
     */
    @Nullable
    public static Drawable loadDrawable(Context context, TypedArray gdhAttrs, int attrId) {
        int drawableId = gdhAttrs.getResourceId(attrId, 0);
        if (drawableId == 0) {
            return null;
        }
        Resources resources = context.getResources();
        return resources.getDrawable(drawableId);
    }

    /**
     * Creates a RoundingParams through builder.I only while builder.s() is null, then returns
     * builder.s(); each rounding attribute in applyAttributes goes through here.
     */
    public static RoundingParams getOrCreateRoundingParams(GenericDraweeHierarchyBuilder builder) {
        if (builder.s() == null) {
            builder.I(new RoundingParams());
        }
        return builder.s();
    }

    @Nullable
    public static ScalingUtils.ScaleType getScaleType(TypedArray gdhAttrs, int attrId) {
        int scaleTypeId = gdhAttrs.getInt(attrId, -2); // -2 = not set (default)
        // An explicit -1 yields null, and 0 through 8 pick one of nine ScaleType constants (for
        // example 3 gives d_2). Anything else, including the -2 default, reaches the throw.
        switch (scaleTypeId) {
            case -1:
                return null;
            case 0:
                return ScalingUtils.ScaleType.a;
            case 1:
                return ScalingUtils.ScaleType.b;
            case 2:
                return ScalingUtils.ScaleType.c_2;
            case 3:
                return ScalingUtils.ScaleType.d_2;
            case 4:
                return ScalingUtils.ScaleType.e_2;
            case 5:
                return ScalingUtils.ScaleType.f_2;
            case 6:
                return ScalingUtils.ScaleType.g_2;
            case 7:
                return ScalingUtils.ScaleType.h_2;
            case 8:
                return ScalingUtils.ScaleType.i_2;
        }
        throw new RuntimeException("XML attribute not specified!");
    }

    /**
     * Creates a builder from the context's resources and fills it from attrs. When
     * FrescoSystrace.d() is true, the work is bracketed by FrescoSystrace.a with this method's
     * label and FrescoSystrace.b.
     */
    public static GenericDraweeHierarchyBuilder inflateBuilder(Context context, @Nullable AttributeSet attrs) {
        if (FrescoSystrace.d()) {
            FrescoSystrace.a("GenericDraweeHierarchyBuilder#inflateBuilder");
        }
        Resources resources = context.getResources();
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(resources);
        applyAttributes(builder, context, attrs);
        if (FrescoSystrace.d()) {
            FrescoSystrace.b();
        }
        return builder;
    }

    /**
     * Applies every attribute present in attrs to builder and returns that same builder. Padding
     * and radius are applied only after the loop, because they need the corner flags and the
     * layout direction gathered first.
     */
    public static GenericDraweeHierarchyBuilder applyAttributes(GenericDraweeHierarchyBuilder builder, Context context, @Nullable AttributeSet attrs) {

        final int API = Build.VERSION.SDK_INT;

        // Corner flags start true, so a corner whose attribute is absent still counts toward
        // receiving padding.
        boolean topLeft = true;
        boolean topEnd = true;
        boolean topStart = true;

        boolean topRight = true;
        boolean bottomLeft = true;
        boolean bottomEnd = true;

        boolean bottomRight = true;
        boolean bottomStart = true;

        // Zero means unset; both values are used after the loop only when positive.
        int roundingBorderPadding = 0;
        int roundedCornersRadius = 0;

        // Which of the four radii passed to the rounding params get the padding, after the layout direction is applied
        boolean roundTopLeft;
        boolean roundTopRight;
        boolean roundBottomLeft;
        boolean roundBottomRight;

        if (attrs != null) {
            // DraweeStyleable.a is the attribute array; the other DraweeStyleable fields are
            // compared with getIndex results as indices into it.
            TypedArray gdhAttrs = context.obtainStyledAttributes(attrs, DraweeStyleable.a);
            try {

                // getIndexCount counts only attributes that carry a value, so the loop visits just
                // those and leaves the builder untouched for the rest.
                int nAttrs = gdhAttrs.getIndexCount();

                for (int i = 0; i < nAttrs; i++) {
                    int attr = gdhAttrs.getIndex(i);
                    if (attr == DraweeStyleable.b) {
                        builder.u(getScaleType(gdhAttrs, attr));
                    } else if (attr == DraweeStyleable.h) {
                        builder.B(loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == DraweeStyleable.j) {
                        builder.D(loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == DraweeStyleable.l) {
                        builder.E(loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == DraweeStyleable.d) {
                        int fadeDuration = gdhAttrs.getInt(attr, 0);
                        builder.x(fadeDuration);
                    } else if (attr == DraweeStyleable.D) {
                        float desiredAspectRatio = gdhAttrs.getFloat(attr, 0.0f);
                        builder.w(desiredAspectRatio);
                    } else if (attr == DraweeStyleable.i) {
                        builder.C(getScaleType(gdhAttrs, attr));
                    } else if (attr == DraweeStyleable.n) {
                        builder.G(loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == DraweeStyleable.o) {
                        builder.H(getScaleType(gdhAttrs, attr));
                    } else if (attr == DraweeStyleable.e) {
                        builder.y(loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == DraweeStyleable.f) {
                        builder.z(getScaleType(gdhAttrs, attr));
                    } else if (attr == DraweeStyleable.m) {
                        builder.F(getScaleType(gdhAttrs, attr));
                    } else if (attr == DraweeStyleable.k) {
                        // Kept in a local and used after the loop together with builder.n().
                        roundedCornersRadius = gdhAttrs.getInteger(attr, roundedCornersRadius);
                    } else if (attr == DraweeStyleable.c) {
                        builder.v(loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == DraweeStyleable.g) {
                        builder.A(loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == DraweeStyleable.p) {
                        getOrCreateRoundingParams(builder).p(gdhAttrs.getBoolean(attr, false));
                    } else if (attr == DraweeStyleable.z) {
                        // getDimensionPixelSize converts the dimension to whole pixels for the
                        // current display.
                        roundingBorderPadding = gdhAttrs.getDimensionPixelSize(attr, roundingBorderPadding);
                    } else if (attr == DraweeStyleable.v) {
                        bottomLeft = gdhAttrs.getBoolean(attr, bottomLeft);
                    } else if (attr == DraweeStyleable.w) {
                        bottomEnd = gdhAttrs.getBoolean(attr, bottomEnd);
                    } else if (attr == DraweeStyleable.r) {
                        topLeft = gdhAttrs.getBoolean(attr, topLeft);
                    } else if (attr == DraweeStyleable.s) {
                        topEnd = gdhAttrs.getBoolean(attr, topEnd);
                    } else if (attr == DraweeStyleable.x) {
                        bottomRight = gdhAttrs.getBoolean(attr, bottomRight);
                    } else if (attr == DraweeStyleable.u) {
                        topStart = gdhAttrs.getBoolean(attr, topStart);
                    } else if (attr == DraweeStyleable.t) {
                        topRight = gdhAttrs.getBoolean(attr, topRight);
                    } else if (attr == DraweeStyleable.q) {
                        bottomStart = gdhAttrs.getBoolean(attr, bottomStart);
                    } else if (attr == DraweeStyleable.y) {
                        getOrCreateRoundingParams(builder)
                                .n(gdhAttrs.getColor(attr, 0));
                    } else if (attr == DraweeStyleable.C) {
                        getOrCreateRoundingParams(builder)
                                .l(gdhAttrs.getDimensionPixelSize(attr, 0));
                    } else if (attr == DraweeStyleable.A) {
                        getOrCreateRoundingParams(builder)
                                .k(gdhAttrs.getColor(attr, 0));
                    } else if (attr == DraweeStyleable.B) {
                        getOrCreateRoundingParams(builder)
                                .o(gdhAttrs.getDimensionPixelSize(attr, 0));
                    }
                }
            } catch (Throwable t) {
                // Recycles the TypedArray before rethrowing, so a failure while reading does not
                // skip releasing it.
                gdhAttrs.recycle();
                if (API >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Configuration configuration = context.getResources().getConfiguration();
                    configuration.getLayoutDirection();
                }
                throw t;
            }
            // Release on the normal path; the array is not read after this point.
            gdhAttrs.recycle();
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL; older API levels and left-to-right
            // use the second mapping. Each of the four values passed to m gets padding only when
            // both of its flags are true. For example, XML that turns off only topStart clears
            // roundTopLeft in right-to-left but roundTopRight in left-to-right.
            if (API >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && context.getResources().getConfiguration().getLayoutDirection() == 1) {
                roundTopLeft = bottomLeft && topStart;
                roundTopRight = bottomEnd && bottomRight;
                roundBottomLeft = topEnd && topRight;
                roundBottomRight = topLeft && bottomStart;
            } else {
                roundTopLeft = bottomLeft && bottomRight;
                roundTopRight = bottomEnd && topStart;
                roundBottomLeft = topEnd && bottomStart;
                roundBottomRight = topLeft && topRight;
            }
        } else {
            // Without attrs, both the radius and the padding stay 0, so neither step below does
            // anything.
            roundTopLeft = roundTopRight = roundBottomLeft = roundBottomRight = true;
        }

        // Runs only when builder.n() is non-null and a positive integer came from
        // DraweeStyleable.k. builder.n() and that number go into an AutoRotateDrawable, which is
        // handed to builder.E.
        if (builder.n() != null && roundedCornersRadius > 0) {
            builder.E(new AutoRotateDrawable(builder.n(), roundedCornersRadius));
        }

        // Example: padding of 8 px in left-to-right with only topLeft false makes roundBottomRight
        // false, so m receives 8, 8, 8, 0.
        if (roundingBorderPadding > 0) {
            getOrCreateRoundingParams(builder).m(
                    roundTopLeft ? roundingBorderPadding : 0,
                    roundTopRight ? roundingBorderPadding : 0,
                    roundBottomLeft ? roundingBorderPadding : 0,
                    roundBottomRight ? roundingBorderPadding : 0);
        }

        return builder;
    }
}
