package com.google.android.gms.location.places;

/**
 * Stand-in for the legacy Places filter (play-services-places, which no registry serves). Only what
 * the app's address picker calls: a Builder that takes the type filter and the country and builds
 * the filter, which keeps both.
 */
public class AutocompleteFilter {
    public final int typeFilter;
    public final String country;

    AutocompleteFilter(int typeFilter, String country) {
        this.typeFilter = typeFilter;
        this.country = country;
    }

    public static class Builder {
        private int typeFilter;
        private String country;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter, country);
        }
    }
}
