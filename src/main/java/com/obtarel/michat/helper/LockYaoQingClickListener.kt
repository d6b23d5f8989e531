/*
 * Handles the lock dialog's button press. Type 1 (reject) calls rejectLock only when the lock's
 * lockType is 1, while type 2 (accept) calls acceptLock for any lock. Each call runs in a new IO
 * coroutine, then moves to the main thread to show the server's msg as a toast on failure. Other
 * screens learn the outcome only through the EventBus events posted here.
 */
package com.obtarel.michat.helper

import androidx.appcompat.app.AppCompatActivity
import com.obtarel.michat.api.MineService
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.dialog.LockYaoQingDialog
import com.obtarel.michat.model.data.RetrofitFactory
import com.obtarel.michat.model.data.bean.LockData
import com.obtarel.michat.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class LockYaoQingClickListener(private val mLockData: LockData, private val activity: AppCompatActivity) : LockYaoQingDialog.MyClickListener {

    override fun onClickListener(id: Int,type:Int) {
        LogUtil.d("===mzw===","id: $id")
        // Lock type 2 posts LOCK_QIANG_ZHI on every click, before the type check, so a forced lock is
        // signalled whether the user accepts or rejects.
        if(mLockData.lockType!=null){
            if(mLockData.lockType==2){
                //强制
                EventBus.getDefault().post(MainThreadEvent(EventBusConfig.LOCK_QIANG_ZHI, "强制锁定"))
            }
        }

        // Any other type, or a reject on a lock whose lockType is null or not 1, makes no request.
        if (type == 1) {
            //拒绝
            if(mLockData.lockType!=null){
                if(mLockData.lockType==1){//相互
                    CoroutineScope(Dispatchers.IO).launch {
                        val service = RetrofitFactory.instance.getService(
                            MineService::class.java
                        )
                        // The token's !! sits inside the try, so a null token, like a network
                        // error, yields a null bean and a toast with a null message.
                        val bean = try { service.rejectLock(MiChatApplication.userToken!!,id!!) } catch (e: Exception) { null }
                        withContext(Dispatchers.Main) {
                            // Success means exactly code 200, and a missing code counts as
                            // failure.
                            if(bean == null || bean.code==null || bean.code !=200){
                                com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(activity, bean?.msg);
                            }
                        }
                    }
                    return
                }
            }

        }else if (type == 2) {
            //接受
            CoroutineScope(Dispatchers.IO).launch {
                val service = RetrofitFactory.instance.getService(
                    MineService::class.java
                )
                // The same failure rule as the reject path applies here: a thrown error, a null
                // code or any code other than 200 shows the toast.
                val bean = try { service.acceptLock(MiChatApplication.userToken!!,id!!) } catch (e: Exception) { null }
                withContext(Dispatchers.Main) {
                    if(bean == null || bean.code==null || bean.code !=200){
                        com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(activity, bean?.msg);
                    }else{
                        // LOCK_JIE_SHOU is posted only after a 200 reply.
                        EventBus.getDefault().post(MainThreadEvent(EventBusConfig.LOCK_JIE_SHOU, "已接受"))
                    }
                }
            }
        }
    }
}
