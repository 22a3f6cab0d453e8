/*
 * QR export state read from JSON: "done" becomes EXPORTED and "processing" becomes PROCESSING.
 */
package lozi.loship_merchant.models.qr_export;

import com.google.gson.annotations.SerializedName;

public enum ExportStatus {
    @SerializedName("done") EXPORTED,
    @SerializedName("processing") PROCESSING;
}
