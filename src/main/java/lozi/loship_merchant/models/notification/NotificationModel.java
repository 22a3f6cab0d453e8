package lozi.loship_merchant.models.notification;

import lozi.loship_merchant.models.BaseModel;

/**
 * One entry of the account's notification list: its text, image, time, the action a tap runs and
 * the objects that action needs.
 */
public class NotificationModel extends BaseModel {
    private int id;
    private String action;
    private String content;
    private String image;
    private String createdAt;
    private boolean seen;
    private NotificationObjectModel models;

    public int getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isSeen() {
        return seen;
    }

    public NotificationObjectModel getModels() {
        return models;
    }
}
