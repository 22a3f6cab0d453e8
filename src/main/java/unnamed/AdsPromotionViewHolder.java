/*
 * Binds the three text views of the ads promotion layout into final fields so callers skip
 * repeated lookups. inflate attaches the layout to a parent and binds against that parent. bind
 * looks up each required view by ID and throws, naming the first missing resource, if any is
 * absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Objects;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class AdsPromotionViewHolder implements RootProvider {

	@NonNull public final View root;

	@NonNull public final TextViewEx tvCode;

	@NonNull public final TextViewEx tvDescription;

	@NonNull public final TextViewEx tvTitleCode;

	public AdsPromotionViewHolder(@NonNull View root, @NonNull TextViewEx tvCode,
			@NonNull TextViewEx tvDescription, @NonNull TextViewEx tvTitleCode) {
		this.root = root;
		this.tvCode = tvCode;
		this.tvDescription = tvDescription;
		this.tvTitleCode = tvTitleCode;
	}

	@Override @NonNull public View getRoot() {
		return root;
	}

	@NonNull public static AdsPromotionViewHolder inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		Objects.requireNonNull(parent, "parent");
		// Passing parent attaches the inflated layout to it, so binding searches parent and the
		// holder's root is parent itself, not a new child.
		inflater.inflate(R.layout.widget_ads_promotion_view, parent);
		return bind(parent);
	}

	@NonNull public static AdsPromotionViewHolder bind(@NonNull View root) {
		int id;
		// id is set before each lookup so a break leaves it holding the failed one; a missing
		// tv_description makes the exception name that resource.
		missingId: {
			id = R.id.tv_code;
			TextViewEx tvCode = root.findViewById(id);
			if (tvCode == null) {
				break missingId;
			}
			id = R.id.tv_description;
			TextViewEx tvDescription = root.findViewById(id);
			if (tvDescription == null) {
				break missingId;
			}
			id = R.id.tv_title_code;
			TextViewEx tvTitleCode = root.findViewById(id);
			if (tvTitleCode == null) {
				break missingId;
			}
			return new AdsPromotionViewHolder(root, tvCode, tvDescription,
					tvTitleCode);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
