package com.elnotor.banyou.ui.login.util

import android.content.Context
import android.telephony.TelephonyManager
import com.elnotor.banyou.application.MyApplication

object OperatorUtils {
    /** Carrier of the SIM: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 other or none. */
    fun getCellularOperatorType(): Int {
        val tm = MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return when (tm?.simOperator) {
            "46000", "46002", "46004", "46007", "46008" -> 1
            "46001", "46006", "46009" -> 2
            "46003", "46005", "46011" -> 3
            else -> 0
        }
    }
}
