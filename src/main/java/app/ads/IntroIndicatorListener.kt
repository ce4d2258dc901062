/*
 * Keeps the intro screen's page indicators and its next button label in step with the pager: on
 * each page selection it highlights the matching indicator and sets the button text.
 */
package app.ads

import android.widget.ImageView
import com.calsavan.ai.chat.gpt.ask.chatbot.R
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IntroActivity
import androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener

class IntroIndicatorListener(val activity: IntroActivity) :
    SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        setupIndicators(position)
        // fails fast while the adapter is still uninitialized
        activity.introPagerAdapter

        // Position 2 shows the finish label, and every other position shows next.
        if (position == 2) {
            activity.tvNext.text = activity.getString(R.string.finish)
        } else {
            activity.tvNext.text = activity.getString(R.string.next)
        }
    }

    private fun setupIndicators(position: Int) {
        // Each child of llIndicator must be an ImageView, matched to a page by its index; a
        // position with no matching child leaves every indicator unselected.
        val childCount = activity.llIndicator.childCount
        var i = 0
        while (i < childCount) {
            val imageView = activity.llIndicator.getChildAt(i) as ImageView
            if (i == position) {
                imageView.setImageResource(R.drawable.ic_selected_pager)
            } else {
                imageView.setImageResource(R.drawable.ic_unselected_pager)
            }
            ++i
        }
    }
}
