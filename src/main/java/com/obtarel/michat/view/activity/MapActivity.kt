/*
 * Lets the user pick a nearby place on an AMap map and returns it as JSON to the calling screen.
 * onCreate starts the shared location client, and its listener calls initMap once a fix arrives;
 * initMap then starts a reverse geocode and a nearby POI search. onPoiSearched fills mStoreList,
 * which the adapter and screenShot both read, and closes the progress dialog. Tapping a row moves
 * the camera and the marker; the send button snapshots the map and finishes with the selected row.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.base.BaseVBActivity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.obtarel.framework.ext.compressToTempFile
import com.obtarel.michat.R
import com.obtarel.michat.adapters.StoreListAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityMapBinding
import com.obtarel.michat.model.data.bean.message.StoreInfo
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.message.MessageTextViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils as CityToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date

@AndroidEntryPoint
class MapActivity : BaseVBActivity<ActivityMapBinding>(), GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    private val mViewModel by viewModels<MessageTextViewModel>()
    private var mProgressDialog: ProgressDialogUtil? = null
    private var userId: String? = null
    private lateinit var aMap: AMap
    /**
     * The adapter receives this same list instance, and screenShot indexes it with the adapter's
     * mSelectPosition, so both must see the same contents.
     */
    private val mStoreList = ArrayList<StoreInfo>()
    private var selectitem: StoreInfo? = null
    private lateinit var mAdapter: StoreListAdapter
    /**
     * One marker is created on the first row tap and reused after that; screenShot also hides and
     * shows it.
     */
    private var marker: Marker? = null
    /**
     * Kept in a field so onDestroy can unregister this same listener from the application-wide
     * location client.
     */
    private var mLocationListener: AMapLocationListener? = null

    /**
     * The progress dialog shown here stays up until the first POI search result closes it in
     * onPoiSearched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        userId = intent.getStringExtra("user_id")
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        if (null == mProgressDialog) {
            mProgressDialog = ProgressDialogUtil(this, "请稍等")
        }
        mBinding.chatMessageTitle.text = intent.getStringExtra("user_info").toString()
        val lat = intent.getStringExtra("lat")
        val lng = intent.getStringExtra("lng")
        // The title bar is hidden only when the intent carries both lat and lng.
        if (null != lat && null != lng){
            mBinding.messageChatTitleLayout.visibility = View.GONE
        }
        // MapView needs its onCreate with the saved state before the map is used; the other
        // lifecycle overrides below forward the rest.
        mBinding.map.onCreate(savedInstanceState)
        mBinding.mapStoreList.bringToFront()
        MiChatApplication.mLocationClient?.startLocation()
        // The location result is stored on MiChatApplication, and initMap reads it from there
        // instead of from this callback.
        mLocationListener = AMapLocationListener {
            LogUtil.e("errcode -> ${it.errorCode}")
            // Error code 0 is treated as a successful fix; any other code only shows a toast, so
            // the map searches never run.
            if (it.errorCode == 0) {
                MiChatApplication.locationInfo = it
                initMap()
            } else {
                ToastUtils.showShort("GPS 定位失败，由于设备当前 GPS 状态差,建议持设备到相对开阔的露天场所再次尝试")
            }
            LogUtil.e(MiChatApplication.locationInfo?.address.toString())
        }
        MiChatApplication.mLocationClient?.setLocationListener(mLocationListener)
        mProgressDialog?.show()
        initRecyclerView()
        initOnClick()
    }

    /**
     * Sets aMap, which is lateinit and first assigned here, so code that uses aMap depends on a
     * location fix having arrived.
     */
    private fun initMap() {
        aMap = mBinding.map.map
        val myLocationStyle =
            MyLocationStyle()
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        aMap.setMyLocationStyle(myLocationStyle)
        val settings = aMap.uiSettings
        settings.isZoomControlsEnabled = false
        settings.isMyLocationButtonEnabled = true
        aMap.isMyLocationEnabled = true
        aMap.mapType = AMap.MAP_TYPE_NORMAL
        aMap.moveCamera(
            CameraUpdateFactory.zoomTo(18f)
        )
        val mGeocodeSearch = GeocodeSearch(this)
        mGeocodeSearch.setOnGeocodeSearchListener(this)
        val mLatLng = MiChatApplication.locationInfo?.let {
            LatLonPoint(it.latitude, it.longitude)
        }
        // Reverse geocode within 300 metres of the stored fix; the result is only logged in
        // onRegeocodeSearched.
        val query = RegeocodeQuery(mLatLng, 300.0f, GeocodeSearch.AMAP)
        mGeocodeSearch.getFromLocationAsyn(query)
        // An empty keyword and type inside the fix's city, limited by the 200 metre bound below,
        // returns nearby places of any kind, 20 on the first page.
        val query2 = PoiSearch.Query("", "", MiChatApplication.locationInfo?.cityCode)
        query2.pageSize = 20
        query2.pageNum = 1
        val poiSearch = PoiSearch(this, query2)
        poiSearch.bound = PoiSearch.SearchBound(mLatLng, 200)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    private fun initRecyclerView() {
        // The click lambda moves the camera and marker to the tapped store; which row counts as
        // selected for sending comes from the adapter's mSelectPosition, not from selectitem.
        mAdapter = StoreListAdapter(mStoreList,
            {
                selectitem = it
                selectitem?.apply {
                    // Keeps the current zoom, tilt and bearing and changes only the target, so the
                    // user's zoom level survives a row tap.
                    aMap.moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                LatLng(lat.toDouble(),lng.toDouble()),
                                aMap.cameraPosition.zoom,
                                aMap.cameraPosition.tilt,
                                aMap.cameraPosition.bearing
                            )
                        )
                    )
                    val mLatLng = LatLng(lat.toDouble(),lng.toDouble())
                    if (null == marker) {
                        marker = aMap.addMarker(
                            MarkerOptions().position(mLatLng)
                        )
                    } else {
                        marker?.title = this.name
                        marker?.position = mLatLng
                    }
                }
            }
        , R.layout.item_map_store)
        mBinding.mapStoreList.adapter = mAdapter
        mBinding.mapStoreList.layoutManager = LinearLayoutManager(this)
        val dividerDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(this, R.drawable.shape_chat_line)?.let {
            dividerDecoration.setDrawable(it)
        }
        mBinding.mapStoreList.addItemDecoration(dividerDecoration)
    }

    /**
     * The marker is restored to alpha 1 on the paths that continue after a non-null bitmap,
     * including when no row matches.
     */
    private fun screenShot() {
        // Hide the marker while the map snapshot is taken
        marker?.alpha = 0f
        aMap.getMapScreenShot(object : AMap.OnMapScreenShotListener{
            override fun onMapScreenShot(bitmap: Bitmap?) {

            }

            override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
                val sdf = SimpleDateFormat("yyyyMMddHHmmss")
                val date = sdf.format(Date())
                var file : File?= null
                if (null != bitmap) {
                    // The bitmap is written to a temp file before the null check, and the file's
                    // path becomes the selected store's fileUrl.
                    file = bitmap.compressToTempFile(this@MapActivity)
                }
                if (bitmap == null) {
                    return
                }
                try {
                    val buffer = StringBuffer()
                    // Going by the log text, a non-zero status means the map had finished
                    // rendering, and 0 means the snapshot may still show the loading grid.
                    if (status != 0) {
                        buffer.append("地图渲染完成，截屏无网格")
                    } else{
                        buffer.append("地图未渲染完成，截屏有网格")
                    }
                    LogUtil.e("screenShot result -> $buffer")
                    // getOrNull gives null when mSelectPosition is outside the list, for example
                    // -1 or an index past the end of an empty list; the marker is shown again and
                    // the activity stays open.
                    val select = mStoreList.getOrNull(mAdapter.mSelectPosition) ?: run {
                        marker?.alpha = 1f
                        return
                    }
                    val byte = ImageUtils.bitmap2Bytes(bitmap)
                    file?.apply {
                        select.fileUrl = this.path
                    }
                    marker?.alpha = 1f
                    val result = Intent()
                    // The caller reads the chosen StoreInfo as JSON under the "mapInfo" extra.
                    result.putExtra("mapInfo", mGson.toJson(select))
                    setResult(RESULT_OK, result)
                    finish()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initOnClick() {
        mBinding.send.singleClick {
            screenShot()
        }
        mBinding.messageChatBack.singleClick {
            finish()
        }

    }

    override fun initObserver() {
        super.initObserver()
        // On code 200 the follow toggle is checked when data.t1 equals 1, and its label switches
        // between the followed and follow text; other codes show the response message.
        mViewModel.relationInfo.observe(this) {
            if (null != it && 200 == it.code) {
                mBinding.follow.isChecked = it.data.t1 == 1
                mBinding.follow.text =  if (mBinding.follow.isChecked) "已关注" else "关注"
            } else
                CityToastUtils.showShortToast(this, it.msg)
        }
        mViewModel.followPerson.observe(this) {
            if (it != null) {
                // After a follow or unfollow the relation is fetched again to refresh the toggle;
                // userId must parse as an Int, or toInt throws.
                userId?.toInt()?.let { id -> mViewModel.getRelation(id) }
                CityToastUtils.showShortToast(this, it.msg)
            }
        }
        mViewModel.cancelFollow.observe(this) {
            if (it != null) {
                userId?.toInt()?.let { id -> mViewModel.getRelation(id) }
                CityToastUtils.showShortToast(this, it.msg)
            }
        }
    }

    /**
     * The location client belongs to the application, so stopping it and removing this listener
     * keeps it from calling initMap on a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        MiChatApplication.mLocationClient?.stopLocation()
        MiChatApplication.mLocationClient?.unRegisterLocationListener(mLocationListener)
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.map.onSaveInstanceState(outState)
    }

    override fun onGeocodeSearched(result: GeocodeResult?, errCode: Int) {

    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, errCode: Int) {
        LogUtil.e("errCode-> $errCode , result -> ${result?.regeocodeAddress}")
    }

    override fun onPoiSearched(result: PoiResult?, errCode: Int) {
        // Each search result replaces the whole list and does not add to earlier results.
        mStoreList.clear()
        LogUtil.e("errCode -> $errCode, result -> ${result?.bound}")
        result?.pois?.forEach {
            // The address string joins province, city, district and snippet; coordinates are kept
            // as strings, and the third and last arguments are fixed at null and false.
            val mStoreInfo = StoreInfo(it.title, "${it.provinceName + it.cityName + it.adName + it.snippet }", null, it.latLonPoint.latitude.toString(), it.latLonPoint.longitude.toString(), false)
            mStoreList.add(mStoreInfo)
        }
        LogUtil.e("errCode -> $errCode, result -> ${mGson.toJson(mStoreList)}")
        // Passes the same list instance the adapter was built with, so the adapter's rows and
        // mStoreList stay in step.
        mAdapter.setList(mStoreList)
        if (null != mProgressDialog) {
            mProgressDialog?.close()
        }
        // Nulling the dialog means only the first search result closes it; later results skip this
        // step.
        mProgressDialog = null
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, errCode: Int) {
        LogUtil.e("errCode -> $errCode, result -> $poiItem")
    }
}
