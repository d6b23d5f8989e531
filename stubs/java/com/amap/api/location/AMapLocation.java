// Stand-in for the AMap location SDK: a fix with address fields. configured() reads the place from
// the system property michat.location = "lat,lng,province,city,district,street,address[,cityCode]".
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final String SETTING = "michat.location";
    static final String DEFAULT_PLACE = "39.9087,116.3975,北京市,北京市,东城区,东长安街,北京市东城区东长安街,010";

    private int errorCode;
    private String province, city, district, street, address, cityCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** The place the setting gives (stand-in only: there is no device or map server here). */
    public static AMapLocation configured() {
        String[] f = System.getProperty(SETTING, DEFAULT_PLACE).split(",", -1);
        AMapLocation l = new AMapLocation("lbs");
        l.setLatitude(Double.parseDouble(f[0].trim()));
        l.setLongitude(Double.parseDouble(f[1].trim()));
        l.province = f.length > 2 ? f[2] : "";
        l.city = f.length > 3 ? f[3] : "";
        l.district = f.length > 4 ? f[4] : "";
        l.street = f.length > 5 ? f[5] : "";
        l.address = f.length > 6 ? f[6] : l.province + l.city + l.district + l.street;
        l.cityCode = f.length > 7 ? f[7] : "";
        return l;
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getAddress() { return address; }
    public String getCityCode() { return cityCode; }
}
