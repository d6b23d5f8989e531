// Stand-in for the AMap search SDK: a forward-geocode answer (no caller asks for one).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
