package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.dynamic.activity.ReadBigImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 84: the user opens a post's second picture big, sees "2/2" and the post's likes, and likes it there. */
@RunWith(RobolectricTestRunner.class)
public class Job084BigImagesTest {
    @Test
    public void bigPictureShowsPageAndTakesALike() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReadBigImageActivity.class)
                .putExtra("json", "http://img.banyou.test/a.png,http://img.banyou.test/b.png").putExtra("position", 1).putExtra("adapterPosition", 0)
                .putExtra("bean", "{\"fcmid\":3,\"like_num\":2,\"comment_num\":1,\"extend_already_live\":0}").putExtra("index", 7);
        ReadBigImageActivity big = Robolectric.buildActivity(ReadBigImageActivity.class, open).setup().get();
        assertEquals("2/2", ((TextView) big.findViewById(R.id.tv_image_number)).getText().toString());
        TextView like = big.findViewById(R.id.tv_like);
        assertEquals("2", like.getText().toString());
        like.performClick();
        JobSupport.await(() -> "3".equals(like.getText().toString()));
        assertEquals("3", like.getText().toString());
    }
}
