/*
 * View contract for a list screen switching between empty, content and create-info states.
 */
package unnamed;

public interface ListView2 extends BaseView4 {

    void showCreateInfo();

    void showEmpty();

    void hideEmpty();

    void showContent();

}
