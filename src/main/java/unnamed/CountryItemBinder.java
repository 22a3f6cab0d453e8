/*
 * Binds one CountryModel into a list row. Glide loads the flag image with rounded corners, and the
 * row shows the name, a "+code" dial string and an optional chevron. The binder is its own click
 * listener, set on the row container during binding. onClick passes the country to the
 * CountrySelectListener only for the container id and only when both country and listener are
 * non-null.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.ship.model.phone.CountryModel;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class CountryItemBinder extends RecyclerItemBinder<ItemViewHolder3> implements View.OnClickListener {


    public CountryModel country;
    public boolean showIndicator;
    public CountrySelectListener listener;

    public CountryItemBinder(CountryModel country, boolean showIndicator, CountrySelectListener listener) {
        this.country = country;
        this.showIndicator = showIndicator;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null parent, the root view's layout params from the XML are not applied.
        return new ItemViewHolder3(LayoutInflater.from(context).inflate(R.layout.item_country, null));
    }

    @Override
    public void bindViewHolder(ItemViewHolder3 holder) {
        // A null country leaves the holder as it was, including any text and click listener from
        // an earlier binding of the same recycled holder.
        if (country == null) return;

        // The radius is in dp and is converted with the display density, so 5 dp becomes 10 px at
        // density 2.
        int roundedCorners = 5;
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dpToPx(roundedCorners)));
        Glide.with(holder.icon.getContext())
                .load(country.getImage())
                .apply(options)
                .into(holder.icon);

        // An empty name or code skips setting that view, so it keeps whatever text it held before.
        if (!TextUtils.isEmpty(country.getName())) {
            holder.title.setText(country.getName());
        }

        if (!TextUtils.isEmpty(country.getCountryCode())) {
            // A code of "84" is shown as "+84".
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("+");
            builder.append(country.getCountryCode());
            holder.subtitle.setText(builder);
        }

        if (showIndicator) {
            holder.chevron.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the chevron's space from the layout, unlike INVISIBLE.
            holder.chevron.setVisibility(View.GONE);
        }

        holder.container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is attached only to the container, but the id check means other views that
        // reuse this binder as a listener are ignored.
        if (v.getId() == R.id.country_container) {
            if (country != null) {
                if (listener != null) {
                    listener.onCountrySelected(country);
                }
            }
        }
    }
}
