package com.star.baselibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bx.shopMall.util.StringUtils;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.intface.ObserverListener;
import com.star.baselibrary.util.intface.ObserverManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class TextAndNumberRulesTest {

    @Test
    public void numbersAndTexts() {
        assertEquals("9999", NumberUtils.handlerNum(9999));
        assertEquals("1万", NumberUtils.handlerNum(10000));
        assertEquals("1.2万", NumberUtils.handlerNum(12999));
        assertEquals("3.5亿", NumberUtils.handlerNum(350000000L));

        assertEquals(100, StringUtils.String2Int("100.99"));
        assertEquals(0, StringUtils.String2Int("abc"));
        assertEquals(0, StringUtils.String2Int(null));

        assertEquals("a😀b", JavaUnicodeUtil.stringEscapeUnicode("a\\ud83d\\ude00b"));
        assertEquals("x\\uZZ", JavaUnicodeUtil.stringEscapeUnicode("x\\uZZ"));
        assertNull(JavaUnicodeUtil.stringEscapeUnicode(null));

        assertTrue(RegexUtils.checkVideUrl("http://h/v/a.MP4?x=1"));
        assertTrue(RegexUtils.checkVideUrl("https://h/a.m3u8"));
        assertFalse(RegexUtils.checkVideUrl("http://h/mp4/a.jpg"));
        assertFalse(RegexUtils.checkVideUrl(null));

        assertEquals("won", GsonUtils.getJsonSpecifyKey("{\"content\":\"won\",\"n\":2}", "content"));
        assertEquals("2", GsonUtils.getJsonSpecifyKey("{\"content\":\"won\",\"n\":2}", "n"));
        assertEquals("", GsonUtils.getJsonSpecifyKey("{\"content\":null}", "content"));
        assertEquals("", GsonUtils.getJsonSpecifyKey("not json", "content"));
    }

    @Test
    public void countdownPatternsAndDates() {
        long day = 24 * 3600 * 1000L;
        assertEquals("HH:mm:ss", TimeUtils.judgmentTime(day - 1, false));
        assertEquals("dd天 HH:mm:ss", TimeUtils.judgmentTime(day, false));
        assertEquals("dd天HH时mm分ss秒", TimeUtils.judgmentTime(day, true));
        long t = TimeUtils.string2Millis("2020-02-03", "yyyy-MM-dd");
        assertEquals("2020-02-03 00:00:00", TimeUtils.millis2String(t));
        assertEquals(-1, TimeUtils.string2Millis("nope", "yyyy-MM-dd"));
    }

    @Test
    public void eventsReachTheirReceivers() {
        MessageEvent text = new MessageEvent("orderCancelCallback", "3");
        assertEquals("3", text.data);
        Object payload = new Object();
        MessageEvent obj = new MessageEvent("ChangedNumCallback", payload);
        assertSame(payload, obj.obj);
        assertNull(obj.data);

        List<String> heard = new ArrayList<>();
        ObserverListener a = (code, reason, data) -> heard.add("a" + code + reason);
        ObserverListener b = (code, reason, data) -> heard.add("b" + code);
        ObserverManager.getInstance().add(a);
        ObserverManager.getInstance().add(b);
        ObserverManager.getInstance().add(a);
        ObserverManager.getInstance().notifyObserver(1001, "update", null);
        ObserverManager.getInstance().remove(a);
        ObserverManager.getInstance().notifyObserver(1027, "", null);
        ObserverManager.getInstance().remove(b);
        assertEquals(java.util.Arrays.asList("a1001update", "b1001", "b1027"), heard);
    }
}
