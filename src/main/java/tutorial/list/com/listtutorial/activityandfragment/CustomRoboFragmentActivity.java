package tutorial.list.com.listtutorial.activityandfragment;

import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

/**
 * Base activity of the app: a FragmentActivity that can colour the status bar.
 */
public class CustomRoboFragmentActivity extends FragmentActivity {

    /**
     * Colours the status bar. It has a colour of its own only from API 21, so older devices keep
     * the theme's.
     */
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
        }
    }
}
