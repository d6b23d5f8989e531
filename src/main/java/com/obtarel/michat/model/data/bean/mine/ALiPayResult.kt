package com.obtarel.michat.model.data.bean.mine

/** Alipay's pay reply (the map PayTask.payV2 gives back): resultStatus "9000" paid, "6001" cancelled. */
class ALiPayResult(rawResult: Map<String?, String?>) {
    val resultStatus: String? = rawResult["resultStatus"]
}
