/*
 * Gives access to a promotion's action model and link model.
 */
package unnamed;

public interface ActionSource {

    PromotionActionModel getActions();

    PromotionLinkModel getLinks();

}
