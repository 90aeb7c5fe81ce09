package tutorial.list.com.listtutorial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import tutorial.list.com.listtutorial.R;
import tutorial.list.com.listtutorial.activityandfragment.MainActivity;
import tutorial.list.com.listtutorial.textview.CustomTextView;

/**
 * Shows one row per item of the contents, its title and its image. Tapping a row opens that item
 * in the text fragment; openListItem steps from the opened item to its neighbour.
 */
public class TitleAdapter extends BaseAdapter {
    public static final int UP_INT = 0;
    public static final int DOWN_INT = 1;
    public static final int UP_DISABLE = 2;
    public static final int DOWN_DISABLE = 3;
    public static final int ALL_ENABLE = 4;

    private final MainActivity activity;
    private final ArrayList<LeftListItem> leftListItems;
    private final LayoutInflater layoutInflater;
    // -1 until an item is opened.
    private int currentPosition = -1;

    public TitleAdapter(MainActivity activity, ArrayList<LeftListItem> leftListItems) {
        this.activity = activity;
        this.leftListItems = leftListItems;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return leftListItems.size();
    }

    @Override
    public LeftListItem getItem(int position) {
        return leftListItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.row_title, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.title = convertView.findViewById(R.id.title);
            viewHolder.image = convertView.findViewById(R.id.image);
            viewHolder.title.setFont(activity);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LeftListItem leftListItem = getItem(position);
        viewHolder.title.setText(leftListItem.getTitle());
        viewHolder.image.setImageResource(leftListItem.getImage());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openItem(position);
            }
        });
        return convertView;
    }

    /**
     * Opens the item above (UP_INT) or below (DOWN_INT) the opened one, or the first item when
     * none is opened yet. A step past either end opens nothing. Answers UP_DISABLE when the first
     * item is open, DOWN_DISABLE when the last is, ALL_ENABLE otherwise.
     */
    public int openListItem(int direction) {
        int position = 0;
        if (currentPosition >= 0) {
            position = currentPosition + (direction == UP_INT ? -1 : 1);
        }
        if (position >= 0 && position < getCount()) {
            openItem(position);
        }
        if (currentPosition == 0) {
            return UP_DISABLE;
        } else if (currentPosition == getCount() - 1) {
            return DOWN_DISABLE;
        }
        return ALL_ENABLE;
    }

    private void openItem(int position) {
        currentPosition = position;
        activity.updateTextFragment(getItem(position), position + 1, getCount());
        activity.closeDrawer();
    }

    private static class ViewHolder {
        CustomTextView title;
        ImageView image;
    }
}
