/*
 * Tests AppInfoBean's size formatting and copyWithoutIdAndWhiteList. An app size of 1536 bytes,
 * which is 1536 / 1024, formats as "1.5KB" and also splits into "1.5" and "KB". The copy carries
 * every other field over, while id, the white-list flag and its update time stay at their
 * defaults.
 */
package com.lorvaria.cleaner.module.home.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppInfoBeanTest {

    @Test
    public void sizeIsFormattedAndCopyKeepsAllButIdAndWhiteList() {
        // Every field is given a non-default value, so each copied field can be told apart from an
        // untouched bean.
        AppInfoBean other = new AppInfoBean();
        other.setId(9);
        other.setInWhiteList(true);
        other.setInWhiteListUpdateTime(5);
        other.setAppName("Notes");
        other.setAppSize(1536);
        other.setJunkSize(700);
        other.setSortLetters("N");
        other.setSelect(true);
        other.setRecentApp(true);
        other.setLastTimeUsed(42);
        assertEquals("1.5KB", other.getAppSizeString());
        assertArrayEquals(new String[]{"1.5", "KB"}, other.getAppSizeStrings());

        AppInfoBean copy = new AppInfoBean();
        copy.copyWithoutIdAndWhiteList(other);
        assertEquals("Notes", copy.getAppName());
        assertEquals(1536, copy.getAppSize());
        assertEquals("1.5KB", copy.getAppSizeString());
        assertEquals(700, copy.getJunkSize());
        assertEquals("N", copy.getSortLetters());
        assertTrue(copy.isSelect() && copy.isRecentApp());
        assertEquals(42, copy.getLastTimeUsed());
        // Zero, false and zero are the defaults of a new bean, which shows these three fields were
        // not copied.
        assertEquals(0, copy.getId());
        assertFalse(copy.isInWhiteList());
        assertEquals(0, copy.getInWhiteListUpdateTime());
    }
}
