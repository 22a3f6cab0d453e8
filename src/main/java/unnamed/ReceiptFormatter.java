/*
 * Builds printable order text by filling string templates through placeholder substitution.
 * configure must run first: it stores a TemplateBuilder in the static builder field that both
 * format methods read, and either method throws while that field is still null. formatReceipt
 * fills a header, one block per order line with its customizations, and the money sections;
 * formatKitchenOrder reuses the header, lines and note but blanks every price and money
 * placeholder. Each substitution is a case-sensitive replace of every occurrence, done in a fixed
 * order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lozi.loship_merchant.models.CustomModel;
import lozi.loship_merchant.models.CustomOption;
import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ReceiptFormatter {
    /**
     * Shared by every formatting call, so calling configure again replaces the templates for all
     * later calls.
     */
    public static TemplateBuilder builder;
    /**
     * configure returns this single instance, on which the format methods are called.
     */
    public static final ReceiptFormatter INSTANCE = new ReceiptFormatter();

    @NotNull
    public static final ReceiptFormatter configure(@NotNull String tpBill, @NotNull String tpHeader, @NotNull String tpOrderLines, @NotNull String tpOrderLineCustom, @NotNull String tpNote, @NotNull String tpTotalTerm, @NotNull String tpPromotion, @NotNull String tpTotalMoney, @NotNull String tpCommission, @NotNull String tpCommissionVAT) {
        // Each check throws when its argument is null; the second argument is only the name used
        // in that error.
        Intrinsics.checkNotNullParameter(tpBill, "template");
        Intrinsics.checkNotNullParameter(tpHeader, "tpHeader");
        Intrinsics.checkNotNullParameter(tpOrderLines, "tpOrderLines");
        Intrinsics.checkNotNullParameter(tpOrderLineCustom, "tpOrderLineCustom");
        Intrinsics.checkNotNullParameter(tpNote, "tpNote");
        Intrinsics.checkNotNullParameter(tpTotalTerm, "tpTotalTerm");
        Intrinsics.checkNotNullParameter(tpPromotion, "tpPromotion");
        Intrinsics.checkNotNullParameter(tpTotalMoney, "tpTotalMoney");
        Intrinsics.checkNotNullParameter(tpCommission, "tpCommission");
        Intrinsics.checkNotNullParameter(tpCommissionVAT, "tpCommissionVAT");
        ReceiptFormatter receiptFormatter = INSTANCE;
        // tpBill is the outer layout holding $HEADER, $ORDER_LINES, $TOTAL_TERM, $COMISSION,
        // $COM_VAT, $PROMOTION, $NOTE and $TOTAL; the other templates are filled and placed into
        // those slots.
        builder = new TemplateBuilder(tpBill, tpHeader, tpOrderLines, tpOrderLineCustom, tpNote, tpTotalTerm, tpPromotion, tpTotalMoney, tpCommission, tpCommissionVAT);
        return receiptFormatter;
    }

    /**
     * Works in three steps: fill the header, concatenate the filled order lines, then prepare the
     * money sections and place every piece into the bill template.
     */
    @NotNull
    public final String formatReceipt(@NotNull OrderModel orderModel) {
        Intrinsics.checkNotNullParameter(orderModel, "orderModel");
        //step 1
        TemplateBuilder templateBuilder = builder;
        if (templateBuilder != null) {
            String tpHeader = templateBuilder.getHeader();
            String maHoaDon = orderModel.getCode();
            Intrinsics.checkNotNullExpressionValue(maHoaDon, "orderModel.code");
            // In the header, $CODE gets the order code, $TIME the creation time and $EATERY_NAME
            // the eatery name.
            String tpHeader2 = StringsKt.replace(tpHeader, "$CODE", maHoaDon, false);
            // createdAt is parsed to milliseconds and formatted as hours:minutes:seconds followed
            // by day/month/year, keeping the trailing space of the pattern.
            String time = DateUtils.formatMillis(DateUtils.parseIsoMillis(orderModel.getCreatedAt()), "HH:mm:ss dd/MM/yyyy ");
            Intrinsics.checkNotNullExpressionValue(time, "convertToFormat(DateTimeHelper.getTime(orderModel.createdAt), " +
                    "\"HH:mm:ss dd/MM/yyyy \")");
            String tpHeader3 = StringsKt.replace(tpHeader2, "$TIME", time, false);
            String eateryName = orderModel.getEatery().getName();
            Intrinsics.checkNotNullExpressionValue(eateryName, "orderModel.eatery.name");
            String tpHeader4 = StringsKt.replace(tpHeader3, "$EATERY_NAME", eateryName, false);
            //step 2
            String orderLines = "";
            // Each line fills a fresh copy of the order-line template, and the filled lines are
            // joined with no separator, so any line break has to be part of the template.
            for (LineModel orderLineModel : orderModel.getLines()) {
                String tpOrderLine = builder.getOrderLines();
                // Concatenating with an empty string turns the quantity into text for $SL.
                String tpOrderLine2 = StringsKt.replace(tpOrderLine, "$SL", "" + orderLineModel.getQuantity(), false);
                String tpOrderLine3 = orderLineModel.getName();
                Intrinsics.checkNotNullExpressionValue(tpOrderLine3, "line.name");
                String tpOrderLine4 = StringsKt.replace(tpOrderLine2, "$NAME_ORDER_LINE", tpOrderLine3, false);
                // $PRICE gets the line's totalPriceOfLine run through the currency formatter.
                String priceText = TextFormatUtils.formatCurrencyVndGerman(orderLineModel.totalPriceOfLine());
                Intrinsics.checkNotNullExpressionValue(priceText, "getFormatCurrencyUnitDots(line.totalPriceOfLine())");
                String orderLine = StringsKt.replace(tpOrderLine4, "$PRICE", priceText, false);
                // A null or empty note removes $NOTE_LINE; otherwise the note is wrapped in double
                // quotes, so Less sugar becomes "Less sugar".
                if (orderLineModel.getNote() != null && orderLineModel.getNote().length() != 0) {
                    orderLine = StringsKt.replace(orderLine, "$NOTE_LINE", "\"" + orderLineModel.getNote() + "\"", false);
                } else {
                    orderLine = StringsKt.replace(orderLine, "$NOTE_LINE", "", false);
                }
                String customizes = "";
                // Each customization starts from the custom template with $CUSTOM_NAME removed,
                // then each option value is appended with a leading space; options Large and Hot
                // add " Large Hot" after whatever text the template has.
                for (CustomModel custom : orderLineModel.getCustoms()) {
                    String tpCustomizeLine = builder.getOrderLineCustom();
                    String customItem = StringsKt.replace(tpCustomizeLine, "$CUSTOM_NAME", "", false);
                    // A null option list leaves only the template text for that customization.
                    if (custom.getCustomOptions() != null) {
                        for (CustomOption op : custom.getCustomOptions()) {
                            customItem += (" " + op.getValue());
                        }
                    }
                    customizes += customItem;
                }
                // All customization blocks of the line, joined without a separator, replace
                // $CUSTOM, and a line with no customizations gets an empty string there.
                orderLines += StringsKt.replace(orderLine, "$CUSTOM", customizes, false);
            }

            //prepare data
            String tpBill = builder.getBill();
            String tpTotalTerm = (builder.getTotalTerm());
            // $PRICE in the total term gets the order total.
            String price = TextFormatUtils.formatCurrencyVndGerman(orderModel.getTotal());
            Intrinsics.checkNotNullExpressionValue(price, "getFormatCurrencyUnitDots(orderModel.getTotal())");
            String tpTotalTerm3 = StringsKt.replace(tpTotalTerm, "$PRICE", price, false);
            String tpPromotion = "";
            // The promotion block appears only when the order has a promotion promoted by the
            // eatery, with its code in $CODE and the merchant discount in $PRICE; otherwise
            // $PROMOTION is removed.
            if (orderModel.getPromotion() != null && orderModel.getPromotion().isPromotedByEatery()) {
                String tpPromotion1 = (builder.getPromotion());
                String code = orderModel.getPromotion().getCode();
                Intrinsics.checkNotNullExpressionValue(code, "orderModel.getPromotion().getCode()");
                tpPromotion1 = StringsKt.replace(tpPromotion1, "$CODE", code, false);
                String promotionPrice = TextFormatUtils.formatCurrencyVndGerman(orderModel.getMerchantDiscount());
                Intrinsics.checkNotNullExpressionValue(promotionPrice, "getFormatCurrencyUnitDots(orderModel.merchantDiscount)");
                tpPromotion = StringsKt.replace(tpPromotion1, "$PRICE", promotionPrice, false);
            }
            String tpTotalMoney = (builder.getTotalMoney());
            // $TOTAL_PRICE gets the pay-later merchant fee when the order is received later and
            // the merchant fee otherwise, while $TOTAL_SHIPPER always gets the merchant fee, so in
            // the second case both show the same amount.
            double orderPrice = orderModel.isOrderReceivedLater() ? orderModel.getTotalPaylaterMerchantFee() :
                    orderModel.getTotalMerchantFee();
            String price2 = TextFormatUtils.formatCurrencyVndGerman(orderPrice);
            Intrinsics.checkNotNullExpressionValue(price2, "getFormatCurrencyUnitDots(price)");
            String tpTotalMoney1 = StringsKt.replace(tpTotalMoney, "$TOTAL_PRICE", price2, false);
            String price3 = TextFormatUtils.formatCurrencyVndGerman(orderModel.getTotalMerchantFee());
            Intrinsics.checkNotNullExpressionValue(price3, "getFormatCurrencyUnitDots(orderModel.totalMerchantFee)");
            String tpTotalMoney2 = StringsKt.replace(tpTotalMoney1, "$TOTAL_SHIPPER", price3, false);
            String tpNote = (builder.getNote());
            String note = "";
            // The order note is quoted like a line note; with no note, $NOTE is removed from the
            // bill.
            if (!(orderModel.getNote() == null || orderModel.getNote().length() == 0)) {
                note = StringsKt.replace(tpNote, "$ORDER_NOTE", "\"" + orderModel.getNote() + "\"", false);
            }
            String tpCommission = (builder.getCommission());
            String totalCommission = TextFormatUtils.formatCurrencyVndGerman(orderModel.getCommission());
            // The commission is always shown, as a minus sign placed before the formatted amount
            // in $PRICE.
            String valueTemp = "-";
            totalCommission = StringsKt.replace(tpCommission, "$PRICE", valueTemp + totalCommission, false);

            String totalVatCommission = "";
            // The VAT commission block is filled only when commission VAT is enabled; otherwise
            // $COM_VAT becomes empty.
            if (orderModel.isEnableCommissionVAT()) {
                String tpCommissionVat = builder.getCommissionVat();
                String commissionVat = TextFormatUtils.formatCurrencyVndGerman(orderModel.getCommissionVatFee());
                Intrinsics.checkNotNullExpressionValue(commissionVat, "getFormatCurrencyUnitDots(orderModel.commissionVatFee)");
                totalVatCommission = StringsKt.replace(tpCommissionVat, "$PRICE", commissionVat, false);
            } else {
                totalVatCommission = "";
            }
            //step 3
            String toStringPrint = StringsKt.replace(tpBill, "$HEADER", tpHeader4, false);
            // Later passes also scan the text inserted by earlier ones, so a placeholder name that
            // appears inside inserted text is replaced as well.
            toStringPrint = StringsKt.replace(toStringPrint, "$ORDER_LINES", orderLines, false);
            // $TOTAL_TERM has to be replaced before $TOTAL, because the shorter key matches the
            // start of the longer one and would leave _TERM behind; $NOTE_LINE was already
            // replaced in each line before the lines were inserted, so $NOTE cannot hit it.
            toStringPrint = StringsKt.replace(toStringPrint, "$TOTAL_TERM", tpTotalTerm3, false);
            toStringPrint = StringsKt.replace(toStringPrint, "$COMISSION", totalCommission, false);
            toStringPrint = StringsKt.replace(toStringPrint, "$COM_VAT", totalVatCommission, false);
            toStringPrint = StringsKt.replace(toStringPrint, "$PROMOTION", tpPromotion, false);
            toStringPrint = StringsKt.replace(toStringPrint, "$NOTE", note, false);
            toStringPrint = StringsKt.replace(toStringPrint, "$TOTAL", tpTotalMoney2, false);
            return toStringPrint;
        }
        // Without a configure call the method ends here: the intrinsic throws an
        // UninitializedPropertyAccessException naming builder, and throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("builder");
        throw null;
    }

    /**
     * Produces the same header, lines and note as formatReceipt, but with no amounts anywhere.
     */
    @NotNull
    public final String formatKitchenOrder(@NotNull OrderModel orderModel) {
        Intrinsics.checkNotNullParameter(orderModel, "orderModel");
        //step 1
        TemplateBuilder templateBuilder = builder;
        if (templateBuilder != null) {
            String tpHeader = templateBuilder.getHeader();
            String maHoaDon = orderModel.getCode();
            Intrinsics.checkNotNullExpressionValue(maHoaDon, "orderModel.code");
            String tpHeader2 = StringsKt.replace(tpHeader, "$CODE", maHoaDon, false);
            String time = DateUtils.formatMillis(DateUtils.parseIsoMillis(orderModel.getCreatedAt()), "HH:mm:ss dd/MM/yyyy ");
            Intrinsics.checkNotNullExpressionValue(time, "convertToFormat(DateTimeHelper.getTime(orderModel.createdAt), \"HH:mm:ss " +
                    "dd/MM/yyyy \")");
            String tpHeader3 = StringsKt.replace(tpHeader2, "$TIME", time, false);
            String eateryName = orderModel.getEatery().getName();
            Intrinsics.checkNotNullExpressionValue(eateryName, "orderModel.eatery.name");
            String tpHeader4 = StringsKt.replace(tpHeader3, "$EATERY_NAME", eateryName, false);

            //step 2
            String orderLines = "";
            for (LineModel orderLineModel : orderModel.getLines()) {
                String tpOrderLine = builder.getOrderLines();
                String tpOrderLine2 = StringsKt.replace(tpOrderLine, "$SL", "" + orderLineModel.getQuantity(), false);
                String tpOrderLine3 = orderLineModel.getName();
                Intrinsics.checkNotNullExpressionValue(tpOrderLine3, "line.name");
                String tpOrderLine4 = StringsKt.replace(tpOrderLine2, "$NAME_ORDER_LINE", tpOrderLine3, false);
                // Line prices are removed instead of filled.
                String orderLine = StringsKt.replace(tpOrderLine4, "$PRICE", "", false);
                if (orderLineModel.getNote() != null && orderLineModel.getNote().length() != 0) {
                    orderLine = StringsKt.replace(orderLine, "$NOTE_LINE", "\"" + orderLineModel.getNote() + "\"", false);
                } else {
                    orderLine = StringsKt.replace(orderLine, "$NOTE_LINE", "", false);
                }
                String customizes = "";
                for (CustomModel custom : orderLineModel.getCustoms()) {
                    String tpCustomizeLine = builder.getOrderLineCustom();
                    String customItem = StringsKt.replace(tpCustomizeLine, "$CUSTOM_NAME", "", false);
                    if (custom.getCustomOptions() != null) {
                        for (CustomOption op : custom.getCustomOptions()) {
                            customItem += (" " + op.getValue());
                        }
                    }
                    customizes += customItem;
                }
                orderLines += StringsKt.replace(orderLine, "$CUSTOM", customizes, false);
            }

            // The order note is filled and quoted exactly as in formatReceipt.
            String note = "";
            if (!(orderModel.getNote() == null || orderModel.getNote().length() == 0)) {
                note = StringsKt.replace(builder.getNote(), "$ORDER_NOTE", "\"" + orderModel.getNote() + "\"", false);
            }

            //prepare data
            String tpBill = builder.getBill();

            // $NOTE is replaced after $ORDER_LINES here too, and every money placeholder is
            // emptied so that a shared bill template prints no amounts; $TOTAL_TERM again comes
            // before $TOTAL.
            String toStringPrint = StringsKt.replace(tpBill, "$HEADER", tpHeader4, false);
            toStringPrint = StringsKt.replace(toStringPrint, "$ORDER_LINES", orderLines, false);
            toStringPrint = StringsKt.replace(toStringPrint, "$NOTE", note, false);
            toStringPrint = StringsKt.replace(toStringPrint, "$TOTAL_TERM", "", false);
            toStringPrint = StringsKt.replace(toStringPrint, "$COMISSION", "", false);
            toStringPrint = StringsKt.replace(toStringPrint, "$COM_VAT", "", false);
            toStringPrint = StringsKt.replace(toStringPrint, "$PROMOTION", "", false);
            toStringPrint = StringsKt.replace(toStringPrint, "$TOTAL", "", false);
            return toStringPrint;
        }

        // Reached only when configure has not run, and throws just as formatReceipt does.
        Intrinsics.throwUninitializedPropertyAccessException("builder");
        throw null;
    }

    /**
     * Holds the ten template strings, each checked non-null at construction; the getters return
     * them unchanged, and equality, hashing and the text form cover all ten.
     */
    public static final class TemplateBuilder {
        @NotNull
        public String tpBill;
        @NotNull
        public String tpHeader;
        @NotNull
        public String tpOrderLines;
        @NotNull
        public String tpOrderLineCustom;
        @NotNull
        public String tpNote;
        @NotNull
        public String tpTotalTerm;
        @NotNull
        public String tpPromotion;
        @NotNull
        public String tpTotalMoney;
        @NotNull
        public final String tpCommission;
        @NotNull
        public final String tpCommissionVAT;

        /**
         * Rejects any null template before storing it, so the format methods can run replacements
         * on every template without null checks.
         */
        public TemplateBuilder(@NotNull String tpBill, @NotNull String tpHeader, @NotNull String tpOrderLines, @NotNull String tpOrderLineCustom, @NotNull String tpNote, @NotNull String tpTotalTerm, @NotNull String tpPromotion, @NotNull String tpTotalMoney, @NotNull String tpCommission, @NotNull String tpCommissionVAT) {
            Intrinsics.checkNotNullParameter(tpBill, "tpBill");
            Intrinsics.checkNotNullParameter(tpHeader, "tpHeader");
            Intrinsics.checkNotNullParameter(tpOrderLines, "tpOrderLines");
            Intrinsics.checkNotNullParameter(tpOrderLineCustom, "tpOrderLineCustom");
            Intrinsics.checkNotNullParameter(tpNote, "tpNote");
            Intrinsics.checkNotNullParameter(tpTotalTerm, "tpTotalTerm");
            Intrinsics.checkNotNullParameter(tpPromotion, "tpPromotion");
            Intrinsics.checkNotNullParameter(tpTotalMoney, "tpTotalMoney");
            Intrinsics.checkNotNullParameter(tpCommission, "tpCommission");
            Intrinsics.checkNotNullParameter(tpCommissionVAT, "tpCommissionVAT");
            this.tpBill = tpBill;
            this.tpHeader = tpHeader;
            this.tpOrderLines = tpOrderLines;
            this.tpOrderLineCustom = tpOrderLineCustom;
            this.tpNote = tpNote;
            this.tpTotalTerm = tpTotalTerm;
            this.tpPromotion = tpPromotion;
            this.tpTotalMoney = tpTotalMoney;
            this.tpCommission = tpCommission;
            this.tpCommissionVAT = tpCommissionVAT;
        }

        /**
         * formatReceipt reads all ten templates, while formatKitchenOrder reads only the bill,
         * header, order line, order line custom and note templates.
         */
        @NotNull
        public final String getBill() {
            return tpBill;
        }

        @NotNull
        public final String getCommission() {
            return tpCommission;
        }

        @NotNull
        public final String getCommissionVat() {
            return tpCommissionVAT;
        }

        @NotNull
        public final String getHeader() {
            return tpHeader;
        }

        @NotNull
        public final String getNote() {
            return tpNote;
        }

        @NotNull
        public final String getOrderLineCustom() {
            return tpOrderLineCustom;
        }

        @NotNull
        public final String getOrderLines() {
            return tpOrderLines;
        }

        @NotNull
        public final String getPromotion() {
            return tpPromotion;
        }

        @NotNull
        public final String getTotalMoney() {
            return tpTotalMoney;
        }

        @NotNull
        public final String getTotalTerm() {
            return tpTotalTerm;
        }

        /**
         * Compares the ten templates one by one in declaration order and returns false at the
         * first pair that differs.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof TemplateBuilder)) {
                return false;
            } else {
                TemplateBuilder that = (TemplateBuilder) other;
                if (!Intrinsics.areEqual(this.tpBill, that.tpBill)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tpHeader, that.tpHeader)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tpOrderLines, that.tpOrderLines)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tpOrderLineCustom, that.tpOrderLineCustom)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tpNote, that.tpNote)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tpTotalTerm, that.tpTotalTerm)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tpPromotion, that.tpPromotion)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tpTotalMoney, that.tpTotalMoney)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tpCommission, that.tpCommission)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tpCommissionVAT, that.tpCommissionVAT)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Folds the ten hashes as h = h * 31 + next in declaration order, letting int overflow
         * wrap, so two builders whose tpBill and tpHeader are swapped usually hash differently.
         */
        public int hashCode() {
            return ((((((((this.tpBill.hashCode() * 31 + this.tpHeader.hashCode()) * 31 + this.tpOrderLines.hashCode()) * 31 + this.tpOrderLineCustom.hashCode()) * 31 + this.tpNote.hashCode()) * 31 + this.tpTotalTerm.hashCode()) * 31 + this.tpPromotion.hashCode()) * 31 + this.tpTotalMoney.hashCode()) * 31 + this.tpCommission.hashCode()) * 31 + this.tpCommissionVAT.hashCode();
        }

        @NotNull
        public String toString() {
            return "TemplateBuilder(tpBill=" + this.tpBill + ", tpHeader=" + this.tpHeader + ", " +
                    "tpOrderLines=" + this.tpOrderLines + ", tpOrderLineCustom=" + this.tpOrderLineCustom + ", tpNote=" + this.tpNote + ", tpTotalTerm=" + this.tpTotalTerm + ", tpPromotion=" + this.tpPromotion + ", tpTotalMoney=" + this.tpTotalMoney + ", tpCommission=" + this.tpCommission + ", tpCommissionVAT=" + this.tpCommissionVAT + ')';
        }
    }
}
