/*
 * Supplies ViewPager pages from a list of image URLs. Each page inflates layout_slider, loads its
 * URL through Glide and is added to the container. The inflated view is returned as the page's
 * key, which isViewFromObject matches by equality and destroyItem removes.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import lozi.loship_merchant.R

class SliderAdapter(
    val context: Context,
    val images: List<String>,
) : PagerAdapter() {

    override fun isViewFromObject(view: View, anyObject: Any): Boolean {
        return view == anyObject
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.layout_slider, container, false)
        val imageView = view.findViewById(R.id.im_slider) as ImageView
        // Appends a fixed width parameter to the stored URL, so "a.jpg" is requested as
        // "a.jpg?w=960".
        Glide.with(context).load("${images[position]}?w=960").into(imageView)
        view.let {
            container.addView(it, 0)
        }

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View?)
    }
}
