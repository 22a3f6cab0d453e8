/*
 * Two-valued enum, RECOMMEND or NOT_RECOMMEND, with no further data attached.
 */
package lozi.loship_merchant.models;

public enum RecommendStatus {
   RECOMMEND,
   NOT_RECOMMEND
}
