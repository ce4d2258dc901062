/*
 * Both fields are static, unsynchronized and live for the process. AppTestSupport resets them
 * before each test.
 */
package core;

import com.calsavan.ai.chat.gpt.ask.chatbot.store.HyDatabase;

/**
 * App-wide state shared by the screens: the Room database, built once by the first screen that
 * needs it, and the number of sends counted today, which the chat screens load from and store in
 * the "chatCount" preference.
 */
public final class AppContainer {
    public static HyDatabase database;
    public static int chatCount;

    private AppContainer() {
    }
}
