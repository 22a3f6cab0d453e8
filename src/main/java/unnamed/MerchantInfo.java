/*
 * Immutable card data (title, subtitle, image URL and link), built through a mutable Builder whose
 * setters chain.
 */
package unnamed;

public class MerchantInfo {
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String link;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Copies the builder's current values, so later builder changes do not affect this instance;
     * any field never set stays null.
     */
    public MerchantInfo(Builder builder) {
        title = builder.getTitle();
        subtitle = builder.getSubtitle();
        imageUrl = builder.getImageUrl();
        link = builder.getLink();
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * One builder can produce several instances. Each build captures the values set so far, and
     * nothing is validated.
     */
    public static final class Builder {
        public String title;
        public String subtitle;
        public String imageUrl;
        public String link;

        public Builder() {
        }

        public MerchantInfo build() {
            return new MerchantInfo(this);
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSubtitle() {
            return subtitle;
        }

        /**
         * Setters return this so calls can chain; for example,
         * builder().setTitle(t).setLink(l).build() leaves subtitle and imageUrl null.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }
    }
}
