/*
 * Marker interface: it only extends BaseView2 and adds no members.
 */
package unnamed;

public interface FuseableSubscription extends BaseView2 {

}
