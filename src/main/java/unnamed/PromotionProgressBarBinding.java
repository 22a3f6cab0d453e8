/*
 * View binding for the promotion usage progress bar. inflate adds the layout into a given parent
 * and binds the parent itself. bind requires the guideline, progress bar and shimmer views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

import lozi.loship_merchant.R;

public final class PromotionProgressBarBinding implements RootProvider {
    
    public final View root;
    
    public final Guideline guideline;
    
    public final ProgressBar progressBarUsagePercentage;
    
    public final ShimmerFrameLayout shimmerUsagePercentage;
    
    public PromotionProgressBarBinding(View root, Guideline guideline, ProgressBar progressBarUsagePercentage, ShimmerFrameLayout shimmerUsagePercentage) {
        this.root = root;
        this.guideline = guideline;
        this.progressBarUsagePercentage = progressBarUsagePercentage;
        this.shimmerUsagePercentage = shimmerUsagePercentage;
    }
    
    @Override
    public View getRoot() {
        return root;
    }
    
    /**
     * Unlike the other inflate methods here, parent must be non-null: requireNonNull throws
     * NullPointerException with the message parent.
     */
    public static PromotionProgressBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout's views to parent, so parent itself becomes
        // the binding's root.
        inflater.inflate(R.layout.widget_promotion_progress_bar, parent);
        return bind(parent);
    }
    
    public static PromotionProgressBarBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Lookups run in order guideline, progress bar, shimmer. The first missing view
            // decides which id the error message names.
            id = R.id.gl_usage_percentage;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) break missingId;
            
            id = R.id.progress_bar_usage_percentage;
            ProgressBar progressBarUsagePercentage = rootView.findViewById(id);
            if (progressBarUsagePercentage == null) break missingId;
            
            id = R.id.shimmer_usage_percentage;
            ShimmerFrameLayout shimmerUsagePercentage = rootView.findViewById(id);
            if (shimmerUsagePercentage == null) break missingId;
            
            // rootView is stored as a plain View with no cast, so a parent of any type works.
            return new PromotionProgressBarBinding(rootView, guideline, progressBarUsagePercentage, shimmerUsagePercentage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
