/*
 * Declares the Retrofit calls for warehouse cells, path lookups, stock import, and QR-code dish
 * export and cancellation, each returning an RxJava Observable of a BaseResponse. Path values are
 * bound to the templates by name, so the order of parameters in each signature does not matter.
 * Request bodies are serialized by the converter configured on the Retrofit client.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.qr_export.DishExportResponseModel;
import lozi.loship_merchant.models.qr_export.DishExportedRequestModel;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.warehouse.CellModel;
import lozi.loship_merchant.models.warehouse.ImportRequest;
import lozi.loship_merchant.models.warehouse.PathModel;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Url;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.PUT;
import io.reactivex.Observable;
import retrofit2.http.Path;

/**
 * Retrofit endpoints with paths relative to the client's base URL; Observable is the wrapped response
 * type.
 */
public interface WarehouseApi {
    @GET("eateries/{eateryId}/warehouses/{warehouseId}/cells")
    Observable<BaseResponse<List<CellModel>>> getAllCells(
            @Path("warehouseId") int warehouseId,
            @Path("eateryId") int eateryId);

    /**
     * Same path as getAllCells with a dishId query appended, e.g. warehouse 7, eatery 3 and dish
     * 42 give eateries/3/warehouses/7/cells?dishId=42.
     */
    @GET("eateries/{eateryId}/warehouses/{warehouseId}/cells")
    Observable<BaseResponse<List<CellModel>>> getCells(
            @Path("warehouseId") int warehouseId,
            @Path("eateryId") int eateryId,
            @Query("dishId") int dishId);

    @GET
    Observable<BaseResponse<List<PathModel>>> getPaths(@Url String path);

    /**
     * The ImportRequest is sent as the PUT body; the response carries an untyped Object payload.
     */
    @PUT("eateries/{eateryId}/warehouses/{warehouseId}/import")
    Observable<BaseResponse<Object>> importStock(
            @Body ImportRequest request,
            @Path("warehouseId") int warehouseId,
            @Path("eateryId") int eateryId);

    @POST("services/{serviceName}/qrcodes")
    Observable<BaseResponse<DishExportResponseModel>> exportDishes(
            @Body DishExportedRequestModel request,
            @Path("serviceName") String serviceName);

    /**
     * The export id is a string placed in the path, e.g. id abc gives
     * services/{serviceName}/qrcodes/abc/cancel.
     */
    @PUT("services/{serviceName}/qrcodes/{id}/cancel")
    Observable<BaseResponse<DishExportResponseModel>> cancelExport(
            @Path("id") String id,
            @Path("serviceName") String serviceName);
}
