/*
 * Dispatches every click on the main screen, its drawer and its exit dialog to one of twelve
 * actions chosen by the index fixed at construction. The chat and history button cases clear the
 * selected state of both buttons, select one, and swap in a new HomeFragment or HistoryFragment.
 * Drawer cases close the drawer first and then open another screen, a share sheet or an email
 * chooser. Indices 1 and 2 act on the exit dialog, and any index above 10 or below 0 ends in the
 * feedback email action.
 */
package app.ads;

import android.content.Intent;
import android.os.Process;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calsavan.ai.chat.gpt.ask.chatbot.R;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.AppsActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.MainActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.PrivacyActivity;

import app.ui.home.HistoryFragment;
import app.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    // Selects which of the activity's buttons this listener handles
    public final int index;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.index) {
            case 0: {
                int startIndex = MainActivity.START_INDEX;
                // Throws NullPointerException when the activity is null; every case starts with
                // this check.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Both buttons are deselected before the chat button is selected again, so exactly
                // one of the pair ends up marked.
                mainActivity.getTChatButton().setSelected(false);
                View historyButton = mainActivity.llTHistory;
                if (historyButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llTHistory");
                    throw null;
                }
                historyButton.setSelected(false);
                mainActivity.getTChatButton().setSelected(true);
                // A fresh HomeFragment is created on every click; no fragment instance is reused.
                mainActivity.showFragment(new HomeFragment());
                return;
            }
            case 1: {
                int startIndex = MainActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Only closes the dialog; the app keeps running.
                mainActivity.getExitDialog().dismiss();
                return;
            }
            case 2: {
                int startIndex = MainActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getExitDialog().dismiss();
                // Sending the task to the back hides the screen before the process is killed;
                // killProcess on the current pid ends the process, so System.exit is normally not
                // reached.
                mainActivity.moveTaskToBack(true);
                Process.killProcess(Process.myPid());
                System.exit(1);
                return;
            }
            case 3: {
                int startIndex = MainActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getTChatButton().setSelected(false);
                View historyButton = mainActivity.llTHistory;
                if (historyButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llTHistory");
                    throw null;
                }
                historyButton.setSelected(false);
                // llTHistory is read and checked again before it is selected, so an unassigned
                // field raises the same exception here.
                View selectedHistoryButton = mainActivity.llTHistory;
                if (selectedHistoryButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llTHistory");
                    throw null;
                }
                selectedHistoryButton.setSelected(true);
                mainActivity.showFragment(new HistoryFragment());
                return;
            }
            case 4: {
                int startIndex = MainActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                DrawerLayout drawerLayout = mainActivity.getDrawerLayout();
                View drawerView = drawerLayout; // openDrawer(int) finds the START drawer itself and throws the same IllegalArgumentException
                if (drawerView != null) {
                    // Opens the drawer on the start side, which is the left in a left-to-right
                    // layout.
                    drawerLayout.openDrawer(GravityCompat.START);
                    return;
                } else {
                    throw new IllegalArgumentException("No drawer view found with gravity "
                            + "LEFT");
                }
            }
            case 5: {
                int startIndex = MainActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Opens IAPActivity without closing the drawer, unlike cases 6 to 10 and the
                // default.
                mainActivity.startActivity(new Intent(mainActivity, IAPActivity.class));
                return;
            }
            case 6: {
                int startIndex = MainActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getDrawerLayout().closeDrawers();
                // performClick runs whatever click listener is set on the chat button, so choosing
                // chat from the drawer reuses that handling instead of repeating it.
                mainActivity.getTChatButton().performClick();
                return;
            }
            case 7: {
                int startIndex = MainActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getDrawerLayout().closeDrawers();
                // Each drawer entry closes all open drawers first, so the drawer is not left open
                // behind the new screen.
                mainActivity.startActivity(new Intent(mainActivity, HistoryActivity.class));
                return;
            }
            case 8: {
                int startIndex = MainActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getDrawerLayout().closeDrawers();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The shared text is the check_this_app string with the package name appended
                // directly; no separator is added here.
                intent.putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.check_this_app) + mainActivity.getPackageName());
                mainActivity.startActivity(intent);
                return;
            }
            case 9: {
                int startIndex = MainActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getDrawerLayout().closeDrawers();
                mainActivity.startActivity(new Intent(mainActivity, AppsActivity.class));
                return;
            }
            case 10: {
                int startIndex = MainActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getDrawerLayout().closeDrawers();
                mainActivity.startActivity(new Intent(mainActivity, PrivacyActivity.class));
                return;
            }
            default: {
                int startIndex = MainActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getDrawerLayout().closeDrawers();
                Intent intent = new Intent("android.intent.action.SEND");
                // message/rfc822 together with Intent.createChooser asks the user to pick an email
                // app; the recipient comes from the developer_email resource wrapped in a
                // one-element array, as EXTRA_EMAIL expects.
                intent.setType("message/rfc822");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{mainActivity.getString(R.string.developer_email)});
                // For an app_name of X, the subject becomes "Feedback for X".
                intent.putExtra("android.intent.extra.SUBJECT", "Feedback for " + mainActivity.getString(R.string.app_name));
                mainActivity.startActivity(Intent.createChooser(intent, "Send e-mail..."));
                return;
            }
        }
    }
}
