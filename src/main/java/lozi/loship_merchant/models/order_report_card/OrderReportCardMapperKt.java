/*
 * Turns nullable order-report API responses into non-null domain objects. Each to* method accepts
 * null at any level and fills gaps with "" for strings, an UNKNOWN constant for enum types, and
 * empty lists for lists, while ids go through NumberUtils.toIntOrZero. toShippingLogs maps a list
 * by calling toShippingLog, which builds the embedded order report card. That card in turn builds
 * its shipper report, and the report builds its images through toImages and toImage.
 * toOrderReportCards goes the other way, pulling the card back out of each finished log.
 */
package lozi.loship_merchant.models.order_report_card;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NumberUtils;

public final class OrderReportCardMapperKt {
    /**
     * Always returns an Image; a null response gives a name and url that are both "".
     */
    public static final Image toImage(ImageResponse imageResponse) {

        String name = imageResponse == null ? null : imageResponse.getName();

        String nameValue = name == null ? "" : name;

        String url = imageResponse == null ? null : imageResponse.getUrl();

        String urlValue = url == null ? "" : url;

        return new Image(nameValue, urlValue);
    }

    public static final List<Image> toImages(List<ImageResponse> imageResponses) {

        List<Image> images;
        // Null input yields Kotlin's immutable empty list, so adding to the result fails in that
        // case. A non-null input yields a mutable ArrayList.
        if (imageResponses == null) {
            images = null;
        } else {
            // 10 is the initial capacity used when the size is not known
            ArrayList<Image> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(imageResponses, 10));
            // Null elements go to toImage, which turns each into an Image with empty fields, so
            // the result is the same size as the input.
            for (ImageResponse it : imageResponses) {
                mapped.add(toImage(it));
            }
            images = mapped;
        }

        return images == null ? CollectionsKt.emptyList() : images;
    }

    /**
     * Never returns null. toOrderReportCard(null) gives a card with type UNKNOWN, no photos, an
     * empty createdAt and a shipper report built from null.
     */
    public static final OrderReportCard toOrderReportCard(OrderReportCardResponse orderReportCardResponse) {

        int id = NumberUtils.toIntOrZero(orderReportCardResponse == null ? null : orderReportCardResponse.getId());

        OrderReportCardType type = orderReportCardResponse == null ? null : orderReportCardResponse.getType();

        OrderReportCardType typeValue = type == null ? OrderReportCardType.UNKNOWN : type;

        List<String> photos = orderReportCardResponse == null ? null : orderReportCardResponse.getPhotos();

        List<String> photosValue;
        if (photos == null) {
            photosValue = null;
        } else {
            photosValue = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
            for (String it : photos) {
                // Null photo entries become "" instead of being dropped, so ["a", null] maps to
                // ["a", ""] and keeps each position.
                photosValue.add(it == null ? "" : it);
            }
        }

        List<String> photosValue1 = photosValue == null ? CollectionsKt.emptyList() : photosValue;

        String createdAt = orderReportCardResponse == null ? null : orderReportCardResponse.getCreatedAt();

        String createdAtValue = createdAt == null ? "" : createdAt;

        ShipperOrderReportResponse shipperOrderReport = orderReportCardResponse == null ? null : orderReportCardResponse.getShipperOrderReport();

        // Called even when the nested report is null, so the card always holds a
        // ShipperOrderReport object.
        ShipperOrderReport shipperOrderReportValue = toShipperOrderReport(shipperOrderReport);

        return new OrderReportCard(id, typeValue, photosValue1, createdAtValue, shipperOrderReportValue);
    }

    public static final List<OrderReportCard> toOrderReportCards(List<ShippingLog> shippingLogs) {
        // Unlike the other mappers, this one rejects a null list, throwing from the Kotlin check
        // with the parameter named <this>.
        Intrinsics.checkNotNullParameter(shippingLogs, "<this>");
        ArrayList<OrderReportCard> orderReportCards = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shippingLogs, 10));
        for (ShippingLog it : shippingLogs) {
            // A null element in the list makes this call throw NullPointerException.
            orderReportCards.add(it.getOrderReportCard());
        }
        return orderReportCards;
    }

    public static final ShipperOrderReport toShipperOrderReport(ShipperOrderReportResponse shipperOrderReportResponse) {

        int id = NumberUtils.toIntOrZero(shipperOrderReportResponse == null ? null : shipperOrderReportResponse.getId());

        ShipperOrderReportType type = shipperOrderReportResponse == null ? null : shipperOrderReportResponse.getType();

        ShipperOrderReportType typeValue = type == null ? ShipperOrderReportType.UNKNOWN : type;

        List<ImageResponse> images = shipperOrderReportResponse == null ? null : shipperOrderReportResponse.getImages();

        List<Image> imagesValue = toImages(images);

        String createdAt = shipperOrderReportResponse == null ? null : shipperOrderReportResponse.getCreatedAt();

        String createdAtValue = createdAt == null ? "" : createdAt;

        return new ShipperOrderReport(id, typeValue, imagesValue, createdAtValue);
    }

    /**
     * For example, toShippingLog(null) gives type UNKNOWN, createdAt "" and a card from
     * toOrderReportCard(null), so every nested object exists.
     */
    public static final ShippingLog toShippingLog(ShippingLogResponse shippingLogResponse) {

        int id = NumberUtils.toIntOrZero(shippingLogResponse == null ? null : shippingLogResponse.getId());

        ShippingLogAction type = shippingLogResponse == null ? null : shippingLogResponse.getType();

        ShippingLogAction typeValue = type == null ? ShippingLogAction.UNKNOWN : type;

        OrderReportCardResponse orderReportCard = shippingLogResponse == null ? null : shippingLogResponse.getOrderReportCard();

        OrderReportCard orderReportCardValue = toOrderReportCard(orderReportCard);

        String createdAt = shippingLogResponse == null ? null : shippingLogResponse.getCreatedAt();

        String createdAtValue = createdAt == null ? "" : createdAt;

        return new ShippingLog(id, typeValue, orderReportCardValue, createdAtValue);
    }

    public static final List<ShippingLog> toShippingLogs(List<ShippingLogResponse> shippingLogResponses) {

        List<ShippingLog> shippingLogs;
        // Same null handling as toImages: null gives an immutable empty list, and each null
        // element still becomes a ShippingLog.
        if (shippingLogResponses == null) {
            shippingLogs = null;
        } else {
            ArrayList<ShippingLog> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shippingLogResponses, 10));
            for (ShippingLogResponse it : shippingLogResponses) {
                mapped.add(toShippingLog(it));
            }
            shippingLogs = mapped;
        }

        return shippingLogs == null ? CollectionsKt.emptyList() : shippingLogs;
    }
}
