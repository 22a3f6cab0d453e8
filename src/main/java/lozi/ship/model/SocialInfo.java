package lozi.ship.model;

/**
 * The name and avatar of a Facebook account, as the open-account call answers them.
 */
public class SocialInfo {
    private String name;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
