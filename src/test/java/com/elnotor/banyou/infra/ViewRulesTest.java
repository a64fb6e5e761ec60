package com.elnotor.banyou.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.utils.MusicSingSearch;
import com.elnotor.banyou.vciv.VerificationCodeInputView;
import com.elnotor.banyou.view.CommonDialog;
import com.elnotor.banyou.view.new_view.UnfoldButton;
import com.elnotor.banyou.widget.slidemenu.SlideMenuLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theSideMenuReportsOpeningAndClosing() {
        SlideMenuLayout menu = new SlideMenuLayout(activity);
        menu.addView(new FrameLayout(activity));
        menu.addView(new FrameLayout(activity));
        List<Boolean> changes = new ArrayList<>();
        menu.addOnSlideChangedListener((layout, left, changing) -> changes.add(changing));
        menu.toggleRightSlide();
        menu.closeRightSlide();
        menu.closeRightSlide();
        menu.setAllowTogging(false);
        menu.toggleRightSlide();
        assertEquals(java.util.Arrays.asList(true, false), changes);
    }

    @Test
    public void theUnfoldButtonStaysFoldedWhileClicksAreChecked() {
        UnfoldButton button = new UnfoldButton(activity);
        List<String> clicked = new ArrayList<>();
        button.addElement(android.R.drawable.ic_menu_camera, android.R.color.transparent, v -> clicked.add("camera"));
        View main = button.getChildAt(button.getChildCount() - 1);
        button.setCheckClick(true);
        main.performClick();
        assertFalse(button.isUnfolded());
        button.setCheckClick(false);
        main.performClick();
        assertTrue(button.isUnfolded());
        button.getChildAt(0).performClick();
        assertEquals(java.util.Arrays.asList("camera"), clicked);
        assertFalse(button.isUnfolded());
    }

    @Test
    public void aCodeIsReportedOnceAllDigitsAreTyped() {
        VerificationCodeInputView view = new VerificationCodeInputView(activity);
        List<String> codes = new ArrayList<>();
        int[] inputs = {0};
        view.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                codes.add(code);
            }

            @Override
            public void onInput() {
                inputs[0]++;
            }
        });
        EditText field = (EditText) view.getChildAt(1);
        field.setText("12");
        field.setText("1234");
        assertEquals(java.util.Arrays.asList("1234"), codes);
        assertEquals(1, inputs[0]);
    }

    @Test
    public void aSingleButtonDialogHidesCancel() {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.show(true, "好的", "余额不足");
        assertEquals(View.GONE, dialog.mTxtCancel.getVisibility());
        assertEquals("余额不足", dialog.mTvTips.getText().toString());
        dialog.mTxtSure.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void karaokeHistoryKeepsOrderAndDeletes() {
        MusicSingSearch search = MusicSingSearch.getInstance();
        search.init(RuntimeEnvironment.getApplication());
        search.deleteMusicAll();
        search.insertMusicSingKeyWords("a");
        search.insertMusicSingKeyWords("b'); DROP TABLE music_sing_history; --");
        search.insertMusicSingKeyWords("c");
        search.deleteSingMusicKeyWords("a");
        assertEquals(2, search.queryMusicSingHistoryList().size());
        assertEquals("c", search.queryMusicSingHistoryList().get(1).getName());
    }
}
