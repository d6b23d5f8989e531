/*
 * ViewPager2 adapter whose page count and fragment creation come from supplied functions. Each
 * created fragment is cached in fragmentMap by position, so a later request for the same position
 * returns the same instance.
 */
package com.obtarel.framework.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

open class FragmentMapAdapter<F : Fragment>(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val fragmentMap: HashMap<Int, F> = HashMap<Int, F>(),
    val getItemCount: () -> Int,
    val createFragment: (Int) -> F
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return getItemCount.invoke()
    }

    override fun createFragment(position: Int): Fragment {
        var fragment: F? = fragmentMap[position]
        // Only positions that are not yet cached call the factory.
        if (fragment == null) {
            fragment = createFragment.invoke(position)
            fragmentMap[position] = fragment
        }
        return fragment!!
    }

}
