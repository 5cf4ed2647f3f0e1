package com.norbelix.hsite.util;

import android.content.Context;

import com.norbelix.hsite.config.SystemDefinition;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Request headers, input format checks and the status bar height.
 */
public class CommonUtils {

    // 11 digits starting with 1 and a second digit from 3 to 9
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    // 18 characters: area code, birth date (yyyyMMdd), sequence, and a check digit or X
    private static final Pattern ID_CARD = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * Headers for the server: the stored user id under SystemDefinition.USER_ID ("" when logged
     * out).
     */
    public static Map<String, String> headerMap() {
        Map<String, String> headers = new HashMap<>();
        headers.put(SystemDefinition.USER_ID, SharedPreferenceUtils.getInstance().getUserId());
        return headers;
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isIDCard(String idCard) {
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
