/*
 * Maps three exam-status codes to Chinese labels; init() copies them into the shared
 * examStatusMap, which stays empty until it runs.
 */
package com.norbelix.hsite.config;

import java.util.HashMap;

public class ExamStatus {

    public static HashMap<Integer, String> examStatusMap = new HashMap<>();

    public static final int EXAM_STATUS_NOTHING = 10000;
    public static final String EXAM_STATUS_NOTHING_STRING = "无";

    public static final int ORDER_STATUS_CAN_REGISTE = 10001;
    public static final String ORDER_STATUS_CAN_REGISTE_STRING = "可注册";

    public static final int ORDER_STATUS_SECTION_FOUR = 10002;
    public static final String ORDER_STATUS_SECTION_FOUR_STRING = "科四";

    /**
     * Calling init() again just overwrites the same three keys with the same labels, so repeat
     * calls leave the map at three entries.
     */
    public static void init() {
        examStatusMap.put(EXAM_STATUS_NOTHING, EXAM_STATUS_NOTHING_STRING);
        examStatusMap.put(ORDER_STATUS_CAN_REGISTE, ORDER_STATUS_CAN_REGISTE_STRING);
        examStatusMap.put(ORDER_STATUS_SECTION_FOUR, ORDER_STATUS_SECTION_FOUR_STRING);
    }
}
