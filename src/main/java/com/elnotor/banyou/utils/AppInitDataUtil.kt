/*
 * Exposes fields of an app init response, stored as JSON in shared preferences under "init_app",
 * as read-only properties of one lazily created instance. The companion's initBean parses the
 * stored JSON on first access, and each property copies its value from that parsed object when the
 * instance is built. Both are cached lazies, so later writes to "init_app" are not seen here.
 * Absent fields stay null, flags are false unless the field equals 1, and a few strings fall back
 * to fixed defaults.
 */
package com.elnotor.banyou.utils

import com.elnotor.banyou.entity.response.InitAppResponse
import com.star.baselibrary.util.GsonUtils
import com.star.baselibrary.util.SPUtils
import kotlin.LazyThreadSafetyMode

/**
 * Only instant can create this class. Building the instance reads initBean, so that is where the
 * JSON gets parsed if nothing has read it yet.
 */
class AppInitDataUtil private constructor() {

    val aboutUs: String? = initBean?.h5_urls?.about

    val help: String? = initBean?.h5_urls?.help

    val myGrade: String? = initBean?.h5_urls?.level

    val creative: String? = initBean?.h5_urls?.creative

    val pubRule: String? = initBean?.h5_urls?.pub_rule

    val regProtocol: String? = initBean?.h5_urls?.reg_protocol

    val goodsLiveReadHelp: String? = initBean?.h5_urls?.taoke_help

    val goodsShare: String? = initBean?.h5_urls?.goods_share

    val privacyProtocol: String? = initBean?.h5_urls?.privacy_protocol

    val recProtocol: String? = initBean?.h5_urls?.rec_protocol

    val chargeRecDuration: Int? = initBean?.charge_rec_duration

    /**
     * Uses a fixed literal when app_base_info or contact_tel is missing, so this property is never
     * null.
     */
    val telephone: String = initBean?.app_base_info?.contact_tel ?: "000-000-0000"

    val pkExplain: String? = initBean?.h5_urls?.pk_explain

    val pkRecord: String? = initBean?.h5_urls?.pk_record

    val milletDesc: String? = initBean?.h5_urls?.millet_desc

    /**
     * Falls back to an empty string rather than null, so callers should test for emptiness.
     */
    val taskSetting: String = initBean?.h5_urls?.task_setting ?: ""

    val charmDesc: String? = initBean?.h5_urls?.charm_desc

    val myTask: String? = initBean?.h5_urls?.task_center

    val currencyName: String = initBean?.app_base_info?.app_recharge_unit ?: "钻石"

    val waterMarker: String? = initBean?.water_marker

    val appPrefixName: String? = initBean?.app_base_info?.app_prefix_name

    val appName: String? = initBean?.app_base_info?.app_name

    val appAccountName: String = initBean?.app_base_info?.app_account_name ?: "号"

    val flowDesc: String? = initBean?.h5_urls?.flow_desc

    val anchorAgree: String? = initBean?.h5_urls?.anchor_agree

    val serviceAgree: String? = initBean?.h5_urls?.service_agree

    val youthAgreement: String? = initBean?.h5_urls?.teenager_desc_url

    val clearAccountAgreement: String? = initBean?.h5_urls?.account_desc_url

    val myTeam: String? = initBean?.h5_urls?.team

    val agent: String? = initBean?.h5_urls?.agent

    val createAgent: String? = initBean?.h5_urls?.create_agent

    val distribute: String? = initBean?.h5_urls?.distribute

    val customerService: String? = initBean?.customer_service?.link

    val customerServiceType: Int? = initBean?.customer_service?.type

    /**
     * A value of 1 gives true. A value of 0 or 2, or a missing shop object, gives false.
     */
    val isOpenShopService: Boolean = initBean?.shop?.is_shop_open == 1

    val weappAppId: String = initBean?.weapp_appid ?: ""

    val youthModeSwitch: Boolean = initBean?.teenager?.teenager_model_switch == 1

    val dynamicSwitch: Boolean = initBean?.activity?.is_dynamic_open == 1

    val taskSwitch: Boolean = initBean?.activity?.is_user_task_open == 1

    val goodsWindowSwitch: Boolean = initBean?.shop?.user_shop == 1

    val guildSwitch: Boolean = initBean?.activity?.agent_front_status == 1

    val teamSwitch: Boolean = initBean?.activity?.team_status == 1

    val personalCommunicationSwitch: Boolean = initBean?.activity?.private_letter_status == 1

    companion object {

        /**
         * SYNCHRONIZED means threads racing on first access still share one instance.
         */
        val instant: AppInitDataUtil by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = { AppInitDataUtil() })

        /** Init data cached in shared preferences, parsed once on first access. */
        val initBean: InitAppResponse? by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // If initBean ends up null, every nullable property is null and every Boolean flag is
            // false.
            GsonUtils.fromJson(
                SPUtils.getInstance().getString("init_app", ""),
                InitAppResponse::class.java
            )
        }
    }
}
