/*
 * Holds an eatery id as a Java-serializable value for tracking events.
 */
package lozi.loship_merchant.fcm.tracking.event

import java.io.Serializable

data class EateryTracking (
    val eateryId: Int
    ) : Serializable
