/*
 * Declares seven static native methods that return strings and are implemented in native-lib. The
 * static initializer loads that library when the class is first initialized, before any of them
 * can run.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.utils;

public abstract class CaseHelper {
    public static final native String algLGFromJNI();
    public static final native String algSTFromJNI();
    public static final native String crashFromJNI();
    public static final native String mAIFromJNI();
    public static final native String poAIFromJNI();
    public static final native String vAIFromJNI();
    public static final native String vsAIFromJNI();

    // Loads the 'native-lib' library that implements the native methods.
    static {
        System.loadLibrary("native-lib");
    }
}
