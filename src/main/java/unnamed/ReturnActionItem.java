/*
 * List item for a return request whose single button calls back with that request.
 * createViewHolder inflates the return-action layout without a parent and wraps it in a
 * ReturnActionViewHolder. bindViewHolder attaches a click handler to that holder's action button,
 * which passes the stored request to the callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.models.returns.RequestReturnModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReturnActionItem extends AdapterItem<ReturnActionViewHolder>
{
    public final RequestReturnModel request;
    public final Function1<RequestReturnModel, Unit> onClickButton;


    /**
     * The callback may take any supertype of RequestReturnModel; such a function also accepts a
     * RequestReturnModel, so invoking the narrowed callback with the request works.
     */
    public ReturnActionItem(final RequestReturnModel request, final Function1<? super RequestReturnModel, Unit> onClickButtonReturn)
    {
        super();

        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(onClickButtonReturn, "onClickButtonReturn");
        this.request = request;
        this.onClickButton = (Function1<RequestReturnModel, Unit>) onClickButtonReturn;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull final Context context)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null parent means the layout root's own layout params are not applied during
        // inflation.
        View view = LayoutInflater.from(context).inflate(lozi.loship_merchant.R.layout.item_return_order_action, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_return_order_action, null)");
        return new ReturnActionViewHolder(view);
    }

    @Override
    public void bindViewHolder(@NonNull final ReturnActionViewHolder viewHolder)
    {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // The handler captures this item's request and callback, and invoke returns Unit as a
        // Kotlin function requires.
        ViewUtils.setOnClick(viewHolder.getActionButton(), new Function0<Unit>()
        {
            @Override
            public Unit invoke()
            {
                this.performClick();
                return Unit.INSTANCE;
            }

            public final void performClick()
            {
                onClickButton.invoke(request);
            }
        });

    }
}
