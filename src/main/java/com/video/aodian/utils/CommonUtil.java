package com.video.aodian.utils;

import java.math.BigDecimal;

public class CommonUtil {

    /**
     * A double as plain text, never in exponent form and without trailing zeros: 1.0E7 gives
     * "10000000", 12.0 gives "12" and 12.50 gives "12.5".
     */
    public static String FormatDoubleE(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
