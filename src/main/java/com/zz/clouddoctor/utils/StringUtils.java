package com.zz.clouddoctor.utils;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,20}$");

    /**
     * A password is 8 to 20 digits and letters, with both present.
     */
    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
