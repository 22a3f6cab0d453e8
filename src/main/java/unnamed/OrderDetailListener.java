package unnamed;

/**
 * The order detail screen's contact row: call the hot line, write an e-mail, open the fan page.
 */
public interface OrderDetailListener {
    void dialPhone2(String phoneNumber);

    void shareText(String text);

    void shareOrderText(String message);
}
