package com.elnotor.banyou.entity.response

import java.io.Serializable

data class InitAppResponse(
    var access_token: String = "",
    var activity: ActivityBean = ActivityBean(),
    var app_base_info: AppBaseInfoBean = AppBaseInfoBean(),
    var app_start: AppStartBean = AppStartBean(),
    var distribute: DistributeBean = DistributeBean(),
    var firstinvest: FirstinvestBean = FirstinvestBean(),
    var hot_keywords: MutableList<String> = mutableListOf(),
    var last_package: String = "",
    var live_nav: MutableList<LiveNavBean> = mutableListOf(),
    var open_anchor_type: String = "",
    var phone_code: PhoneCodeBean = PhoneCodeBean(),
    var refresh_text: Any? = null,
    var register: RegisterBean = RegisterBean(),
    var charge_rec_duration: Int = 0,
    var customer_service: CustomerService = CustomerService(),
    var h5_urls: H5Urls = H5Urls(),
    var shop: Shop = Shop(),
    var teenager: Teenager = Teenager(),
    var water_marker: String = "",
    var weapp_appid: String = ""
) : Serializable {
    data class ActivityBean(
        var lottery_status: String = "",
        var red_packet_status: String = "",
        var agent_front_status: Int = 0,
        @get:JvmName("getIs_dynamic_open") @set:JvmName("setIs_dynamic_open") var is_dynamic_open: Int = 0,
        @get:JvmName("getIs_user_task_open") @set:JvmName("setIs_user_task_open") var is_user_task_open: Int = 0,
        var private_letter_status: Int = 0,
        var team_status: Int = 0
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
        var app_recharge_unit: String = "",
        var app_account_name: String = "",
        var app_name: String = "",
        var app_prefix_name: String = "",
        var contact_tel: String = ""
    ) : Serializable

    data class AppStartBean(
        var config: Config = Config(),
        var contents: MutableList<ContentsBean> = mutableListOf()
    ) : Serializable {
        data class Config(
            var countdown: Int = 0
        ) : Serializable

        data class ContentsBean(
            var image: Image = Image(),
            var url: String = "",
            var video: String = ""
        ) : Serializable {
            data class Image(
                var common: String = ""
            ) : Serializable
        }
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

    data class CustomerService(
        var link: String = "",
        var type: Int = 0
    ) : Serializable

    data class H5Urls(
        var about: String = "",
        var account_desc_url: String = "",
        var agent: String = "",
        var anchor_agree: String = "",
        var charm_desc: String = "",
        var create_agent: String = "",
        var creative: String = "",
        var distribute: String = "",
        var flow_desc: String = "",
        var goods_share: String = "",
        var help: String = "",
        var level: String = "",
        var millet_desc: String = "",
        var pk_explain: String = "",
        var pk_record: String = "",
        var privacy_protocol: String = "",
        var pub_rule: String = "",
        var rec_protocol: String = "",
        var reg_protocol: String = "",
        var service_agree: String = "",
        var taoke_help: String = "",
        var task_center: String = "",
        var task_setting: String = "",
        var team: String = "",
        var teenager_desc_url: String = ""
    ) : Serializable

    data class Shop(
        @get:JvmName("getIs_shop_open") @set:JvmName("setIs_shop_open") var is_shop_open: Int = 0,
        var user_shop: Int = 0
    ) : Serializable

    data class Teenager(
        var teenager_model_switch: Int = 0
    ) : Serializable
}
