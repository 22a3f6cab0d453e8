package unnamed;

/**
 * What EventDetailPresenter shows on the copy-link screen: the event's link to copy and the title.
 */
public interface EventDetailScreen extends BaseView {
    void sendCopyEvent(String content);

    void showTitle(String content);
}
