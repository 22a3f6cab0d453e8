/*
 * Server reviews become list rows in two steps: toReview copies one ReviewResponse into a Review,
 * putting 0 for each missing id and "" for each missing text, and toRecycleItems runs it over a
 * list and wraps each result in a ReviewItem with the two click callbacks.
 */
package lozi.loship_merchant.models.review;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.AdapterItem;
import unnamed.ReviewItem;

/**
 * Reviews as the server sends them (ReviewResponse, any field may be missing) made into the
 * review list's rows, missing fields read as empty and the time as the list shows it.
 */
public final class ReviewMapperKt {
    private ReviewMapperKt() {
    }

    /**
     * The rating and the photo list are passed on as they are; the time is formatted by DateUtils
     * only when present, and a missing time gives "".
     */
    public static Review toReview(ReviewResponse r) {
        List<Category> categories = new ArrayList<>();
        if (r.getCategories() != null) {
            for (CategoryResponse c : r.getCategories()) {
                // A category with a null id and the value "Drinks" becomes Category(0, "Drinks");
                // a null category list gives an empty one.
                categories.add(new Category(c.getId() == null ? 0 : c.getId(), c.getValue() == null ? "" : c.getValue()));
            }
        }
        UserResponse u = r.getCreatedBy();
        // A missing creator becomes a User with id 0 and three empty strings, so the row never
        // holds a null user.
        User user = u == null ? new User(0, "", "", "") : new User(u.getId() == null ? 0 : u.getId(),
                u.getUsername() == null ? "" : u.getUsername(), u.getFullName() == null ? "" : u.getFullName(),
                u.getAvatar() == null ? "" : u.getAvatar());
        // The order code is "" when either the order or its code is missing; the fallback photo
        // list from Collections.emptyList is immutable.
        return new Review(r.getId() == null ? 0 : r.getId(), r.getContent() == null ? "" : r.getContent(), r.getRating(),
                r.getPhotos() == null ? Collections.<String>emptyList() : r.getPhotos(), categories,
                new Order(r.getOrder() == null || r.getOrder().getCode() == null ? "" : r.getOrder().getCode()),
                user, r.getCreatedAt() == null ? "" : unnamed.DateUtils.formatDateTime(r.getCreatedAt()));
    }

    /**
     * Rows keep the input order, one per review, all sharing the same two callbacks; an empty list
     * gives no rows.
     */
    public static List<AdapterItem<?>> toRecycleItems(List<ReviewResponse> reviews,
                                                     Function2<? super List<String>, ? super Integer, Unit> onClickPhotos,
                                                     Function1<? super String, Unit> onClickOrder) {
        List<AdapterItem<?>> items = new ArrayList<>();
        for (ReviewResponse r : reviews) {
            items.add(new ReviewItem(toReview(r), onClickPhotos, onClickOrder));
        }
        return items;
    }
}
