package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.ReadyStartLiveActivity;
import com.elnotor.banyou.ui.fragment.dialog.InputFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 52: 阿木 locks his room with a password: "sure" with nothing typed is refused, then the six digits 246810 (taken as the last is typed); the room is created locked. */
@RunWith(RobolectricTestRunner.class)
public class Job052RoomPasswordTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void startsAPasswordRoom() throws Exception {
        ReadyStartLiveActivity ready = AnchorLive.ready("13800005002");
        ready.findViewById(R.id.rb_live_password).performClick();
        InputFragment input = AnchorLive.shown(ready, InputFragment.class);
        assertNotNull("no password dialog", input);
        assertEquals("请设置房间密码", ((TextView) input.getDialog().findViewById(R.id.text_title)).getText().toString());
        assertEquals("您要设置的密码（长度为6为纯数字）", ((TextView) input.getDialog().findViewById(R.id.text_content)).getText().toString());
        input.getDialog().findViewById(R.id.text_sure).performClick();
        assertEquals("密码不能为空", AnchorLive.toast());
        ((EditText) input.getDialog().findViewById(R.id.edit_hollow)).setText("246810");
        AnchorLive.idle();
        assertFalse("the dialog stays after the sixth digit", input.isAdded());

        AnchorLive.start(ready, "阿木的私密房间");
        JsonObject room = null;
        for (JsonObject r : StandInServer.start().rows("rooms")) if ("阿木的私密房间".equals(r.get("title").getAsString())) room = r;
        assertNotNull("the server got no room", room);
        assertEquals("1", room.get("type").getAsString());
        assertEquals("246810", room.get("type_val").getAsString());
        AnchorLive.close();
    }
}
