package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The hint to rate the last LoSupply order (RatingHintAdapter): the question, the order's items,
 * the close link (the order code) and the recommend (first, second) and not-recommend (third,
 * fourth) choices, each an icon and its text.
 */
public final class RatingHintViewHolder extends RecyclerView.ViewHolder {
    private final TextView questionView;
    private final LinearLayout linesContainer;
    private final View orderCodeView;
    private final View firstRatingView;
    private final View secondRatingView;
    private final View thirdRatingView;
    private final View fourthRatingView;

    public RatingHintViewHolder(View view) {
        super(view);
        questionView = view.findViewById(R.id.rating_hint_question);
        linesContainer = view.findViewById(R.id.rating_hint_lines);
        orderCodeView = view.findViewById(R.id.rating_hint_close);
        firstRatingView = view.findViewById(R.id.rating_hint_recommend_icon);
        secondRatingView = view.findViewById(R.id.rating_hint_recommend_text);
        thirdRatingView = view.findViewById(R.id.rating_hint_not_recommend_icon);
        fourthRatingView = view.findViewById(R.id.rating_hint_not_recommend_text);
    }

    public TextView getQuestionView() {
        return questionView;
    }

    public LinearLayout getLinesContainer() {
        return linesContainer;
    }

    public View getOrderCodeView() {
        return orderCodeView;
    }

    public View getFirstRatingView() {
        return firstRatingView;
    }

    public View getSecondRatingView() {
        return secondRatingView;
    }

    public View getThirdRatingView() {
        return thirdRatingView;
    }

    public View getFourthRatingView() {
        return fourthRatingView;
    }
}
