/*
 * Holds an estimated delivery time and a shipping status, both fixed at construction, plus a flag
 * that records whether fetching them failed. Null strings are rejected before any field is set,
 * and only the failure flag can change afterwards.
 */
package lozi.loship_merchant.models.losupply;

import kotlin.jvm.internal.Intrinsics;

public final class EstimatedTimeModel {
    private final String estimatedDeliveryTime;
    private final String shippingStatus;
    /**
     * The only mutable field, changed through setGetResponseFail after construction.
     */
    private boolean isGetResponseFail;

    public EstimatedTimeModel(
            String estimatedDeliveryTime,
            String shippingStatus,
            boolean isGetResponseFail
    ) {
        // Each string argument is passed to Intrinsics.checkNotNullParameter with its parameter name before any field
        // is assigned.
        Intrinsics.checkNotNullParameter(estimatedDeliveryTime, "estimatedDeliveryTime");
        Intrinsics.checkNotNullParameter(shippingStatus, "shippingStatus");
        this.estimatedDeliveryTime = estimatedDeliveryTime;
        this.shippingStatus = shippingStatus;
        // The failure flag is a primitive, so it skips the null check the two strings get.
        this.isGetResponseFail = isGetResponseFail;
    }

    public final String getEstimatedDeliveryTime() {
        return this.estimatedDeliveryTime;
    }

    public final String getShippingStatus() {
        return this.shippingStatus;
    }

    public final boolean isGetResponseFail() {
        return this.isGetResponseFail;
    }

    public final void setGetResponseFail(boolean isGetResponseFail) {
        this.isGetResponseFail = isGetResponseFail;
    }
}
