/*
 * Describes one order report by id, type and status. The fields are public, so they can be read or
 * changed directly, and only status also has a getter.
 */
package lozi.loship_merchant.models.order;

import lozi.loship_merchant.models.BaseModel;
import lozi.loship_merchant.models.defination.OrderReportStatus;
import lozi.loship_merchant.models.defination.OrderReportType;

public class OrderReport extends BaseModel{
    public int id;
    public OrderReportType type;
    public OrderReportStatus status;

    public OrderReportStatus getStatus(){

        return status;
    }
}
