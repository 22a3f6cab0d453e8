/*
 * Pairs a free-text note with a list of DirectionPhotoInfo entries. Both come from the constructor
 * and can be replaced by the setters, and the list reference is stored as given, not copied.
 */
package lozi.loship_merchant.models.direction;

import java.util.List;

import lozi.loship_merchant.models.BaseModel;

public class DirectionModel extends BaseModel {
    private String note;
    private List<DirectionPhotoInfo> photos;

    public DirectionModel(String note, List<DirectionPhotoInfo> photos) {
        this.note = note;
        this.photos = photos;
    }

    public String getNote() {
        return note;
    }

    public List<DirectionPhotoInfo> getPhotos() {
        return photos;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhotos(List<DirectionPhotoInfo> photos) {
        this.photos = photos;
    }
}
