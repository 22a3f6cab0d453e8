/*
 * Shows a fixed item_referral_who_care row whose button tries to launch an app on the device.
 * createViewHolder inflates the layout into a ReferralViewHolder. bindViewHolder attaches the one
 * shared OpenSettingsAction to the holder's button. On a tap, the action checks
 * DeviceUtils.isAppInstalled and then either launches the app or opens its store page.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ReferralWhoCareAdapter extends AdapterItem<ReferralViewHolder> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // With a null root, the layout's own root layout params are not applied at inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.item_referral_who_care, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_referral_who_care, null)");
        return new ReferralViewHolder(view);
    }

    @Override
    public void bindViewHolder(ReferralViewHolder referralViewHolder) {
        // One static action serves every row because it holds no state and reads its context from
        // ResourceUtils2 when invoked.
        ViewUtils.setOnClickListener(referralViewHolder == null ? null : referralViewHolder.button, OpenSettingsAction.instance);
    }

    public static final class OpenSettingsAction extends Lambda<Unit> implements Function0<Unit> {
        public static final OpenSettingsAction instance = new OpenSettingsAction();

        public OpenSettingsAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            tryOpenSettings();
            return Unit.INSTANCE;
        }

        public final void tryOpenSettings() {
            // Any Exception from the install check, the launch or the store call is caught and
            // printed, so it does not propagate out of the click.
            try {
                if (DeviceUtils.isAppInstalled(ResourceUtils2.getContext())) {
                    LoshipLauncher.launchApp(ResourceUtils2.getContext());
                } else {
                    LoshipLauncher.openStore(ResourceUtils2.getContext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
