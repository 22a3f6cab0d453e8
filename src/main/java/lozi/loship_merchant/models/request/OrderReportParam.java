/*
 * Wraps one report type for an order report request in a public field.
 */
package lozi.loship_merchant.models.request;

import lozi.loship_merchant.models.defination.OrderReportType;

public class OrderReportParam {

    public OrderReportType type;

    public OrderReportParam(OrderReportType type) {
        this.type = type;
    }

}
