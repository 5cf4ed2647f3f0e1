/*
 * Pairs two document-type codes with Chinese display labels; init() loads them into the shared map
 * for code-to-label lookup.
 */
package com.norbelix.hsite.config;

import java.util.HashMap;

public class CardType {

    /**
     * Empty until init() runs, so get() returns null before then.
     */
    public static HashMap<Integer, String> cardTypeMap = new HashMap<>();

    public static final int CARD_ID_CARD_CODE = 401;
    public static final String CARD_ID_CARD_STR = "身份证";

    public static final int CERTIFICATE_OF_OFFICERS_CODE = 402;
    public static final String CERTIFICATE_OF_OFFICERS_STR = "驾驶证";

    public static void init() {
        cardTypeMap.put(CARD_ID_CARD_CODE, CARD_ID_CARD_STR);
        cardTypeMap.put(CERTIFICATE_OF_OFFICERS_CODE, CERTIFICATE_OF_OFFICERS_STR);
    }
}
