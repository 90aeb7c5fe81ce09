package tutorial.list.com.listtutorial.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import tutorial.list.com.listtutorial.R;

/**
 * Written by hand in place of the binding that the data binding compiler generates for
 * layout/listview_layout.
 */
public class ListviewLayoutBinding extends PlainViewDataBinding {
    public final Toolbar toolbar;
    public final ListView listView;

    public ListviewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        listView = root.findViewById(R.id.list_view);
    }
}
