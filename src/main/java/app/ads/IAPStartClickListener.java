/*
 * Each click starts a purchase query through the MainApplication singleton, passing true; it reads
 * and changes nothing else.
 */
package app.ads;

import android.view.View;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

public final class IAPStartClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int state = IAPActivity.initialState;
        MainApplication.instance.queryPurchases(true);
    }


}
