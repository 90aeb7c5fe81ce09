/*
 * Shows one selected entry: its body as HTML in a WebView, its title, an image that opens a dialog
 * on click, and a toolbar with an "n of size" title and up and down buttons. The up and down
 * buttons ask the list's TitleAdapter, through MainActivity, to open the neighbouring entry, and
 * the returned code decides which arrow icon is greyed out. The navigation icon reopens the
 * drawer. A WebChromeClient feeds page progress into a progress bar and fades it out at 100.
 * updateWebViewData uses binding, so it needs onCreateView to have run first.
 */
package tutorial.list.com.listtutorial.activityandfragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Field;

import tutorial.list.com.listtutorial.R;
import tutorial.list.com.listtutorial.adapter.LeftListItem;
import tutorial.list.com.listtutorial.adapter.TitleAdapter;
import tutorial.list.com.listtutorial.databinding.TextLayoutBinding;
import tutorial.list.com.listtutorial.dialog.ImageDialog;

public class TextFragment extends Fragment {
    private static final String TAG = TextFragment.class.getName();
    private TextLayoutBinding binding;
    private TextView titleText;
    /**
     * Kept so their icons can be swapped to greyed-out versions after each step.
     */
    private MenuItem upButton;
    private MenuItem downButton;
    private Animation animation;
    private ImageDialog imageDialog;
    /**
     * Drawable id of the current entry's image, passed to the dialog; it keeps the last non-zero
     * value.
     */
    private int image;


    public static TextFragment newInstance() {
        return new TextFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.text_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setFont(getActivity());
        binding.toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.toolbar.setTranslationZ(10);
        }


        // The menu is inflated straight into the toolbar rather than through onCreateOptionsMenu,
        // so the items can be looked up right away.
        binding.toolbar.inflateMenu(R.menu.up_down_menu);
        Menu menu = binding.toolbar.getMenu();
        upButton = menu.findItem(R.id.up_button);
        downButton = menu.findItem(R.id.down_button);

        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean returnBoolean = false;
                int type;
                switch (item.getItemId()) {
                    case R.id.up_button:
                        returnBoolean = true;
                        // UP_DISABLE greys out the up arrow and restores the down arrow,
                        // ALL_ENABLE restores both, and any other code leaves both icons
                        // unchanged.
                        type = ((MainActivity) getActivity()).getAdapter()
                                .openListItem(TitleAdapter.UP_INT);


                        if (type == TitleAdapter.UP_DISABLE) {
                            upButton.setIcon(R.drawable.ic_expand_less_black_24dp_disable);
                            downButton.setIcon(R.drawable.ic_expand_more_black_24dp);
                        } else if (type == TitleAdapter.ALL_ENABLE) {
                            upButton.setIcon(R.drawable.ic_expand_less_black_24dp);
                            downButton.setIcon(R.drawable.ic_expand_more_black_24dp);
                        }

                        break;
                    case R.id.down_button:
                        returnBoolean = true;
                        type = ((MainActivity) getActivity()).getAdapter()
                                .openListItem(TitleAdapter.DOWN_INT);


                        // Mirrors the up case: DOWN_DISABLE greys out the down arrow, ALL_ENABLE
                        // restores both, and other codes change nothing.
                        if (type == TitleAdapter.DOWN_DISABLE) {
                            upButton.setIcon(R.drawable.ic_expand_less_black_24dp);
                            downButton.setIcon(R.drawable.ic_expand_more_black_24dp_disable);
                        } else if (type == TitleAdapter.ALL_ENABLE) {
                            upButton.setIcon(R.drawable.ic_expand_less_black_24dp);
                            downButton.setIcon(R.drawable.ic_expand_more_black_24dp);
                        }

                        break;
                }
                // Only the two arrow ids count as handled; any other menu item returns false.
                return returnBoolean;
            }
        });

        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_background_color));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).openDrawer();
            }
        });

        binding.contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on each click and kept in a field so that onPause can
                // dismiss it.
                imageDialog = new ImageDialog(getActivity(), image);
                imageDialog.show();
            }
        });

        // 100 matches the 0 to 100 range that onProgressChanged reports.
        binding.webProgressBar.setMax(100);
        binding.nestedScrollView.init(getActivity(), binding.webview);

        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.d(TAG, "newProgress = " + newProgress);
                binding.webProgressBar.setProgress(newProgress);
                // At 100 the bar fades out and is set INVISIBLE when the animation ends, so it
                // keeps its layout space; any lower value, such as the start of the next load,
                // shows it again.
                if (newProgress == 100) {
                    animation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress_bar_remove);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            binding.webProgressBar.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    binding.webProgressBar.startAnimation(animation);
                } else {
                    binding.webProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    public void updateWebViewData(LeftListItem listItem, int position, int size) {
        // The page is the header start, header end, the entry body inserted as-is, and the footer,
        // all joined into one string.
        String content = getString(R.string.header_start_html) + getString(R.string.header_end_html) +
                listItem.getBody() + getString(R.string.footer_html);
        binding.webview.loadData(content, "text/html; charset=utf-8", "UTF-8");
        // The title is the position, the "of" string and the size joined by spaces; position is
        // shown exactly as the caller passes it.
        binding.toolbar.setTitle(position + " " + getString(R.string.of) + " " + size);
        binding.titleText.setText(listItem.getTitle());

        // A zero image id leaves both the shown image and the stored id at the previous entry's
        // values.
        if (listItem.getImage() != 0) {
            image = listItem.getImage();
            binding.contentImage.setImageResource(listItem.getImage());
        }

        // The reflection lookup runs only on the first update, after the toolbar has its title,
        // and the result is cached in titleText.
        if (titleText == null) {
            titleText = getActionBarTextView(binding.toolbar);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is closed when the fragment pauses so it is not left showing over a paused
        // screen.
        if (imageDialog != null && imageDialog.isShowing()) {
            imageDialog.dismiss();
        }
    }

    /**
     * Same reflection as in ListFragment, except it also forces white title text; if the field is
     * missing or inaccessible the exception is swallowed and null is returned.
     */
    private TextView getActionBarTextView(Toolbar toolbar) {
        TextView titleTextView = null;

        try {
            Field f = toolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            titleTextView = (TextView) f.get(toolbar);
            titleTextView.setTextColor(Color.WHITE);
            titleTextView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Medium.ttf"));
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }

        return titleTextView;
    }

}
