package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.HomePageActivity;
import com.elnotor.banyou.ui.activity.NewSearchActivity;
import com.elnotor.banyou.ui.activity.SearchResultActivity;
import com.elnotor.banyou.ui.fragment.UserSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 179: a name searched on the search home shows the matching user on the 用户 tab; a tap opens the user's page. */
@RunWith(RobolectricTestRunner.class)
public class Job179SearchResultsTest {

    @Test
    public void userTabListsTheMatchingUser() throws Exception {
        JobSupport.signIn();
        Application app = RuntimeEnvironment.getApplication();
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.requestFocus();
        box.setText("阿杰");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent open = shadowOf(app).getNextStartedActivity();
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, open).setup().get();
        TabLayout tabs = results.findViewById(R.id.tablayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("搜索用户", ((EditText) results.findViewById(R.id.et_search)).getHint().toString());

        RecyclerView[] list = new RecyclerView[1];
        JobSupport.await(() -> {
            for (Fragment f : results.getSupportFragmentManager().getFragments()) {
                if (f instanceof UserSearchFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.rv_search_list);
            }
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1000, 2000);
        View row = null;
        for (int i = 0; i < list[0].getChildCount(); i++) {
            TextView name = list[0].getChildAt(i).findViewById(R.id.tv_msg_title);
            if ("阿杰".contentEquals(name.getText())) row = list[0].getChildAt(i);
        }
        assertNotNull(row);
        row.performClick();
        Intent user = shadowOf(app).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("2", user.getStringExtra("user_id"));
    }
}
