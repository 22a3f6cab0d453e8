package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.FragmentActivity;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.screens.banner.copy.CopyLinkBannerActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * A LoSupply event banner's link screen (CopyLinkBannerActivity, opened from the banner's detail)
 * and the rating comment dialog of the LoSupply tab (RatingHintDialog).
 */
@RunWith(RobolectricTestRunner.class)
public class LoSupplyBannerLinkTest {

    @Test
    public void theEventsLinkIsShownUnderItsTitleAndCopied() {
        CopyLinkBannerActivity activity = Robolectric.buildActivity(CopyLinkBannerActivity.class,
                CopyLinkBannerActivity.newIntent(RuntimeEnvironment.getApplication(), 77, "Tuần lễ bao bì")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View link = activity.findViewById(R.id.copy_link_text);
        assertEquals("events.example/su-kien/77", ((TextView) link).getText().toString());

        activity.findViewById(R.id.copy_link_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://events.example/su-kien/77", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theRatingDialogSubmitsShowsTheRuleAndClosesWhenSent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] submitted = {false};
        RatingHintDialog dialog = RatingHintDialog.newInstance()
                .setTitle("Cảm ơn bạn đã đánh giá")
                .setSubmitListener(() -> {
                    submitted[0] = true;
                    return kotlin.Unit.INSTANCE;
                });
        dialog.show(activity.getSupportFragmentManager(), "rating");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Cảm ơn bạn đã đánh giá", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
        dialog.requireView().findViewById(R.id.tv_action).performClick();
        assertTrue(submitted[0]);

        EventBus.getInstance().post(new ValueEvent<>("UPDATE_MESSAGE_ERROR", "Nhận xét cần ít nhất 3 từ"));
        shadowOf(Looper.getMainLooper()).idle();
        TextView error = dialog.requireView().findViewById(R.id.tv_message_error);
        assertEquals(View.VISIBLE, error.getVisibility());

        EventBus.getInstance().post(new Event("ORDER_RATING_SUBMITTED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }
}
