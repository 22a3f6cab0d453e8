/*
 * Immutable set of registration parameters for a new eatery: phone, name, address, coordinates,
 * service name, city, district, category ids and a source eatery id. The nested builder collects
 * these through chained setters and updates a validity flag for some fields as each one is set.
 * execute builds the model from whatever has been set, whether or not validate returned true.
 */
package lozi.loship_merchant.models;

import java.util.List;

public class MerchantRegisterModel extends BaseModel {

    /**
     * PARAMS
     */
    private final String eateryPhone;
    private final String eateryName;
    private final String address;
    private final double lat;
    private final double lng;
    private final String serviceName;
    private final int cityId;
    private final int districtId;
    /**
     * The list is stored by reference, so the final field fixes which list is held but not what it
     * contains.
     */
    private final List<Integer> categoryIds;
    /**
     * The model has no getter for this field; outside the constructor, it is read only by
     * toString.
     */
    private final int sourceEateryId;

    public MerchantRegisterModel(String eateryPhone, String eateryName, String address, double lat, double lng, String serviceName, int cityId, int districtId, List<Integer> categoryIds, int sourceEateryId) {
        this.eateryPhone = eateryPhone;
        this.eateryName = eateryName;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.serviceName = serviceName;
        this.cityId = cityId;
        this.districtId = districtId;
        this.categoryIds = categoryIds;
        this.sourceEateryId = sourceEateryId;
    }

    public String getAddress() {
        return address;
    }

    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public int getCityId() {
        return cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getEateryName() {
        return eateryName;
    }

    public String getEateryPhone() {
        return eateryPhone;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getServiceName() {
        return serviceName;
    }

    @Override
    public String toString() {
        // Prints every field; a null categoryIds or string shows as the text null.
        return "MerchantRegisterModel{" +
                " eateryPhone='" + eateryPhone + '\'' +
                ", eateryName='" + eateryName + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", serviceName='" + serviceName + '\'' +
                ", cityId=" + cityId +
                ", districtId=" + districtId +
                ", categoryIds=" + categoryIds +
                ", sourceEateryId='" + sourceEateryId + '\'' +
                '}';
    }

    /**
     * Builder
     */
    public static class MerchantRegisterBuilder {
        /**
         * Unset values keep Java defaults: null for the strings and the list, 0 for the ids and
         * coordinates.
         */
        private String address;
        private List<Integer> categoryIds;
        private int cityId;
        private int districtId;
        private String eateryName;
        private String eateryPhone;
        private double lat;
        private double lng;
        private String serviceName;
        private int sourceEateryId;

        /**
         * Each flag is recomputed only by the setter of its own field, so it reflects the last
         * value passed there and stays false if that setter is never called.
         */
        private boolean validateDepart;
        private boolean validateCity;
        private boolean validateAddress;
        private boolean validateName;
        private boolean validateEateryPhone;

        private void validateAddress() {
            // A null or empty address fails, but a blank one such as a single space passes,
            // because only isEmpty is checked.
            validateAddress = address != null && !address.isEmpty();
        }

        private void validateCity() {
            // A cityId of 0 counts as missing; any non-zero value passes, negatives included.
            validateCity = cityId != 0;
        }

        private void validateDepart() {
            validateDepart = serviceName != null && !serviceName.isEmpty();
        }

        private void validateEateryPhone() {
            // The phone is checked only for being non-null and non-empty; no format is required.
            validateEateryPhone = eateryPhone != null && !eateryPhone.isEmpty();
        }

        private void validateName() {
            validateName = eateryName != null && !eateryName.isEmpty();
        }

        /**
         * Builds the model from the current values without calling validate, so callers that want
         * checked input must call validate first.
         */
        public MerchantRegisterModel execute() {
            return new MerchantRegisterModel(eateryPhone, eateryName, address, lat, lng,
                    serviceName, cityId, districtId, categoryIds, sourceEateryId);
        }

        public String getAddress() {
            return address;
        }

        public List<Integer> getCategoryIds() {
            return categoryIds;
        }


        public int getCityId() {
            return cityId;
        }

        public int getDistrictId() {
            return districtId;
        }

        public String getEateryName() {
            return eateryName;
        }

        public String getEateryPhone() {
            return eateryPhone;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getSourceEateryId() {
            return sourceEateryId;
        }

        /**
         * Setters that have a check run it right after assigning and return this for chaining;
         * setCategoryIds, setDistrictId, setLat, setLng and setSourceEateryId only assign.
         */
        public MerchantRegisterBuilder setAddress(String address) {
            this.address = address;
            validateAddress();
            return this;
        }

        public MerchantRegisterBuilder setCategoryIds(List<Integer> categoryIds) {
            this.categoryIds = categoryIds;
            return this;
        }

        public MerchantRegisterBuilder setCityId(int cityId) {
            this.cityId = cityId;
            validateCity();
            return this;
        }

        public MerchantRegisterBuilder setDistrictId(int districtId) {
            this.districtId = districtId;
            return this;
        }

        public MerchantRegisterBuilder setEateryName(String eateryName) {
            this.eateryName = eateryName;
            validateName();
            return this;
        }

        public MerchantRegisterBuilder setEateryPhone(String eateryPhone) {
            this.eateryPhone = eateryPhone;
            validateEateryPhone();
            return this;
        }

        public MerchantRegisterBuilder setLat(double lat) {
            this.lat = lat;
            return this;
        }

        public MerchantRegisterBuilder setLng(double lng) {
            this.lng = lng;
            return this;
        }

        public MerchantRegisterBuilder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            validateDepart();
            return this;
        }

        public MerchantRegisterBuilder setSourceEateryId(int sourceEateryId) {
            this.sourceEateryId = sourceEateryId;
            return this;
        }

        public boolean validate() {
            // Requires a non-empty name, phone and address and a non-zero city; service name,
            // district, coordinates, categories and source id are not checked. For example, all
            // four set except cityId left at 0 gives false.
            return validateName && validateEateryPhone && validateAddress && validateCity;
        }
    }
}
