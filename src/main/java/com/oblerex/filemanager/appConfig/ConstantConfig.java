/*
 * Process-wide static settings for ads, app update prompts and alert prompts, shared by every
 * reader. Fields without final can be reassigned at runtime, so any later reader sees the current
 * value rather than the initial one.
 */
package com.oblerex.filemanager.appConfig;

public final class ConstantConfig {

    /**
     * One of the few final fields here, so it cannot be changed at runtime.
     */
    public static final String DEVIDER_REQUEST = "-A-";

    public static final int TYPE_ADS_DEVELOPPER = 1;

    public static final int TYPE_ADS_RELATED = 2;

    public static final int TYPE_ADS_ALL_APPS = 3;
    public static long DETAL_TIME_ADS = 300000;
    public static boolean IS_DISPLAY_ADS = false;
    public static boolean IS_FIRST_ADS = true;
    public static boolean IS_DISPLAY_FULLSCREEN_ADS = true;
    public static boolean FLAG_DISPLAY_FULLSCREEN = true;
    /**
     * Starts equal to TYPE_ADS_DEVELOPPER, so its initial value is 1; the other two type constants
     * are 2 and 3.
     */
    public static int TYPE_ADS_LOCAL = TYPE_ADS_DEVELOPPER;
    public static boolean IS_DISPLAY_LOCAL_ADS = true;
    public static int NUMBER_DAY_DISPLAY = 1;
    public static int NUMBER_DISPLAY_LOCAL = 5;
    public static int NUMBER_CLICK = 0;
    public static boolean IS_DISPLAY_ADS_WEEKLY = true;
    public static boolean IS_ALBUM = true;

    // Update app
    public static boolean IS_UPDATE = false;
    public static boolean IS_FORCE_UPDATE = false;
    public static String LINK_UPDATE = "";
    public static String MESSAGE_UPDATE = "";

    /**
     * The alert group follows the same pattern as the update group: a flag, a link and a message.
     */
    public static boolean IS_ALERT = false;
    public static String LINK_ALERT = "";
    public static String MESSAGE_ALERT = "";

    public final static String SHARED_FILE_NAME = "ic_launcher.png";

    public static long TIMER_ADS_SERVICE = 70000;
    public static long TIMER_ADS_DELAY = 80000;
    public static int TIMER_ADS_COUNT = 202;
    public static int TIMER_ADS_VALUE_MODUL = 5;

}
