/*
 * Builds the chapter list shown in the drawer and hands it to a TitleAdapter. onCreate reads the
 * title and body string arrays and a fixed list of drawable ids, then joins them by index into
 * LeftListItem objects. The adapter is built there, before any view exists, so MainActivity can
 * reach it through getAdapter. onCreateView inflates the layout, and onViewCreated styles its
 * toolbar and attaches the adapter to the list view. The adapter is given the host cast to
 * MainActivity, so this fragment only works inside that activity.
 */
package tutorial.list.com.listtutorial.activityandfragment;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tutorial.list.com.listtutorial.R;
import tutorial.list.com.listtutorial.adapter.LeftListItem;
import tutorial.list.com.listtutorial.adapter.TitleAdapter;
import tutorial.list.com.listtutorial.databinding.ListviewLayoutBinding;

public class ListFragment extends Fragment {
    private static final String TAG = ListFragment.class.getName();

    private List<String> titleList;
    private List<String> bodyList;
    private ListviewLayoutBinding listviewLayoutBinding;
    private TitleAdapter titleAdapter;
    private ArrayList<LeftListItem> leftListItems;

    public static ListFragment newInstance() {
        return new ListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Arrays.asList wraps the resource array in a fixed-size list; titles, bodies and images
        // are matched purely by index.
        titleList = Arrays.asList(getResources().getStringArray(R.array.title));
        bodyList = Arrays.asList(getResources().getStringArray(R.array.body));
        // Drawable ids in display order: the n-th id goes with the n-th title, so a new title
        // needs its image added at the same position.
        List<Integer> imageList = new ArrayList<>();

        imageList.add(R.drawable.a1);
        imageList.add(R.drawable.a2);
        imageList.add(R.drawable.a3);
        imageList.add(R.drawable.a4);
        imageList.add(R.drawable.a5);

        imageList.add(R.drawable.a6);
        imageList.add(R.drawable.a7);
        imageList.add(R.drawable.a8);
        imageList.add(R.drawable.a9);
        imageList.add(R.drawable.a10);

        imageList.add(R.drawable.a11);
        imageList.add(R.drawable.a12);
        imageList.add(R.drawable.a13);
        imageList.add(R.drawable.a14);
        imageList.add(R.drawable.a15);

        imageList.add(R.drawable.a16);
        imageList.add(R.drawable.a17);
        imageList.add(R.drawable.a18);
        imageList.add(R.drawable.a19);
        imageList.add(R.drawable.a20);

        imageList.add(R.drawable.a21);
        imageList.add(R.drawable.a22);
        imageList.add(R.drawable.a23);
        imageList.add(R.drawable.a24);
        imageList.add(R.drawable.a25);

        imageList.add(R.drawable.a26);
        imageList.add(R.drawable.a27);
        imageList.add(R.drawable.a28);
        imageList.add(R.drawable.a29);
        imageList.add(R.drawable.a30);

        imageList.add(R.drawable.a31);


        // One item is made per title; a shorter body or image list just leaves the defaults below
        // for the extra titles.
        leftListItems = new ArrayList<>();
        for (String title : titleList) {
            // indexOf returns the first match, so duplicate titles share data: for titles [A, B,
            // A] the third item gets position 0 and therefore the first body and image.
            int position = titleList.indexOf(title);
            // Defaults for titles with no matching entry: for example, a 32nd title with only 31
            // images gets body from the array if present and image -1.
            String body = "";
            int image = -1;
            if (position < bodyList.size()) {
                body = bodyList.get(position);
            }
            if (position < imageList.size()) {
                image = imageList.get(position);
            }
            LeftListItem leftListItem = new LeftListItem(title, body, image);
            Log.d(TAG, leftListItem.toString());
            leftListItems.add(leftListItem);
        }
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        titleAdapter = new TitleAdapter((MainActivity) getActivity(),
                leftListItems);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        listviewLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.listview_layout, container, false);
        return listviewLayoutBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setTranslationZ exists only from Lollipop onward, so older devices skip the elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            listviewLayoutBinding.toolbar.setTranslationZ(10);
        }
        listviewLayoutBinding.toolbar.setBackgroundColor(getResources()
                .getColor(R.color.toolbar_background_color));
        listviewLayoutBinding.toolbar.setTitleTextColor(getResources().
                getColor(R.color.white));
        listviewLayoutBinding.toolbar.setTitle(R.string.soderzhanie);

        // The returned view is ignored; the call is made only for its side effect of changing the
        // title font, and it follows setTitle so the title has been set first.
        getActionBarTextView(listviewLayoutBinding.toolbar);
        listviewLayoutBinding.listView.setAdapter(titleAdapter);
    }


    /**
     * Returns the adapter built in onCreate; it is null if called before onCreate has run.
     */
    public TitleAdapter getAdapter() {
        return titleAdapter;
    }


    /**
     * Reads the Toolbar's private mTitleTextView by reflection and applies Roboto Medium from
     * assets. getDeclaredField looks only at the exact runtime class, so a Toolbar subclass takes
     * the catch path; both exceptions are swallowed and null is returned, leaving the default
     * font.
     */
    private TextView getActionBarTextView(Toolbar toolbar) {
        TextView titleTextView = null;
        try {
            Field f = toolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            titleTextView = (TextView) f.get(toolbar);
            titleTextView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Medium.ttf"));
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return titleTextView;
    }
}
