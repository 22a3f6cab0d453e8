package unnamed;

/**
 * The copy button of a link row (CopyLinkItem): the link goes to the clipboard.
 */
public interface CopyLinkListener {
    void showMessage(String content);
}
