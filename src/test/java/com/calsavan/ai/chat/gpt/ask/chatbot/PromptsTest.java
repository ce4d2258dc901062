/*
 * Checks that every prompt entry leads to the right place. SCREENS lists each category screen's
 * back view id name and its "id=word" pairs. The ids are resolved by name at run time, so a
 * failing entry is reported under its name. Each entry's intent must target ChatActivity with a
 * "roleContent" extra that contains the word once lowercased in Locale.ROOT. The last test
 * launches ChatActivity directly with each extra and inspects its input and its chatHistory JSON.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.BusinessActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.ChatActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.CreativeActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.DeveloperActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.EducationActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.FunActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.HealthActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.MainActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.OtherActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.PersonalActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.SocialActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.WritingActivity;

import java.util.Locale;

import org.junit.Test;

/**
 * The home entries and the ten category screens open the chat with a role ("roleContent")
 * or a ready question ("QuickQues"); each category screen's back view closes it. No interstitial is
 * loaded (LabelActivity.adManager is null), so every entry navigates at once.
 */
public class PromptsTest extends AppTestSupport {
    /** Per screen: its back view, then each entry as id=a word its role must name. */
    private static final Object[][] SCREENS = {
        {BusinessActivity.class, "iv_back", "llEmail=email", "llInterview=interview", "llJob=job post", "llAdvertise=advertisement"},
        {CreativeActivity.class, "ivBack", "llSong=song", "llStory=story", "llPoem=poem", "llMovie=movie"},
        {DeveloperActivity.class, "ivBack", "llWrite=write code", "llExplain=explain"},
        {EducationActivity.class, "ivBack", "llMaths=math", "llHistory=history", "llScience=science"},
        {FunActivity.class, "ivBack", "llJoke=joke", "llStory=story"},
        {HealthActivity.class, "ivBack", "llPhysical=physical", "llMental=mental"},
        {OtherActivity.class, "ivBack", "llFood=food", "llDiet=diet"},
        {PersonalActivity.class, "ivBack", "llBirthday=birthday", "llApology=apology", "llInvitation=invitation", "llSpeech=speech"},
        {SocialActivity.class, "ivBack", "llLinkedIn=linkedin", "llInsta=instagram", "llTwitter=twitter", "llFB=facebook"},
        {WritingActivity.class, "ivBack", "llArticle=article", "llAcademic=academic", "llSummarize=summarize", "llPlagiarism=plagiarism"},
    };

    private static int id(String name) {
        // Looks up an id resource by name in the app package, so the tables can hold plain
        // strings.
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }

    /** Clicks the view and returns the intent of the screen it opened (which must be one). */
    private static Intent open(Activity from, View entry, String what) {
        entry.performClick();
        Intent next = nextStarted(from);
        // A null intent means the click started nothing; the message names the entry.
        assertNotNull(what + " opened nothing", next);
        return next;
    }

    private static void assertChatWithRole(Intent chat, String word, String what) {
        assertEquals(what, ChatActivity.class.getName(), chat.getComponent().getClassName());
        String role = chat.getStringExtra("roleContent");
        // The role is lowercased before the substring check, so a role saying "Job Post" passes
        // the "job post" word.
        assertTrue(what + " role: " + role, role != null && role.toLowerCase(Locale.ROOT).contains(word));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void everyCategoryEntryOpensTheChatWithItsRoleAndBackClosesTheScreen() {
        // Each screen is launched fresh and all its entries are clicked. The back view is tried
        // last, after confirming the entry clicks have not already finished the screen.
        for (Object[] screen : SCREENS) {
            Activity activity = launch((Class<? extends Activity>) screen[0]);
            String name = activity.getClass().getSimpleName();
            // Index 0 is the class and index 1 the back view, so the entries start at 2.
            for (int i = 2; i < screen.length; i++) {
                // Splitting "llJob=job post" gives the id name llJob and the word "job post".
                String[] entry = ((String) screen[i]).split("=");
                Intent chat = open(activity, activity.findViewById(id(entry[0])), name + "." + entry[0]);
                assertChatWithRole(chat, entry[1], name + "." + entry[0]);
            }
            assertFalse(activity.isFinishing());
            activity.findViewById(id((String) screen[1])).performClick();
            assertTrue(name + " back view closes it", activity.isFinishing());
        }
    }

    @Test
    public void homeEntriesOpenTheirScreensOrTheChat() {
        MainActivity home = launch(MainActivity.class);
        pumpUntil(() -> home.findViewById(R.id.ll_chat) != null);
        String[][] screens = {
            {"ll_writing", "Writing"}, {"ll_education", "Education"}, {"ll_business", "Business"},
            {"ll_health", "Health"}, {"ll_social", "Social"}, {"ll_fun", "Fun"}, {"ll_personal", "Personal"},
            {"ll_developer", "Developer"}, {"ll_creative", "Creative"}, {"ll_other", "Other"},
        };
        for (String[] entry : screens) {
            Intent next = open(home, home.findViewById(id(entry[0])), entry[0]);
            // Category screens must live in BusinessActivity's package, named from the label plus
            // "Activity"; for example, ll_writing must open WritingActivity.
            assertEquals(entry[0], BusinessActivity.class.getPackage().getName() + "." + entry[1] + "Activity",
                    next.getComponent().getClassName());
        }
        // "translat" is a stem, so a role saying either translate or translator matches.
        assertChatWithRole(open(home, home.findViewById(R.id.ll_translator), "translator"), "translat", "ll_translator");
        assertChatWithRole(open(home, home.findViewById(R.id.ll_astrologer), "astrologer"), "horoscope", "ll_astrologer");
        assertChatWithRole(open(home, home.findViewById(R.id.ll_greeting), "greeting"), "greeting", "ll_greeting");

        // Each quick question sends the question its row shows.
        for (int p = 1; p <= 7; p++) {
            ViewGroup row = home.findViewById(id("rl_p" + p));
            Intent chat = open(home, row, "rl_p" + p);
            assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals("rl_p" + p, ((TextView) row.getChildAt(0)).getText().toString(), chat.getStringExtra("QuickQues"));
        }
        Intent plain = open(home, home.findViewById(R.id.ll_chat), "ll_chat");
        assertEquals(ChatActivity.class.getName(), plain.getComponent().getClassName());
        // The plain chat entry carries neither extra.
        assertFalse(plain.hasExtra("QuickQues") || plain.hasExtra("roleContent"));
    }

    @Test
    public void theChatTakesTheQuestionIntoItsInputAndTheRoleAsItsSystemTurn() throws Exception {
        String question = app().getString(R.string.quick_q2);
        ChatActivity chat = launch(ChatActivity.class, new Intent(app(), ChatActivity.class).putExtra("QuickQues", question));
        // A quick question only fills the input; chatHistory still starts with the default
        // assistant text at index 0.
        assertEquals(question, chat.getEdtQues().getText().toString());
        assertEquals("You are a helpful assistant.", chat.chatHistory.getJSONObject(0).getString("content"));

        String role = "You are helpful assistant. Help me to get diet plan. Only give answer related to the diet plan.";
        chat = launch(ChatActivity.class, new Intent(app(), ChatActivity.class).putExtra("roleContent", role));
        // A role leaves the input empty and becomes the only entry of chatHistory, as a system
        // turn in place of the default text.
        assertEquals("", chat.getEdtQues().getText().toString());
        assertEquals(1, chat.chatHistory.length());
        assertEquals("system", chat.chatHistory.getJSONObject(0).getString("role"));
        assertEquals(role, chat.chatHistory.getJSONObject(0).getString("content"));
    }
}
