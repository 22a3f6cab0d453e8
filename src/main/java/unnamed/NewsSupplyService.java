package unnamed;

import java.util.List;

import io.reactivex.Observable;
import lozi.loship_merchant.models.news.NewsSupplyModel;
import lozi.loship_merchant.models.response.BaseResponse;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The next page of the LoSupply news (its pagination's next URL).
 */
public interface NewsSupplyService {
    @GET
    Observable<BaseResponse<List<NewsSupplyModel>>> getByUrl(@Url String url);
}
