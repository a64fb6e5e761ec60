package com.elnotor.banyou.ui.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.listener.DialogListener;
import com.elnotor.banyou.ui.fragment.AnchorContributionsFragment;
import com.elnotor.banyou.ui.fragment.CurrentRoomOnlineUsersFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.tillusory.tiui.adapter.ViewPageAdapter;

/**
 * The people of a live room, opened from its online count: who watches now ("roomId") and who gave the anchor
 * ("anchorUid") most. A tap on a user opens the user's card; its "@" goes to the listener.
 */
public class RoomUsersDialogFragment extends BaseDialogFragment {
    private DialogListener listener;

    public static RoomUsersDialogFragment newInstance(String roomId, String anchorUid) {
        RoomUsersDialogFragment f = new RoomUsersDialogFragment();
        Bundle b = new Bundle();
        b.putString("roomId", roomId);
        b.putString("anchorUid", anchorUid);
        f.setArguments(b);
        return f;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomViewTheme_Transparent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String roomId = getArguments().getString("roomId", ""), anchorUid = getArguments().getString("anchorUid", "");
        View view = inflater.inflate(R.layout.activity_live_dialog_contribution_edition, container, false);
        CurrentRoomOnlineUsersFragment online = new CurrentRoomOnlineUsersFragment();
        online.setArguments(getArguments());
        online.setOnFragmentClickListener(new CurrentRoomOnlineUsersFragment.OnFragmentClickListener() {
            @Override
            public void onClick(String id) {
                showUser(id, roomId);
            }
        });
        AnchorContributionsFragment contributions = AnchorContributionsFragment.newInstance("m", "", anchorUid);
        contributions.setOnFragmentClickListener(id -> showUser(id, roomId));
        List<Fragment> pages = new ArrayList<>(Arrays.asList(online, contributions));
        ViewPager pager = view.findViewById(R.id.vp_page);
        pager.setAdapter(new ViewPageAdapter(getChildFragmentManager(), pages, Arrays.asList("在线观众", "贡献榜")));
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager(pager);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        window.setAttributes(lp);
    }

    private void showUser(String userId, String roomId) {
        if (userId == null || getFragmentManager() == null) return;
        UserInfoDialogFragment card = UserInfoDialogFragment.newInstance(userId, roomId);
        card.setListener(listener);
        card.show(getFragmentManager(), "userInfo");
    }
}
