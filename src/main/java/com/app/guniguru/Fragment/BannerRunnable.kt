/*
 * Shows page bannerIndex on viewPager and then increments it; once the index equals the image
 * count it resets to 0, so three images cycle 0, 1, 2, 0.
 */
package com.app.guniguru.Fragment

internal class BannerRunnable(private val homeFragment: HomeFragment) : Runnable {
    override fun run() {
        if (homeFragment.bannerIndex == homeFragment.bannerImages.size) homeFragment.bannerIndex =
            0
        homeFragment.viewPager!!.setCurrentItem(homeFragment.bannerIndex++, true)
    }
}
