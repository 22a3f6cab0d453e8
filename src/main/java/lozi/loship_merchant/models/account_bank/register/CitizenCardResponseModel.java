/*
 * Extends the card model with an issue date, kept as an unparsed string, and the front and back
 * photos of the card.
 */
package lozi.loship_merchant.models.account_bank.register;

public class CitizenCardResponseModel extends CitizenCardModel {
    public String issueDate;
    /**
     * Stays null until setPhotos is called, so read it with a null check.
     */
    private PhotosInCitizenCard photos;

    public String getIssueDate() {
        return this.issueDate;
    }

    public PhotosInCitizenCard getPhotos() {
        return this.photos;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setPhotos(PhotosInCitizenCard photosInCitizenCard) {
        this.photos = photosInCitizenCard;
    }
}
