/*
 * Looks up the six views of the text layout that the reading pane works with, once at
 * construction, and keeps them in final fields. The binding has no variables, so these fields are
 * all it offers.
 */
package tutorial.list.com.listtutorial.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import tutorial.list.com.listtutorial.R;
import tutorial.list.com.listtutorial.scrollview.CustomNestedScrollView;
import tutorial.list.com.listtutorial.textview.CustomTextView;

/**
 * Written by hand in place of the binding that the data binding compiler generates for
 * layout/text_layout.
 */
public class TextLayoutBinding extends PlainViewDataBinding {
    public final Toolbar toolbar;
    public final CustomTextView titleText;
    public final ImageView contentImage;
    public final WebView webview;
    public final ProgressBar webProgressBar;
    public final CustomNestedScrollView nestedScrollView;

    public TextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup searches under the given root by id. An id missing from the inflated layout
        // leaves its field null, so later callers would fail there rather than here.
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.title_text);
        contentImage = root.findViewById(R.id.content_image);
        webview = root.findViewById(R.id.webview);
        webProgressBar = root.findViewById(R.id.web_progress_bar);
        nestedScrollView = root.findViewById(R.id.nested_scroll_view);
    }
}
