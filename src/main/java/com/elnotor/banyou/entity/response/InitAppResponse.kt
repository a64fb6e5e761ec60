package com.elnotor.banyou.entity.response

import java.io.Serializable

data class InitAppResponse(
    var access_token: String = "",
    var activity: ActivityBean? = null,
    var app_base_info: AppBaseInfoBean? = null,
    var app_start: AppStartBean? = null,
    var distribute: DistributeBean? = null,
    var firstinvest: FirstinvestBean? = null,
    var hot_keywords: MutableList<String> = mutableListOf(),
    var last_package: String = "",
    var live_nav: MutableList<LiveNavBean> = mutableListOf(),
    var open_anchor_type: String = "",
    var phone_code: PhoneCodeBean? = null,
    var refresh_text: Any? = null,
    var register: RegisterBean? = null
) : Serializable {
    data class ActivityBean(
        var lottery_status: String = "",
        var red_packet_status: String = ""
    ) : Serializable

    data class AlertDetail(
        var alert_content: String = "",
        var alert_title: String = "",
        var login_private_title: String = "",
        var login_private_url: String = "",
        var login_service_title: String = "",
        var login_service_url: String = ""
    ) : Serializable

    data class AppBaseInfoBean(
        var live_room_name: String = "",
        var agent_name: String = "",
        var app_balance_unit: String = "",
        var app_millet_unit: String = "",
        var app_recharge_unit: String = ""
    ) : Serializable

    data class AppStartBean(
        var config: Config? = null,
        var contents: MutableList<ContentsBean> = mutableListOf()
    ) : Serializable {
        data class Config(
            var countdown: Int = 0
        ) : Serializable

        class ContentsBean : Serializable
    }

    data class DistributeBean(
        var distribute_status: String = "",
        var distribute_name: String = ""
    ) : Serializable

    data class FirstinvestBean(
        var firstinvest: String = ""
    ) : Serializable

    class LiveNavBean : Serializable

    data class PhoneCodeBean(
        var area: String = "",
        var code: String = ""
    ) : Serializable

    data class RegisterBean(
        var one_key_login: String = "",
        var invite_code: String = ""
    ) : Serializable
}
