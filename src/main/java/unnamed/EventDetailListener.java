package unnamed;

/**
 * The copy-link screen of a LoSupply event banner (CopyLinkFragment) asks its presenter for the
 * event's link and title.
 */
public interface EventDetailListener extends BaseView2 {
    void onEventSelected(int eventId, String title);
}
