/*
 * Unit tests of the app's helpers: the password rule, the MD5 digest, how the cache size is
 * measured and written, clearing the cache, and AppManager finishing every open screen of one
 * class.
 */
package com.zz.clouddoctor.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zz.clouddoctor.AppTest;
import com.zz.clouddoctor.activity.AgreeMentActivity;
import com.zz.clouddoctor.activity.LoginActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UtilsTest extends AppTest {

    @Test
    public void aPasswordIsEightToTwentyDigitsAndLettersWithBoth() {
        assertTrue(StringUtils.isPassword("abc12345"));
        // 20 characters is the longest allowed, and the 22-character string below is refused.
        assertTrue(StringUtils.isPassword("a1234567890123456789"));
        assertFalse(StringUtils.isPassword("a123456789012345678901"));
        assertFalse(StringUtils.isPassword("abc1234"));
        assertFalse(StringUtils.isPassword("12345678"));
        assertFalse(StringUtils.isPassword("abcdefgh"));
        // A symbol is refused even though the length and the mix of letters and digits are fine.
        assertFalse(StringUtils.isPassword("abc1234!"));
    }

    @Test
    public void md5IsTheLowerCaseHexDigestTheServerStores() {
        assertEquals("d68e90776b7859116da6eb9f673192b2", MD5utils.MD5(DEMO_PASSWORD));
    }

    private void write(String name, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), name))) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void theCacheSizeCountsEveryCacheFileAndReadsInKilobytesOrMegabytes() throws Exception {
        CleanDataUtils.clearAllCache(app);
        write("small", 1000);
        // 1000 bytes is under 1024, so the size still reads "0K".
        assertEquals("0K", CleanDataUtils.getTotalCacheSize(app));
        new File(app.getCacheDir(), "sub").mkdir();
        write("sub/more", 536);
        // The 536 bytes in the subdirectory count too: 1000 + 536 = 1536 bytes, or 1.5 KB.
        assertEquals("1.5KB", CleanDataUtils.getTotalCacheSize(app));
        write("big", 1536 * 1024);
        // 1536 × 1024 + 1536 = 1,574,400 bytes, which is about 1.50 MB, so the unit switches to
        // MB.
        assertEquals("1.5MB", CleanDataUtils.getTotalCacheSize(app));

        CleanDataUtils.clearAllCache(app);
        // Clearing empties the cache directory entirely, the sub directory included.
        assertArrayEquals(new String[0], app.getCacheDir().list());
        assertEquals("0K", CleanDataUtils.getTotalCacheSize(app));
    }

    @Test
    public void finishActivityClosesEveryOpenScreenOfThatClassAndNoOther() {
        LoginActivity first = start(LoginActivity.class, null);
        LoginActivity second = start(LoginActivity.class, null);
        AgreeMentActivity other = start(AgreeMentActivity.class, null);
        // Both LoginActivity instances must finish, not just the last one, while the
        // AgreeMentActivity stays open.
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(other.isFinishing());
    }
}
