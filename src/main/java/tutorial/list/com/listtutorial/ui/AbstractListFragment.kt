/*
 * Shows a list of title and body pairs under a styled toolbar. onCreate reads two string arrays
 * and pairs them by index into LeftListItem objects, then builds a TitleAdapter over them.
 * onCreateView inflates the data-binding layout and keeps the binding. onViewCreated then styles
 * the toolbar and attaches the adapter to the list view. The adapter is built in onCreate, before
 * any view exists, and the binding must be stored by onCreateView before onViewCreated reads it.
 */
package tutorial.list.com.listtutorial.ui

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import tutorial.list.com.listtutorial.R
import tutorial.list.com.listtutorial.activityandfragment.MainActivity
import tutorial.list.com.listtutorial.adapter.LeftListItem
import tutorial.list.com.listtutorial.adapter.TitleAdapter
import tutorial.list.com.listtutorial.databinding.ListviewLayoutBinding

open class AbstractListFragment : Fragment() {
    protected var listviewLayoutBinding: ListviewLayoutBinding? = null
    var adapter: TitleAdapter? = null
        protected set
    protected var titleList: List<String>? = null
    protected var bodyList: List<String>? = null
    protected var leftListItems: ArrayList<LeftListItem>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        titleList = listOf(*resources.getStringArray(R.array.title))
        bodyList = listOf(*resources.getStringArray(R.array.body))
        leftListItems = ArrayList()
        for (title in titleList!!) {
            // indexOf returns the first match, so a title that appears twice gets the body at its
            // first position both times.
            val pos: Int = titleList!!.indexOf(title)
            // Bodies pair with titles by index. With 5 titles and 3 bodies, the titles at
            // positions 3 and 4 get an empty body, and any extra bodies are ignored.
            val leftListItem = LeftListItem(title, if (pos < bodyList!!.size) bodyList!![pos] else "")
            leftListItems!!.add(leftListItem)
        }
        // The host activity must be a MainActivity; any other host makes this cast throw.
        adapter = TitleAdapter(activity as MainActivity, leftListItems!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        listviewLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.listview_layout, container, false)
        return listviewLayoutBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // translationZ exists only from API 21, so older devices skip the elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            listviewLayoutBinding!!.toolbar.translationZ = 10f
        }
        listviewLayoutBinding!!.toolbar.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.toolbar_background_color))
        listviewLayoutBinding!!.toolbar.setTitleTextColor(ContextCompat.getColor(activity!!, R.color.white))
        // The title is set before the font lookup below, so the toolbar's title view should
        // already exist when it is read by reflection.
        listviewLayoutBinding!!.toolbar.setTitle(R.string.soderzhanie)
        getActionBarTextView(listviewLayoutBinding!!.toolbar)
        listviewLayoutBinding!!.listView.adapter = adapter
    }

    // Reaches the toolbar's private title view to apply the custom font
    private fun getActionBarTextView(toolbar: Toolbar): TextView? {
        var titleTextView: TextView? = null
        try {
            // The field is looked up on the binding's toolbar class but read from the passed
            // toolbar. If the field is absent or inaccessible, the exception is swallowed and null
            // is returned.
            val f = listviewLayoutBinding!!.toolbar.javaClass.getDeclaredField("mTitleTextView")
            f.isAccessible = true
            titleTextView = f[toolbar] as TextView
            titleTextView.typeface = Typeface.createFromAsset(activity!!.assets, "fonts/Roboto-Medium.ttf")
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
        }
        return titleTextView
    }

    companion object {
        fun newInstance(): AbstractListFragment {
            return AbstractListFragment();
        }
    }
}
