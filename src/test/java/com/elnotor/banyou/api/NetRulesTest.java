package com.elnotor.banyou.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bx.shopMall.bean.GoodsListBean;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.entity.response.InitAppResponse;
import com.elnotor.banyou.entity.response.User;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.star.baselibrary.entity.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

/**
 * The rules the observers and the stand-in server hold, through the calls the screens make.
 */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // A splash start earlier in this JVM leaves LoginManager's way at "splash", which holds the login screen back.
        java.lang.reflect.Field way = com.elnotor.banyou.utils.LoginManager.class.getDeclaredField("joinWay");
        way.setAccessible(true);
        way.set(null, "");
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void successfulAnswerReachesOnSuccess() {
        assertFalse(initApp().isEmpty());
    }

    @Test
    public void tokenErrorSendsUserToLogin() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", "not-issued");
        AtomicReference<Integer> code = new AtomicReference<>();
        AppApiService.getInstance().getUserInfo(map, new NetObserver<BaseResponse<User>>(app, false) {
            @Override
            public void onSuccess(BaseResponse<User> response) {
                code.set(0);
            }

            @Override
            public void onError(int errorCode, String message) {
                code.set(errorCode);
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
        await(code);
        assertEquals(1003, (int) code.get());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void listPagesByPageAndSize() {
        String token = initApp();
        assertEquals(2, goodsPage(token, 1).getList().size());
        assertEquals(2, goodsPage(token, 2).getList().size());
    }

    private String initApp() {
        AtomicReference<String> token = new AtomicReference<>();
        AppApiService.getInstance().initApp(new HashMap<>(), new NetObserver<BaseResponse<InitAppResponse>>(app, false) {
            @Override
            public void onSuccess(BaseResponse<InitAppResponse> response) {
                token.set(response.getData().getAccess_token());
            }

            @Override
            public void onError(int code, String message) {
                token.set("");
            }

            @Override
            public void disposable(Disposable d) {
            }
        });
        await(token);
        return token.get();
    }

    private GoodsListBean goodsPage(String token, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", token);
        map.put("page", page);
        map.put("page_size", 2);
        AtomicReference<GoodsListBean> result = new AtomicReference<>();
        com.bx.shopMall.net.AppApiService.getInstance().homeGoodsList(map,
                new com.bx.shopMall.net.NetObserver<BaseResponse<GoodsListBean>>(app, false) {
                    @Override
                    public void onSuccess(BaseResponse<GoodsListBean> response) {
                        result.set(response.getData());
                    }

                    @Override
                    public void onError(int code, String message) {
                        throw new AssertionError(code + " " + message);
                    }

                    @Override
                    public void disposable(Disposable d) {
                    }
                });
        await(result);
        return result.get();
    }

    /** Lets the request run on its io thread and the answer reach the main looper. */
    private static void await(AtomicReference<?> result) {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer", result.get());
    }
}
