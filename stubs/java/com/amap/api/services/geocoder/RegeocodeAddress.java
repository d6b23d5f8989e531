// Stand-in for the AMap search SDK: the address a reverse geocode gives.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) { this.formatAddress = formatAddress; }

    public String getFormatAddress() { return formatAddress; }

    @Override public String toString() { return formatAddress; }
}
