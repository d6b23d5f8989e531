// Stand-in for the AMap search SDK (HTTP to the map servers): a search answers, on the main looper,
// with one place at the location configured for the location stand-in (AMapLocation.configured),
// titled with the keyword, or with the configured street when the keyword is empty.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword, type, city;
        private int pageSize = 20, pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public String getQueryString() { return keyword; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }

        @Override public String toString() { return center + " r=" + radius; }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) { this.query = query; }

    public SearchBound getBound() { return bound; }
    public void setBound(SearchBound bound) { this.bound = bound; }
    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void searchPOIAsyn() {
        AMapLocation place = AMapLocation.configured();
        String keyword = query.getQueryString();
        ArrayList<PoiItem> pois = new ArrayList<>();
        // Only page 1 gets a place, and the query's type, city and page size and the bound's
        // radius are ignored; later pages come back empty, whereas the AMap SDK pages through real
        // results within that bound.
        if (query.getPageNum() <= 1) {
            pois.add(new PoiItem(new LatLonPoint(place.getLatitude(), place.getLongitude()),
                    keyword == null || keyword.isEmpty() ? place.getStreet() : keyword,
                    place.getStreet(), place.getProvince(), place.getCity(), place.getDistrict()));
        }
        PoiResult result = new PoiResult(bound, pois);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, 1000);
        });
    }
}
