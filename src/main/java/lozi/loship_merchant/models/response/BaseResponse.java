package lozi.loship_merchant.models.response;

import lozi.loship_merchant.models.BaseModel;

/**
 * The envelope every API answer comes in: the data, and the pagination of a list.
 */
public class BaseResponse<T> extends BaseModel {
    public T data;
    public Pagination pagination;

    public T getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
