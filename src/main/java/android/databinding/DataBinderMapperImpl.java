package android.databinding;

import android.view.View;

import tutorial.list.com.listtutorial.R;
import tutorial.list.com.listtutorial.databinding.ActivityMainBinding;
import tutorial.list.com.listtutorial.databinding.ListviewLayoutBinding;
import tutorial.list.com.listtutorial.databinding.TextLayoutBinding;

/**
 * Written by hand in place of the mapper that the data binding compiler generates for the app;
 * DataBindingUtil creates it by this name. It maps each bound layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBinding(bindingComponent, view);
        } else if (layoutId == R.layout.listview_layout) {
            return new ListviewLayoutBinding(bindingComponent, view);
        } else if (layoutId == R.layout.text_layout) {
            return new TextLayoutBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
