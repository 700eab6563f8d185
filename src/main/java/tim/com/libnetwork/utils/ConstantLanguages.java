/*
 * Holds language codes as string constants. LANGUAGES lists all eight in a fixed order, with AUTO
 * first at index 0 and JAPAN last at index 7.
 */
package tim.com.libnetwork.utils;

public class ConstantLanguages {

    public static final String AUTO = "auto";
    public static final String ENGLISH = "english";
    public static final String SIMPLIFIED_CHINESE = "cn";
    public static final String KOREA = "ko";
    public static final String INDONESIA = "in";
    public static final String VIET_NAM = "vi";
    public static final String RUSSIA = "ru";
    public static final String JAPAN = "jp";

    public static final String[] LANGUAGES = new String[]{AUTO,ENGLISH,SIMPLIFIED_CHINESE,KOREA,INDONESIA,VIET_NAM,RUSSIA,JAPAN};
}
