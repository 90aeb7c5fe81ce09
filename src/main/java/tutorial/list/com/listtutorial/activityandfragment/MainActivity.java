/*
 * Hosts the drawer layout, with ListFragment in the drawer and TextFragment as the content, both
 * found by id in the layout. It starts with the drawer open and shifts the content fragment's view
 * sideways in step with the drawer's slide. The fragments talk to each other through this
 * activity: TextFragment gets the list adapter from getAdapter and reopens the drawer with
 * openDrawer, and updateTextFragment forwards a chosen item to TextFragment.
 */
package tutorial.list.com.listtutorial.activityandfragment;

import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import tutorial.list.com.listtutorial.R;
import tutorial.list.com.listtutorial.adapter.LeftListItem;
import tutorial.list.com.listtutorial.adapter.TitleAdapter;
import tutorial.list.com.listtutorial.databinding.ActivityMainBinding;

public class MainActivity extends CustomRoboFragmentActivity {

    private ActivityMainBinding activityMainBinding;
    private ListFragment listFragment;
    private TextFragment textFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setStatusBarColor(getResources().getColor(R.color.statusbar_color));
        // The fragments are declared in activity_main, so they can only be looked up after
        // setContentView has inflated it.
        listFragment = (ListFragment) getSupportFragmentManager().findFragmentById(R.id.list_fragment);
        textFragment = (TextFragment) getSupportFragmentManager().findFragmentById(R.id.text_fragment);
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        final int width = point.x;
        activityMainBinding.mainLayout.openDrawer(Gravity.START);
        // The starting shift matches the drawer starting open: width / 1.23 is about 81% of the
        // screen, so 1080 px gives about 878 px.
        setTranslationXForTextFragment(width / 1.23f);
        activityMainBinding.mainLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // slideOffset runs from 0 (closed) to 1 (open), so the content moves linearly
                // between 0 and width / 1.23; at 0.5 on a 1080 px screen it sits near 439 px.
                setTranslationXForTextFragment(width / 1.23f * slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // displayInterstitial runs on every full opening, as well as from openDrawer and
                // at the end of onCreate.
                displayInterstitial();
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        activityMainBinding.mainLayout.setScrimColor(
                getResources().getColor(R.color.drawer_layout_scrim));
        displayInterstitial();
    }


    private void setTranslationXForTextFragment(float value) {
        // getView is null until the fragment's view has been created, and the shift is skipped in
        // that case.
        if (textFragment.getView() != null) {
            textFragment.getView().setTranslationX(value);
        }
    }

    public void updateTextFragment(LeftListItem listItem, int position, int size) {
        textFragment.updateWebViewData(listItem, position, size);
    }

    public void openDrawer() {
        activityMainBinding.mainLayout.openDrawer(Gravity.START);
        displayInterstitial();
    }


    public void closeDrawer() {
        activityMainBinding.mainLayout.closeDrawers();
    }

    public void displayInterstitial() {

    }

    public TitleAdapter getAdapter() {
        // Used by TextFragment's up and down buttons to step through the list.
        return listFragment.getAdapter();
    }

}
