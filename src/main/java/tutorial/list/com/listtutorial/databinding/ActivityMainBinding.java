package tutorial.list.com.listtutorial.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import tutorial.list.com.listtutorial.R;

/**
 * Written by hand in place of the binding that the data binding compiler generates for
 * layout/activity_main.
 */
public class ActivityMainBinding extends PlainViewDataBinding {
    public final DrawerLayout mainLayout;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        mainLayout = root.findViewById(R.id.main_layout);
    }
}
