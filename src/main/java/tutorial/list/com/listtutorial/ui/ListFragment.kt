/*
 * Builds the same title and body list as AbstractListFragment, and also attaches one of 31
 * drawables to each item by position. Its onCreate runs the parent's onCreate first, which already
 * builds items and an adapter. It then rebuilds titleList, bodyList and leftListItems, and
 * replaces the adapter with one over the image-bearing items. The parent's onViewCreated attaches
 * whatever adapter is current at that time, so the list shows this replacement.
 */
package tutorial.list.com.listtutorial.ui

import android.os.Bundle
import android.util.Log
import tutorial.list.com.listtutorial.R
import tutorial.list.com.listtutorial.activityandfragment.MainActivity
import tutorial.list.com.listtutorial.adapter.LeftListItem
import tutorial.list.com.listtutorial.adapter.TitleAdapter

class ListFragment : AbstractListFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        titleList = listOf(*resources.getStringArray(R.array.title))
        bodyList = listOf(*resources.getStringArray(R.array.body))
        // Drawable ids are listed in display order: list position 0 gets a1 and position 30 gets
        // a31.
        val imageList : MutableList<Int> = ArrayList()
        imageList.add(R.drawable.a1)
        imageList.add(R.drawable.a2)
        imageList.add(R.drawable.a3)
        imageList.add(R.drawable.a4)
        imageList.add(R.drawable.a5)
        imageList.add(R.drawable.a6)
        imageList.add(R.drawable.a7)
        imageList.add(R.drawable.a8)
        imageList.add(R.drawable.a9)
        imageList.add(R.drawable.a10)
        imageList.add(R.drawable.a11)
        imageList.add(R.drawable.a12)
        imageList.add(R.drawable.a13)
        imageList.add(R.drawable.a14)
        imageList.add(R.drawable.a15)
        imageList.add(R.drawable.a16)
        imageList.add(R.drawable.a17)
        imageList.add(R.drawable.a18)
        imageList.add(R.drawable.a19)
        imageList.add(R.drawable.a20)
        imageList.add(R.drawable.a21)
        imageList.add(R.drawable.a22)
        imageList.add(R.drawable.a23)
        imageList.add(R.drawable.a24)
        imageList.add(R.drawable.a25)
        imageList.add(R.drawable.a26)
        imageList.add(R.drawable.a27)
        imageList.add(R.drawable.a28)
        imageList.add(R.drawable.a29)
        imageList.add(R.drawable.a30)
        imageList.add(R.drawable.a31)
        leftListItems = ArrayList()
        for (title in titleList!!) {
            val pos: Int = titleList!!.indexOf(title)
            // A title at position 31 or later has no matching image and carries -1 instead. A
            // missing body becomes an empty string, as in the parent.
            val leftListItem = LeftListItem(title, if (pos < bodyList!!.size) bodyList!![pos] else "", if (pos < imageList.size) imageList[pos] else -1)
            Log.d(TAG, leftListItem.toString())
            leftListItems!!.add(leftListItem)
        }
        // The cast throws if the fragment is hosted by an activity other than MainActivity, and
        // the !! throws if no activity is attached.
        adapter = TitleAdapter((activity as MainActivity?)!!, leftListItems!!)
    }

    companion object {
        private val TAG = ListFragment::class.java.name

        fun newInstance(): ListFragment {
            return ListFragment()
        }
    }
}
