/*
 * Drives MainActivity under Robolectric to check its drawer, the contents list, the reading pane
 * with its arrows and progress bar, and the picture dialog. setUp builds a fresh activity for each
 * test and keeps the drawer and both fragments' root views. Tests act through clicks, toolbar menu
 * actions or the WebView's chrome client. They then run the main looper through settle, so
 * animations and posted work finish before the assertions.
 */
package tutorial.list.com.listtutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import tutorial.list.com.listtutorial.activityandfragment.MainActivity;
import tutorial.list.com.listtutorial.adapter.TitleAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DrawerLayout drawer;
    private View list;
    private View pane;

    @Before
    public void setUp() {
        // setup() takes the activity through creation, start and resume and makes it visible, so
        // its views are attached before any test looks them up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        drawer = activity.findViewById(R.id.main_layout);
        // The two fragments are found by their container ids. Their root views are where each test
        // searches for child views.
        list = activity.getSupportFragmentManager().findFragmentById(R.id.list_fragment).getView();
        pane = activity.getSupportFragmentManager().findFragmentById(R.id.text_fragment).getView();
    }

    @Test
    public void startsWithTheDrawerOpenOnTheContents() {
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        ListView listView = list.findViewById(R.id.list_view);
        assertEquals(activity.getResources().getStringArray(R.array.title).length, listView.getAdapter().getCount());
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.soderzhanie), toolbar.getTitle());
        assertEquals(activity.getResources().getColor(R.color.statusbar_color), activity.getWindow().getStatusBarColor());
        // With the drawer fully open, the pane is shifted right by its width divided by 1.23. For
        // example, a 1230 px wide pane sits at 1000 px, checked to within 1 px.
        assertEquals(pane.getWidth() / 1.23f, pane.getTranslationX(), 1);
    }

    @Test
    public void tappingARowOpensItsItemAndClosesTheDrawer() {
        ListView listView = list.findViewById(R.id.list_view);
        // Clicking the third row (index 2) goes through that row's click listener, so the pane
        // should show item 3 of 31 and the drawer should start closing.
        listView.getChildAt(2).performClick();
        settle();

        assertEquals("Урок 3", ((TextView) pane.findViewById(R.id.title_text)).getText().toString());
        assertEquals("3 из 31", paneToolbar().getTitle().toString());
        String data = shadowOf((WebView) pane.findViewById(R.id.webview)).getLastLoadData().data;
        // The check is containment, not equality, so the loaded data may hold more than the body
        // string.
        assertTrue(data, data.contains(activity.getResources().getStringArray(R.array.body)[2]));
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void progressBarShowsWhileLoadingAndFadesOutAtTheEnd() {
        ProgressBar progressBar = pane.findViewById(R.id.web_progress_bar);
        WebView webView = pane.findViewById(R.id.webview);
        // Progress goes straight to the chrome client that the pane set on the WebView, because no
        // page really loads here.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(40, progressBar.getProgress());

        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        // Hiding the bar at 100 takes looper time, so settle must run before the bar reads
        // INVISIBLE.
        settle();
        assertEquals(View.INVISIBLE, progressBar.getVisibility());
    }

    @Test
    public void arrowsStepThroughTheItemsAndStopAtBothEnds() {
        // With nothing opened yet, a step opens the first item.
        assertEquals(TitleAdapter.UP_DISABLE, activity.getAdapter().openListItem(TitleAdapter.DOWN_INT));
        // The first call opened item 1, so these 29 steps (i from 2 to 30) land on item 30.
        for (int i = 2; i < 31; i++) {
            arrow(R.id.down_button);
        }
        assertEquals("30 из 31", paneToolbar().getTitle().toString());
        arrow(R.id.down_button);
        assertArrows("31 из 31", R.drawable.ic_expand_less_black_24dp, R.drawable.ic_expand_more_black_24dp_disable);
        // At the last item, a further down step opens nothing, and the title stays the same.
        assertEquals(TitleAdapter.DOWN_DISABLE, activity.getAdapter().openListItem(TitleAdapter.DOWN_INT));
        assertEquals("31 из 31", paneToolbar().getTitle().toString());

        arrow(R.id.up_button);
        assertArrows("30 из 31", R.drawable.ic_expand_less_black_24dp, R.drawable.ic_expand_more_black_24dp);
        // Another 29 up steps go from item 30 down to item 1.
        for (int i = 29; i > 0; i--) {
            arrow(R.id.up_button);
        }
        assertArrows("1 из 31", R.drawable.ic_expand_less_black_24dp_disable, R.drawable.ic_expand_more_black_24dp);
        // An up step at item 1 opens nothing, and the icons stay as they were.
        arrow(R.id.up_button);
        assertArrows("1 из 31", R.drawable.ic_expand_less_black_24dp_disable, R.drawable.ic_expand_more_black_24dp);
    }

    @Test
    public void navigationIconReopensTheDrawerAndThePaneFollowsIt() {
        // Closing without animation sets the pane's shift to 0 at once.
        drawer.closeDrawer(Gravity.START, false);
        assertEquals(0, pane.getTranslationX(), 0);

        Toolbar toolbar = paneToolbar();
        // Clicking each ImageButton child of the toolbar reaches its navigation icon, which starts
        // opening the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Running 30 ms and one computeScroll leaves the drawer part way open. The offset is the
        // share of the list's width that shows on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        drawer.computeScroll();
        float offset = (float) list.getRight() / list.getWidth();
        assertTrue(String.valueOf(offset), offset > 0 && offset < 1);
        // The pane's shift scales with that share. At offset 0.5, a 1230 px pane sits at 500 px.
        assertEquals(pane.getWidth() / 1.23f * offset, pane.getTranslationX(), 1);

        settle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertEquals(pane.getWidth() / 1.23f, pane.getTranslationX(), 1);
    }

    @Test
    public void tappingThePictureShowsItLargeUntilTappedOrPaused() {
        // Opening the first item and then stepping down shows item 2, whose picture must be
        // drawable a2.
        activity.getAdapter().openListItem(TitleAdapter.DOWN_INT);
        arrow(R.id.down_button);
        pane.findViewById(R.id.content_image).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView image = (ImageView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.a2, shadowOf(image.getDrawable()).getCreatedFromResId());
        image.performClick();
        assertFalse(dialog.isShowing());

        pane.findViewById(R.id.content_image).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Pausing the activity must dismiss the dialog that is showing.
        controller.pause();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private Toolbar paneToolbar() {
        return pane.findViewById(R.id.toolbar);
    }

    private void arrow(int id) {
        // Performs the toolbar menu item with this id as if it had been chosen, with no flags.
        paneToolbar().getMenu().performIdentifierAction(id, 0);
    }

    private void assertArrows(String title, int up, int down) {
        assertEquals(title, paneToolbar().getTitle().toString());
        // Icons are compared by the drawable resource they came from, which is what tells an
        // enabled arrow from a disabled one.
        assertEquals(up, shadowOf(paneToolbar().getMenu().findItem(R.id.up_button).getIcon()).getCreatedFromResId());
        assertEquals(down, shadowOf(paneToolbar().getMenu().findItem(R.id.down_button).getIcon()).getCreatedFromResId());
    }

    /** Lets animations run to their end: the drawer settles in computeScroll, which nothing draws here. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
