/*
 * Shows one dish as an image and a name. The constructor inflates the layout and adds it as its
 * only child. bindDish looks its views up by id on each call, so the same view can be bound to
 * another dish.
 */
package lozi.loship_merchant.widget.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.widget.TextViewEx;

import unnamed.ImageLoader;
import unnamed.ResourceIds5;
import kotlin.jvm.internal.Intrinsics;

public final class AdsDishView extends FrameLayout {
    public AdsDishView(Context context) {
        super(context);

        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated with attachToRoot false and then added on the next line.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_ads_dish_view, this, false);
        addView(view);
    }

    public final void bindDish(DishModel dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");

        // The image reference from the dish is loaded into imgDish through ImageLoader.
        ImageLoader.loadImage(dish.getImage(), (ImageView) this.findViewById(R.id.imgDish));

        TextViewEx textViewEx = (TextViewEx) this.findViewById(R.id.tvDishName);
        String name = dish.getName();
        textViewEx.setText(name);
    }
}
