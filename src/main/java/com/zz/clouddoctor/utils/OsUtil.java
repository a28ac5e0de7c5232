/*
 * Detects MIUI and Flyme systems and switches their status-bar icons between dark and light
 * through vendor hooks. MIUI is recognised by a non-empty ro.miui.ui.version.name property read by
 * running getprop. Flyme is recognised by Build having a hasSmartBar method. Both setters reach
 * vendor fields and methods by reflection and return true only when the change was applied. On
 * other systems the lookup throws, the exception is swallowed and they return false, so a caller
 * can try one and fall back to the other.
 */
package com.zz.clouddoctor.utils;

import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OsUtil {
    /**
     * 检测小米设备
     */
    public static boolean isMIUI() {
        // TextUtils.isEmpty treats null and an empty line alike, so a failed read and an unset
        // property both give false.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }


    /**
     * 检测flyme手机比较简单。调用Build中特有的API，如果方法不存在，则可以认为不是魅族
     */
    public static boolean isFlyme() {
        try {
            // getMethod throws NoSuchMethodException instead of returning null, so on other
            // systems the catch is what yields false.
            Method hasSmartBar = Build.class.getMethod("hasSmartBar");
            return hasSmartBar != null;
        } catch (Exception e) {
            return false;
        }
    }

    //设置魅族Flyme状态栏黑色字体图标
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag field is static, so it is read with a null instance. The flags field is
                // read from this window's params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // Only that bit changes. With flags 0b0100 and bit 0b0001, dark gives 0b0101,
                    // and light clears it back to 0b0100.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Writing the params back is what makes the window apply the new flags.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    public static boolean MIUISetStatusBarLightMode(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // For a static field, the object argument to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    // setExtraFlags takes a value and a mask. With the flag as the mask, only that
                    // bit is touched: it is set here and cleared in the else branch by passing 0.
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    private static String getSystemProperty(String propName) {
        BufferedReader input = null;
        String line = null;
        Process p = null;
        try {
            // Runs the getprop shell command and reads only the first line of its output.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException e) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                // The child process is destroyed whether or not the read succeeded.
                p.destroy();
            }
        }
        return line;
    }
}
