package lozi.loship_merchant.models.response;

import lozi.loship_merchant.models.BaseModel;

/**
 * Where a paged list stands: the total count and the URL of the next page (null on the last one).
 */
public class Pagination extends BaseModel {
    public String nextUrl;
    public int total;

    public String getNextUrl() {
        return nextUrl;
    }

    public int getTotal() {
        return total;
    }
}
