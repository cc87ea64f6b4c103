/*
 * Robolectric tests that drive MainActivity through its pager and check each page's text, level
 * label, colour, arrows and the intents its buttons start. The view and text helpers move the
 * pager to a page, take that page's fragment from the adapter and look up a view in it, while
 * started clicks a button on page 0 and returns the intent the shadow activity recorded.
 */
package com.alvotia.thelovegame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance for each test, so these initialisers give every test a
     * freshly created activity.
     */
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    ViewPager pager = activity.findViewById(R.id.pager);
    String[] questions = activity.getResources().getStringArray(R.array.questions);

    /**
     * The pager is set to the page first so that the page's fragment and its view exist before
     * instantiateItem returns it and getView is searched.
     */
    View view(int page, int id) {
        pager.setCurrentItem(page);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView().findViewById(id);
    }

    Object text(int page, int id) {
        return ((TextView) view(page, id)).getText();
    }

    /**
     * Only page 0's buttons are clicked here, and the result is null if the click started nothing.
     */
    Intent started(int id) {
        view(0, id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsOnFirstPage() {
        assertEquals(questions[0], text(0, R.id.txtQuestion));
        assertEquals("", text(0, R.id.txtLevel));
        assertEquals(View.INVISIBLE, view(0, R.id.imgPrev).getVisibility());
    }

    @Test
    public void showsPages() {
        assertEquals(questions[7], text(7, R.id.txtQuestion));
        // Page 0 shows an empty level, but page 7 shows 7/36, so the label counts against 36
        // rather than the 39 pages.
        assertEquals("7/36", text(7, R.id.txtLevel));
        View page = (View) view(7, R.id.txtLevel).getParent();
        // Page 7 is expected to use the third COLORS entry as its background.
        assertEquals(PageFragment.COLORS[2], ((ColorDrawable) page.getBackground()).getColor());
        assertEquals(activity.getString(R.string.txt_almost_done), text(37, R.id.txtLevel));
        assertEquals(activity.getString(R.string.txt_done), text(38, R.id.txtLevel));
        assertEquals(View.INVISIBLE, view(38, R.id.imgNext).getVisibility());
    }

    @Test
    public void movesBetweenPages() {
        view(0, R.id.imgNext).performClick();
        assertEquals(1, pager.getCurrentItem());
        view(1, R.id.imgPrev).performClick();
        assertEquals(0, pager.getCurrentItem());
        // Close is clicked while page 5 is shown and must send the pager back to page 0.
        view(5, R.id.imgClose).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void sharesGame() {
        Intent intent = started(R.id.imgShare);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals(activity.getString(R.string.share_txt), intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void opensMoreApps() {
        Intent intent = started(R.id.txtMore);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:Sample+Publisher", intent.getDataString());
    }
}
