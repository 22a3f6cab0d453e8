/*
 * Holds typed references to a product specification block: a label and a value text for market
 * price, price, size and weight, plus three line views. bind looks up each child by ID in a fixed
 * order and builds the binding only when all eleven children are found. Otherwise it throws
 * NullPointerException naming the first missing ID. inflate attaches the layout to the parent and
 * then binds the parent, so the parent itself becomes the root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import androidx.viewbinding.ViewBinding;

public final class ProductSpecificationsBinding implements ViewBinding {
    /**
     * The view given to bind; after inflate this is the parent group rather than a view from the
     * layout.
     */
    public final View rootView;

    public final View lineFirst;

    public final View lineSecond;

    public final View lineThird;

    public final TextViewEx tvMarketPrice;

    public final TextViewEx tvMarketPriceValue;

    public final TextViewEx tvPrice;

    public final TextViewEx tvPriceValue;

    public final TextViewEx tvSize;

    public final TextViewEx tvSizeValue;

    public final TextViewEx tvWeight;

    public final TextViewEx tvWeightValue;

    /**
     * Parameters put the text views first and the three lines last, unlike the field order; bind
     * passes them in this parameter order.
     */
    public ProductSpecificationsBinding(View rootView, TextViewEx tvMarketPrice, TextViewEx tvMarketPriceValue,
            TextViewEx tvPrice, TextViewEx tvPriceValue, TextViewEx tvSize, TextViewEx tvSizeValue,
            TextViewEx tvWeight, TextViewEx tvWeightValue, View lineFirst, View lineSecond, View lineThird) {
        this.rootView = rootView;
        this.tvMarketPrice = tvMarketPrice;
        this.tvMarketPriceValue = tvMarketPriceValue;
        this.tvPrice = tvPrice;
        this.tvPriceValue = tvPriceValue;
        this.tvSize = tvSize;
        this.tvSizeValue = tvSizeValue;
        this.tvWeight = tvWeight;
        this.tvWeightValue = tvWeightValue;
        this.lineFirst = lineFirst;
        this.lineSecond = lineSecond;
        this.lineThird = lineThird;
    }

    public static ProductSpecificationsBinding bind(View view) {
        // Keeps the ID of the latest lookup, so when one fails the exception can name that view.
        int id;
        id = R.id.tv_market_price;
        // Each lookup searches the whole tree under view; a null at any step skips all later
        // lookups and falls through to the throw below.
        TextViewEx tvMarketPrice = (TextViewEx) view.findViewById(id);
        if (tvMarketPrice != null) {
            id = R.id.tv_market_price_value;
            TextViewEx tvMarketPriceValue = (TextViewEx) view.findViewById(id);
            if (tvMarketPriceValue != null) {
                id = R.id.tv_price;
                TextViewEx tvPrice = (TextViewEx) view.findViewById(id);
                if (tvPrice != null) {
                    id = R.id.tv_price_value;
                    TextViewEx tvPriceValue = (TextViewEx) view.findViewById(id);
                    if (tvPriceValue != null) {
                        id = R.id.tv_size;
                        TextViewEx tvSize = (TextViewEx) view.findViewById(id);
                        if (tvSize != null) {
                            id = R.id.tv_size_value;
                            TextViewEx tvSizeValue = (TextViewEx) view.findViewById(id);
                            if (tvSizeValue != null) {
                                id = R.id.tv_weight;
                                TextViewEx tvWeight = (TextViewEx) view.findViewById(id);
                                if (tvWeight != null) {
                                    id = R.id.tv_weight_value;
                                    TextViewEx tvWeightValue = (TextViewEx) view.findViewById(id);
                                    if (tvWeightValue != null) {
                                        id = R.id.view_line_first;
                                        View lineFirst = view.findViewById(id);
                                        if (lineFirst != null) {
                                            id = R.id.view_line_second;
                                            View lineSecond = view.findViewById(id);
                                            if (lineSecond != null) {
                                                id = R.id.view_line_third;
                                                View lineThird = view.findViewById(id);
                                                if (lineThird != null) {
                                                    return new ProductSpecificationsBinding(view, tvMarketPrice,
                                                                tvMarketPriceValue, tvPrice, tvPriceValue, tvSize,
                                                                tvSizeValue, tvWeight, tvWeightValue, lineFirst,
                                                                lineSecond, lineThird);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; id still holds that view's ID, which is
        // turned into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ProductSpecificationsBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Inflating with a non-null parent attaches the layout to it, so a null parent is rejected
        // before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.widget_product_specifications_view, parent);
        // Lookups run over the whole parent, not just over the views that were just inflated.
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
