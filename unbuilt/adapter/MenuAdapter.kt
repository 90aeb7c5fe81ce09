/*
 * Feeds rows of share targets into a list. Each ShareItem becomes a row with its title in a
 * CustomTextView and an image with its own background resource. Rows are recycled through a
 * ViewHolder kept in the view's tag. Tapping a row passes the item's resolveInfo to the activity's
 * menuFragment.shareIntent.
 */
package tutorial.list.com.listtutorial.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatImageView
import tutorial.list.com.listtutorial.R
import tutorial.list.com.listtutorial.textview.CustomTextView
import tutorial.list.com.listtutorial.ui.MainActivity

class MenuAdapter(
    private val activity: MainActivity,
    private val shareItems: ArrayList<ShareItem>
) : BaseAdapter() {
    private val layoutInflater: LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    companion object {
        private val TAG = MenuAdapter::class.java.name
        private val ITEM_LAYOUT_RES_ID = R.layout.row_share
    }
    override fun getCount(): Int {
        return shareItems.size
    }

    override fun getItem(position: Int): ShareItem? {
        return shareItems[position]
    }

    /**
     * Every row reports id 0, so ids do not tell items apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val shareItem = getItem(position)
        // A recycled view already carries its ViewHolder as tag; a new row is inflated and given one
        val view = convertView ?: layoutInflater.inflate(ITEM_LAYOUT_RES_ID, parent, false).apply {
            tag = ViewHolder().also {
                it.title = findViewById(R.id.title)
                it.image = findViewById(R.id.image)
            }
        }
        val viewHolder = view.tag as ViewHolder
        if (shareItem != null) {
            viewHolder.title!!.text = shareItem.title
            viewHolder.title!!.setFont(activity)
            viewHolder.image!!.setImageResource(shareItem.image)
            viewHolder.image!!.setBackgroundResource(shareItem.background)
            // The listener is set again on every bind, so a recycled row always shares the item it
            // currently shows. menuFragment and resolveInfo must be non-null when the row is
            // tapped, or the !! throws.
            view.setOnClickListener {
                activity.menuFragment!!.shareIntent(shareItem.resolveInfo!!)
            }
        }
        return view
    }

    private class ViewHolder {
        internal var title: CustomTextView? = null
        internal var image: AppCompatImageView? = null
    }
}
