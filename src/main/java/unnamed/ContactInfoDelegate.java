/*
 * Adapter item that shows three contact rows (hotline, email and a social page) and routes taps on
 * them to the order-detail listener. Each row is a localized label followed by a value in one text
 * colour. bindViewHolder builds the texts and registers this delegate as the click listener for
 * all three views, and onClick tells the rows apart by view id.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class ContactInfoDelegate extends AdapterItem<ContactViewHolder> implements View.OnClickListener {
    /**
     * May be null, in which case onClick ignores taps.
     */
    public OrderDetailListener contactListener;

    public ContactInfoDelegate(OrderDetailListener contactListener) {
        this.contactListener = contactListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.info_contact_loship_layout, null);
        return new ContactViewHolder(view);
    }

    @Override
    public void bindViewHolder(ContactViewHolder viewHolder) {
        // Each row is built the same way: the label text, then the value appended through
        // SpanBuilder with a %s format, the black_33 colour and default alignment, then apply()
        // before the spannable is set on the view.
        SpannableStringBuilder hotLineStr = new SpannableStringBuilder(ResourceUtils2.getString(R.string.hot_line));
        SpanBuilder spanBuilder = SpanBuilder.create(hotLineStr);
        spanBuilder.append("%s", ResourceUtils2.getString(R.string.hot_line_lozi));
        spanBuilder.setColor(ResourceUtils2.getColor(R.color.black_33));
        spanBuilder.setAlignment(SpanAlignment.DEFAULT);
        spanBuilder.apply();
        viewHolder.hotLineText.setText(hotLineStr);
        SpannableStringBuilder emailStr = new SpannableStringBuilder(ResourceUtils2.getString(R.string.email));
        SpanBuilder emailSpanBuilder = SpanBuilder.create(emailStr);
        emailSpanBuilder.append("%s", "support@shop.example");
        emailSpanBuilder.setColor(ResourceUtils2.getColor(R.color.black_33));
        emailSpanBuilder.setAlignment(SpanAlignment.DEFAULT);
        emailSpanBuilder.apply();
        viewHolder.emailText.setText(emailStr);
        SpannableStringBuilder facebookStr = new SpannableStringBuilder(ResourceUtils2.getString(R.string.facebook));
        SpanBuilder facebookSpanBuilder = SpanBuilder.create(facebookStr);
        facebookSpanBuilder.append("%s", "social.example/merchant");
        facebookSpanBuilder.setColor(ResourceUtils2.getColor(R.color.black_33));
        facebookSpanBuilder.setAlignment(SpanAlignment.DEFAULT);
        facebookSpanBuilder.apply();
        viewHolder.facebookText.setText(facebookStr);
        // One listener instance serves all three views, which is why onClick has to switch on the
        // view id.
        viewHolder.hotLineText.setOnClickListener(this);
        viewHolder.facebookText.setOnClickListener(this);
        viewHolder.emailText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through with no action.
        switch (v.getId()) {
            case R.id.tv_hot_line:
                // The hotline tap dials the number from the same string resource shown in the row.
                if (contactListener != null) contactListener.dialPhone2(ResourceUtils2.getString(R.string.hot_line_lozi));
                break;
            case R.id.tv_facebook:
                // The social and email taps pass their displayed values to shareOrderText and
                // shareText respectively.
                if (contactListener != null) contactListener.shareOrderText("social.example/merchant");
                break;
            case R.id.tv_email:
                if (contactListener != null) contactListener.shareText("support@shop.example");
                break;
        }
    }
}
