package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view binding library's interface, which no served artifact holds:
 * android.databinding.ViewDataBinding implements it.
 */
public interface ViewBinding {
    View getRoot();
}
