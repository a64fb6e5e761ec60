package com.elnotor.banyou.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.CashAccountResponse
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/**
 * 提现 (`bx:///oneWithdrawal`, commission settlement): extras "millet" (withdrawable amount),
 * "cash_rate", "isSettlement" (A:settlementCash instead of A:cash).
 */
class WithdrawCashActivity : BaseActivity() {
    private var millet = ""
    private var isSettlement = false
    private var cashRate = ""

    override fun getInflaterLayout(): Int = R.layout.activity_withdraw_cash

    override fun parseInt(bundle: Bundle?) {
        millet = bundle?.getString("millet") ?: ""
        isSettlement = bundle?.getBoolean("isSettlement") ?: false
        cashRate = bundle?.getString("cash_rate") ?: ""
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_withdraw_can).text = getString(R.string.withdraw_can, millet, cashRate)
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_withdraw_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_withdraw_all).setOnClickListener { findViewById<EditText>(R.id.et_withdraw_amount).setText(millet) }
        findViewById<View>(R.id.tv_withdraw_submit).setOnClickListener {
            val amount = findViewById<EditText>(R.id.et_withdraw_amount).text.toString().toDoubleOrNull()
            if (amount == null || amount <= 0 || amount > (millet.toDoubleOrNull() ?: 0.0)) {
                MyToast.show(this, getString(R.string.withdraw_invalid))
                return@setOnClickListener
            }
            val map = mapOf<String, Any>("millet" to amount.toString())
            val observer = object : NetObserver<BaseResponse<CashAccountResponse>>(this, true) {
                override fun disposable(d: Disposable) = addCompositeDisposable(d)

                override fun onSuccess(response: BaseResponse<CashAccountResponse>) {
                    MyToast.show(this@WithdrawCashActivity, response.msg ?: getString(R.string.withdraw_done))
                    finish()
                }

                override fun onError(code: Int, msg: String?) = MyToast.show(this@WithdrawCashActivity, msg)
            }
            if (isSettlement) AppApiService.getInstance().settlementCash(map, observer) else AppApiService.getInstance().cash(map, observer)
        }
    }
}
