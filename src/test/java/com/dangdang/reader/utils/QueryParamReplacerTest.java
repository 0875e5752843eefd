package com.dangdang.reader.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * QueryParamReplacer: the first key's value changes (a longer name ending in the key is not it) and the rest stays; a blank value changes nothing.
 */
public class QueryParamReplacerTest {

    @Test
    public void replacesFirstKeyKeepingTheRest() {
        String src = "&clientVersionNo=1.0.0&deviceType=Android&channelId=1000";
        String once = QueryParamReplacer.replaceValue(src, "clientVersionNo", "5.0.0");
        assertEquals("&clientVersionNo=5.0.0&deviceType=Android&channelId=1000", once);
        assertEquals("&clientVersionNo=5.0.0&deviceType=SZ_Android&channelId=1000",
                QueryParamReplacer.replaceValue(once, "deviceType", "SZ_Android"));
        assertEquals("a=9&a=2", QueryParamReplacer.replaceValue("a=1&a=2", "a", "9"));
        assertEquals("xa=1&a=9", QueryParamReplacer.replaceValue("xa=1&a=2", "a", "9"));
    }

    @Test
    public void blankValueOrSourceLeavesSourceAsIs() {
        assertEquals("a=1&b=2", QueryParamReplacer.replaceValue("a=1&b=2", "a", " "));
        assertEquals(null, QueryParamReplacer.replaceValue(null, "a", "9"));
    }
}
