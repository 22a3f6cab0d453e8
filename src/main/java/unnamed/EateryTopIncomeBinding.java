/*
 * View binding for the view_eatery_top_income layout. inflate adds the layout's views straight
 * into the given parent and then binds against that parent, so the parent becomes the root. bind
 * looks up seven required views one by one. It either builds the binding from them or throws,
 * naming the first view it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.RoundCornerImageView;
import lozi.loship_merchant.widget.TextViewEx;
import androidx.viewbinding.ViewBinding;

public final class EateryTopIncomeBinding implements ViewBinding {
    public final View rootView;
    public final RoundCornerImageView ivEatery;
    public final TextViewEx tvIncomeValue;
    public final TextViewEx tvName;
    public final TextViewEx tvSuccessOrderValue;
    public final TextViewEx tvTop;

    public EateryTopIncomeBinding(View rootView, RoundCornerImageView ivEatery, TextViewEx tvIncome,
            TextViewEx tvIncomeValue, TextViewEx tvName, TextViewEx tvSuccessOrder, TextViewEx tvSuccessOrderValue,
            TextViewEx tvTop) {
        this.rootView = rootView;
        this.ivEatery = ivEatery;
        this.tvIncomeValue = tvIncomeValue;
        this.tvName = tvName;
        this.tvSuccessOrderValue = tvSuccessOrderValue;
        this.tvTop = tvTop;
    }

    public static EateryTopIncomeBinding bind(View view) {
        // id is set to each view's id just before that view is looked up, so when a lookup returns
        // null it still holds the missing view's id. If tv_name is absent, the exception names the
        // tv_name resource and the later views are never searched.
        int id = R.id.iv_eatery;
        RoundCornerImageView ivEatery = (RoundCornerImageView) view.findViewById(R.id.iv_eatery);
        if (ivEatery != null) {
            id = R.id.tv_income;
            TextViewEx tvIncome = (TextViewEx) view.findViewById(R.id.tv_income);
            if (tvIncome != null) {
                id = R.id.tv_income_value;
                TextViewEx tvIncomeValue = (TextViewEx) view.findViewById(R.id.tv_income_value);
                if (tvIncomeValue != null) {
                    id = R.id.tv_name;
                    TextViewEx tvName = (TextViewEx) view.findViewById(R.id.tv_name);
                    if (tvName != null) {
                        id = R.id.tv_success_order;
                        TextViewEx tvSuccessOrder = (TextViewEx) view.findViewById(R.id.tv_success_order);
                        if (tvSuccessOrder != null) {
                            id = R.id.tv_success_order_value;
                            TextViewEx tvSuccessOrderValue = (TextViewEx) view.findViewById(R.id.tv_success_order_value);
                            if (tvSuccessOrderValue != null) {
                                id = R.id.tv_top;
                                TextViewEx tvTop = (TextViewEx) view.findViewById(R.id.tv_top);
                                if (tvTop != null) {
                                    return new EateryTopIncomeBinding(view, ivEatery, tvIncome, tvIncomeValue, tvName,
                                            tvSuccessOrder, tvSuccessOrderValue, tvTop);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since every successful path returns above.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static EateryTopIncomeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is inflated into parent and bound from it, so a null parent is rejected up
        // front with a message naming it.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent.
        inflater.inflate(R.layout.view_eatery_top_income, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
