/*
 * Shows the entries of VoiceUtils.voiceChangerList in a six-column grid, and a tap applies the
 * chosen entry as the voice changer type on the instance returned by
 * TXAudioEffectManagerImpl.getInstance(), then closes the dialog.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.michat.R
import com.obtarel.michat.adapters.VoiceChangerAdapter
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.txim.VoiceUtils
import com.obtarel.music.base.BaseDralogFragment
import com.tencent.liteav.audio.TXAudioEffectManagerImpl

class VoiceChangerDialog :BaseDralogFragment() {
    private lateinit var mAdapter: VoiceChangerAdapter

    override fun getLayoutId(): Int {
        return R.layout.dialog_voice_changer
    }

    override fun main(savedInstanceState: Bundle?) {
        val mRecyclerView = mRootView.findViewById<RecyclerView>(R.id.voice_changer_rv)
        mAdapter = VoiceChangerAdapter(R.layout.item_voice_changer)
        mAdapter.setList(VoiceUtils.voiceChangerList)
        // The position indexes voiceChangerList directly, so the adapter must keep the same list
        // in the same order as set above.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            LogUtil.e("点击了${VoiceUtils.voiceChangerList[position]}")
            // The type is set on the instance from getInstance() rather than on anything this
            // dialog owns, and nothing here resets it on dismiss.
            TXAudioEffectManagerImpl.getInstance()
                .setVoiceChangerType(VoiceUtils.voiceChangerList[position])
            dismiss()
        }
        mRecyclerView.adapter = mAdapter
        // A span count of 6 puts six items in each row, so 12 entries fill two rows.
        mRecyclerView.layoutManager =
            GridLayoutManager(mRecyclerView.getContext(), 6)
    }

}
