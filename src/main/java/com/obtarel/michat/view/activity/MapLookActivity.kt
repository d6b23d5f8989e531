/*
 * Shows one place on an AMap view, centred at zoom 18 with a single marker, and passes that place
 * to MapUtils.ToGaode when the button is tapped. onCreate reads the "lat", "lng" and "mPOIname"
 * extras, fills in fallback coordinates when they are unusable, and starts the map view before
 * initMap draws on it. The map view's lifecycle follows the activity through onResume, onPause and
 * onDestroy.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.base.BaseVBActivity
import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.databinding.ActivityLookMapBinding
import com.obtarel.michat.utils.MapUtils
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MapLookActivity : BaseVBActivity<ActivityLookMapBinding>() {
    var lat: String? = null
    var mPOIname: String? = null
    var lng: String? = null
    private lateinit var aMap: AMap
    private var marker: Marker? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mPOIname = intent.getStringExtra("mPOIname")
        lat = intent.getStringExtra("lat")
        lng = intent.getStringExtra("lng")
        // The values are compared as text, so only null or exactly "0.0" triggers the fallback,
        // and "0" or "0.00" are kept as given.
        if (lat==null||"0.0"==lat||lng==null||"0.0"==lng){
            //默认北京
            lat="39.915111"
            lng="116.403963"
        }
        // This has to run before initMap, which reads mBinding.map.map.
        mBinding.map.onCreate(savedInstanceState)
        initMap()
        mBinding.messageChatBack.singleClick{
            finish()
        }
        mBinding.button.singleClick{
            MapUtils.ToGaode(this,lng!!,lat!!, mPOIname?:"北京")
        }
    }
    private fun initMap(){
        aMap = mBinding.map.map
        val latLng = LatLng(lat!!.toDouble(), lng!!.toDouble())
        val mMapZoom = 18.0f
        // The current tilt and bearing are reused, so only the target and zoom change.
        val tilt = aMap.cameraPosition.tilt
        val bearing = aMap.cameraPosition.bearing
        val cameraUpdate =
            CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, mMapZoom, tilt, bearing))
        aMap.moveCamera(cameraUpdate)
            val updatePosition = LatLng(lat!!.toDouble(), lng!!.toDouble())
            // Because the marker is added only while none exists, calling initMap again would not
            // add a second pin.
            if (marker == null) {
                marker = aMap.addMarker(MarkerOptions().position(updatePosition))
            }
    }
    override fun onDestroy() {
        super.onDestroy()
        mBinding.map.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.map.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.map.onResume()
    }

}
