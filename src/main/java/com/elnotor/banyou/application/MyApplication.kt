package com.elnotor.banyou.application

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.live.entity.TurntableDetail
import com.elnotor.banyou.utils.AppManager
import com.elnotor.banyou.utils.TurntableDetailHigh
import com.elnotor.banyou.utils.TurntableDetailLuck
import com.elnotor.banyou.utils.TurntableDetailNew
import com.google.gson.Gson
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.AppConfig
import com.umeng.message.PushAgent
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The app's Application. Its property store is AppConfig's, so the values set here are the ones
 * the shop reads through AppConfig (and the other way round). The logged-in user is kept there too.
 */
class MyApplication : Application() {
    @JvmField
    var mPushAgent: PushAgent? = null

    /** Set while a live room plays, so that leaving it can open the float window. */
    @JvmField
    var isBackGround = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        mPushAgent = try {
            PushAgent.getInstance(this)
        } catch (e: LinkageError) {
            null // Umeng push's bytecode does not load on the Robolectric host (VerifyError)
        }
    }

    /** Typed as AppConfig returns it (a platform String), so callers may treat it as nullable or not. */
    fun getProperty(key: String) = AppConfig.getAppConfig().getProperty(this, key)

    fun getProperty(key: String, defValue: String): String = getProperty(key).takeUnless { it.isNullOrEmpty() } ?: defValue

    fun setProperty(key: String, value: Any?) = AppConfig.getAppConfig().set(this, key, value?.toString() ?: "")

    fun removeProperty(key: String) = AppConfig.getAppConfig().remove(this, key)

    /** Stores every plain field of the user under its own name ("user_id", "access_token", ...). */
    fun saveUserInfo(user: Any?) {
        user ?: return
        val keys = StringBuilder()
        for ((key, value) in Gson().toJsonTree(user).asJsonObject.entrySet()) {
            if (value.isJsonPrimitive) {
                setProperty(key, value.asString)
                keys.append(key).append(',')
            }
        }
        setProperty("user_keys", keys)
    }

    /** Forgets the logged-in user: everything saveUserInfo stored, the shop state and "getUser". */
    fun quitLogin() {
        getProperty("user_keys", "").split(",").filter { it.isNotEmpty() }.forEach { removeProperty(it) }
        listOf("user_keys", "user_id", "access_token", "getUser", "shop_id", "shop_stats", "youthModel").forEach { removeProperty(it) }
    }

    /** The logged-in user's id, null for a guest. */
    val userId: String?
        get() = getProperty("user_id")

    val userId_2: String
        get() = getProperty("user_id", "")

    fun getCurrentUserId(): String? = userId

    fun getUserIdString(): String = userId_2

    val accessToken: String
        get() = getProperty("access_token", "")

    val avatar: String
        get() = getProperty("avatar", "")

    val userName: String
        get() = getProperty("nickname", "")

    val phone: String
        get() = getProperty("phone", "")

    val gender: String?
        get() = getProperty("gender")

    val level: String
        get() = getProperty("level", "0")

    val relationId: String?
        get() = getProperty("relation_id")

    val pddPid: String
        get() = getProperty("pdd_pid", "")

    fun isAnchor(): Boolean = getProperty("is_anchor") == "1"

    fun isYouthModel(): Boolean = getProperty("youthModel") == "1"

    var shopId: Int
        get() = toInt(getProperty("shop_id"))
        set(value) = setProperty("shop_id", value)

    fun setShopId(shopId: Int?) = setProperty("shop_id", shopId ?: 0)

    /** The shop's review state; 1 means the shop is open. */
    var shopStats: Int
        get() = toInt(getProperty("shop_stats"))
        set(value) = setProperty("shop_stats", value)

    fun setShopStats(shopStats: Int?) = setProperty("shop_stats", shopStats ?: 0)

    private var screenCaptureBitmap: Bitmap? = null

    /** The last screen capture of a live room (taken by the screen recording service). */
    fun getmScreenCaptureBitmap(): Bitmap? = screenCaptureBitmap

    fun setmScreenCaptureBitmap(bitmap: Bitmap?) {
        screenCaptureBitmap = bitmap
    }

    /** The screens of a flow that closes as a whole (the karaoke pages), apart from AppManager's list of every screen. */
    private val flowActivities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        if (!flowActivities.contains(activity)) flowActivities.add(activity)
    }

    fun finishActivity(activity: Activity) {
        flowActivities.remove(activity)
        if (!activity.isFinishing) activity.finish()
    }

    fun finishAllActivity() {
        flowActivities.toList().forEach { finishActivity(it) }
    }

    /** Loads the three lottery wheels' prizes and their pictures into the caches, so that a wheel opens at once. */
    fun getTurntableData() {
        mapOf("new" to TurntableDetailNew.getInstance(), "luck" to TurntableDetailLuck.getInstance(), "high" to TurntableDetailHigh.getInstance()).forEach { (type, cache) ->
            AppApiService.getInstance().getTurntableDetail(mutableMapOf<String, Any>("type" to type), object : NetObserver<BaseResponse<TurntableDetail>>(this, false) {
                override fun onSuccess(entity: BaseResponse<TurntableDetail>?) {
                    val detail = entity?.data ?: return
                    Thread {
                        cache.setData(detail, detail.lottery_gift.mapNotNull {
                            try {
                                Glide.with(this@MyApplication).asBitmap().load(it.image).submit().get(10, TimeUnit.SECONDS)
                            } catch (e: Exception) {
                                null
                            }
                        })
                    }.start()
                }

                override fun onError(code: Int, msg: String?) {}

                override fun disposable(d: Disposable?) {}
            })
        }
    }

    private fun toInt(s: String?): Int = s?.toDoubleOrNull()?.toInt() ?: 0

    companion object {
        @get:JvmName("app")
        lateinit var instance: MyApplication

        @JvmStatic
        fun getInstance(): MyApplication = instance
    }
}
