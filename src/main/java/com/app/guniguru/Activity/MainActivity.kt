/*
 * Hosts the signed-in app shell: a toolbar, a left navigation drawer, a right-hand course filter
 * drawer and a bottom menu around one fragment container. Menu choices come into selectMenu, the
 * MenuSelectCallback given to the bottom adapter. It marks the chosen entry, resets header icons
 * and filters, then starts another activity, shows a dialog or swaps the container through
 * replaceFragment, which sets the title and pushes onto the back stack. onCreate binds views,
 * starts the force-update check and the language request, and handles a one-shot deep-link
 * redirect. The filter checkboxes feed static maps in the companion object, which filteredaction
 * rebuilds before reloading the visible store or program tab. The header date range lives only as
 * text in two views, filled by two chained calendar dialogs that reload DashboardFragment, and
 * cart counts flow from CartCountTask into a stored preference that screen changes copy into the
 * header badge.
 */
package com.app.guniguru.Activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.UrlQuerySanitizer
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CalendarView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import app.ui.BottomMenuAdapter
import app.ui.LanguageAdapter
import app.ui.MenuAdapter
import base.BaseActivity
import java.util.HashMap
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Fragment.ChangePassword
import com.app.guniguru.Fragment.DashboardFragment
import com.app.guniguru.Fragment.EbookFragment
import com.app.guniguru.Fragment.FragmentMyEvents
import com.app.guniguru.Fragment.FragmentWishList
import com.app.guniguru.Fragment.HomeFragment
import com.app.guniguru.Fragment.MyEbookFragment
import com.app.guniguru.Fragment.MyProgram
import com.app.guniguru.Fragment.MyStore
import com.app.guniguru.Fragment.MyStoreFreeCourse
import com.app.guniguru.Fragment.MyStorePaidCourse
import com.app.guniguru.Fragment.NotificationFragment
import com.app.guniguru.Fragment.Programs
import com.app.guniguru.Fragment.Tab_Cources
import com.app.guniguru.Fragment.Tab_MyProgram
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CartData
import com.app.guniguru.Models.ForceUpdateData
import com.app.guniguru.Models.LanguageModel
import com.app.guniguru.Models.MenuModel
import com.app.guniguru.Models.user.UserData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import devices.LinkedDevicesFragment
import dialog.ActionSheetDialog
import dialog.PlayerEventListener
import im.crisp.client.ChatActivity
import listener.LanguageSelectListener
import callback.MenuSelectCallback
import okhttp3.ResponseBody
import deeplink.PrefsWriter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.PreferenceHelper
import ui.StringUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Acts as the callback target for its own views and children: the drawer close area, menu
 * selection, single-choice language selection, and HomeFragment.Host, which is attached in
 * onAttachFragment.
 */
class MainActivity : BaseActivity(), View.OnClickListener, MenuSelectCallback,
    LanguageSelectListener, HomeFragment.Host {

    /**
     * Set to this activity in onCreate and passed to the progress and error helpers, including
     * from the inner CartCountTask.
     */
    lateinit var activityRef: MainActivity

    @BindView(R.id.drawerLayout)
    lateinit var drawerLayout: DrawerLayout

    @BindView(R.id.toolbar_custom)
    lateinit var toolbar: Toolbar

    @BindView(R.id.rlDrawerClose)
    lateinit var rlDrawerClose: RelativeLayout

    @BindView(R.id.rvDrawerMenu)
    lateinit var rvDrawerMenu: RecyclerView

    @BindView(R.id.rv_langauge)
    lateinit var rvLangugaelist: RecyclerView

    @BindView(R.id.img_hamburger)
    lateinit var img_hamburger: ImageView

    @BindView(R.id.ImgCloseFilterMenu)
    lateinit var ImgCloseFilterMenu: ImageView

    @BindView(R.id.btn_header_filter)
    lateinit var btn_header_filter: ImageView

    @BindView(R.id.btn_header_delete)
    lateinit var btn_header_delete: ImageView

    @BindView(R.id.btn_header_cart)
    lateinit var btn_header_cart: ImageView

    @BindView(R.id.chk_level_beginer)
    lateinit var chk_level_beginer: CheckBox

    @BindView(R.id.chk_level_intermediate)
    lateinit var chk_level_intermediate: CheckBox

    @BindView(R.id.chk_level_advanced)
    lateinit var chk_level_advanced: CheckBox

    @BindView(R.id.chk_price_freecourse)
    lateinit var chk_price_freecourse: CheckBox

    @BindView(R.id.chk_price_paidcourse)
    lateinit var chk_price_paidcourse: CheckBox

    @BindView(R.id.chk_certificate_yes)
    lateinit var chk_certificate_yes: CheckBox

    @BindView(R.id.chk_certificate_no)
    lateinit var chk_certificate_no: CheckBox

    @BindView(R.id.chk_rating_2_up)
    lateinit var chk_rating_2_up: CheckBox

    @BindView(R.id.chk_rating_3_up)
    lateinit var chk_rating_3_up: CheckBox

    @BindView(R.id.chk_rating_4_up)
    lateinit var chk_rating_4_up: CheckBox

    @BindView(R.id.chk_video_duration_0_2)
    lateinit var chk_video_duration_0_2: CheckBox

    @BindView(R.id.chk_video_duration_3_6)
    lateinit var chk_video_duration_3_6: CheckBox

    @BindView(R.id.chk_video_duration_7_16)
    lateinit var chk_video_duration_7_16: CheckBox

    @BindView(R.id.chk_video_duration_17_up)
    lateinit var chk_video_duration_17_up: CheckBox

    @BindView(R.id.chk_rating_4_5_up)
    lateinit var chk_rating_4_5_up: CheckBox

    @BindView(R.id.tv_header_username)
    lateinit var tv_header_username: AppCompatTextView

    @BindView(R.id.tv_header_mailId)
    lateinit var tv_header_mailId: AppCompatTextView

    @BindView(R.id.tv_version)
    lateinit var tv_version: AppCompatTextView

    @BindView(R.id.frame_container)
    lateinit var frame_container: FrameLayout

    @BindView(R.id.btnSaveFilter)
    lateinit var btnSaveFilter: Button

    @BindView(R.id.tv_from_date)
    lateinit var txtFromDate: AppCompatTextView

    @BindView(R.id.tv_todate)
    lateinit var txtTodate: AppCompatTextView

    @BindView(R.id.lnrMyStoreFilter)
    lateinit var lnrMyStoreFilter: RelativeLayout

    @BindView(R.id.topContainerFilter)
    lateinit var topContainerFilter: RelativeLayout

    @BindView(R.id.img_close_datepicekr)
    lateinit var img_close_datepicekr: ImageView

    /**
     * Side drawer entries, searched by id in handleNotificationRedirect for redirect types 3, 4
     * and 8; onCreate creates the list empty.
     */
    lateinit var menuItems: ArrayList<MenuModel>
    lateinit var menuAdapter: MenuAdapter

    lateinit var drawerToggle: ActionBarDrawerToggle

    /**
     * Read once from the launching intent's "explore" extra; null means a normal launch to Home,
     * and "course", "ebook" or "event" pick the first screen instead.
     */
    var exploreTarget: String? = null

    /**
     * Entries for the four-column bottom menu; it stays empty when exploreTarget is "ebook" or
     * "event", because onCreate only fills it for null and "course".
     */
    lateinit var homeMenuItems: ArrayList<MenuModel>

    lateinit var bottomMenuAdapter: BottomMenuAdapter

    /**
     * True for the 2000 ms after a first back press on a main screen, during which a second press
     * finishes the activity.
     */
    var backPressedOnce = false

    /**
     * Replaced with a fresh instance each time today's date is needed, so it always reflects the
     * moment of the last reset, not the activity's creation.
     */
    lateinit var calendar: Calendar
    var todayDate: String = ""

    @BindView(R.id.txt_card_items)
    lateinit var txt_card_items: TextView

    /**
     * Static state shared between this activity and the fragments it hosts; views stored here are
     * assigned by findViewById in onCreate, so touching them before that throws an
     * uninitialised-property error.
     */
    companion object {
        lateinit var datePickerLayout: LinearLayout
        lateinit var upcomingTab: AppCompatTextView
        lateinit var completedTab: AppCompatTextView
        lateinit var selectedTab: AppCompatTextView
        /**
         * Filled from the language list response and shown in the filter drawer; each entry's
         * isSelected flag is the selection state that filteredaction reads.
         */
        val languageList = ArrayList<LanguageModel.DetailData>()
        /**
         * One value per filter key: when more than one box of a group is checked, the last checked
         * one in filteredaction's order wins, while filterListParams keeps every value.
         */
        val filterParams: HashMap<String, String> = HashMap<String, String>()
        /**
         * Keyed like filterParams but holding every selected value per group; a key is only
         * present when at least one value was chosen.
         */
        val filterListParams: HashMap<String, ArrayList<String>> = HashMap()
        val filterParamsCopy: HashMap<String, String> = HashMap<String, String>()
        lateinit var languageAdapter: LanguageAdapter
        /**
         * The screen to return to; onBackPressed re-selects it after leaving ChangePassword, so
         * branches that don't set it (112, 114, 115, 116) leave the previous screen in place.
         */
        var selectedMenu: MenuModel? = null
        // Store reference to toolbar title TextView
        var titleView: TextView? = null
        lateinit var bottomMenuView: RecyclerView
        lateinit var filterDropdownLayout: RelativeLayout
        lateinit var eventFilterLayout: LinearLayout

        // Simple helper for zero-padded 2-digit days/months
        fun padTwoDigits(n: Int): String {
            // Example: 7 gives "07" and 12 gives "12"; a four-digit year passes through unchanged.
            return if (n < 10) "0$n" else "$n"
        }

        /**
         * Appends the side drawer entries in display order; ids here are the same codes that
         * selectMenu switches on, and calling it twice duplicates every entry.
         */
        fun populateMenu(activity: MainActivity, isAndroid: Boolean) {
            activity.menuItems.add(MenuModel(111, "My Profile", false, 2131231636))
            activity.menuItems.add(
                MenuModel(
                    121,
                    "Dashboard",
                    false,
                    R.drawable.icon_dashboard_side
                )
            )
            activity.menuItems.add(
                MenuModel(
                    112,
                    "Change Password",
                    false,
                    2131230937
                )
            )
            activity.menuItems.add(
                MenuModel(
                    125,
                    "Notifications",
                    false,
                    R.drawable.icon_notification_side
                )
            )
            activity.menuItems.add(MenuModel(124, "My Ebook", false, R.drawable.icon_ebook_side))
            activity.menuItems.add(MenuModel(113, "My Programs", false, 2131231637))
            activity.menuItems.add(MenuModel(114, "My Events", false, 2131231635))
            activity.menuItems.add(MenuModel(119, "Store", false, R.drawable.icon_store_side))
            activity.menuItems.add(MenuModel(123, "Ebooks", false, R.drawable.icon_ebook_side))
            activity.menuItems.add(
                MenuModel(
                    120,
                    "Subscriptions",
                    false, 2131231637
                )
            )
            activity.menuItems.add(
                MenuModel(
                    122,
                    "My Wishlist",
                    false,
                    R.drawable.icon_wishlist_side
                )
            )


            // Live Chat (id 126) is only added when isAndroid is true, so callers decide whether
            // the chat entry appears.
            if (isAndroid)
                activity.menuItems.add(
                    MenuModel(
                        126,
                        "Live Chat",
                        false,
                        R.drawable.livechat_logo
                    )
                )
            activity.menuItems.add(MenuModel(115, "Order History", false, 2131231655))
            activity.menuItems.add(MenuModel(116, "Browse Events", false, 2131231635))
            activity.menuItems.add(
                MenuModel(
                    127,
                    "Linked Devices",
                    false,
                    R.drawable.ic_devices
                )
            )
            activity.menuItems.add(MenuModel(117, "Logout", false, 2131231571))
        }

    }


    @OnClick(R.id.ImgCloseFilterMenu)
    fun closeSideMenu() {
        // Closes whichever drawer is open, the navigation menu or the filter panel.
        drawerLayout.closeDrawers()
    }

    /**
     * Only acts when the intent carries fromNotification set to true, then turns that extra into a
     * screen through selectMenu; redirect defaults to 0, which matches no case and so changes
     * nothing.
     */
    fun handleNotificationRedirect() {
        if (intent.hasExtra("fromNotification") && intent.getBooleanExtra(
                "fromNotification",
                false
            )
        ) {
            // Clearing the flag on the same intent means later calls, for example on another
            // resume, fall straight through.
            intent.putExtra("fromNotification", false) // reset to avoid reuse

            val redirectType =
                if (intent.hasExtra("redirect")) intent.getIntExtra("redirect", 0) else 0

            // Define: what menu and bottom menu tab to select
            var menuId = -1
            var bottomMenuId = -1

            // Each redirect code picks a menu id plus the tab index passed on as openTab: codes 1
            // and 2 open Store on tabs 1 and 2, 5 and 6 open My Programs on tabs 5 and 6, 7 opens
            // Subscriptions, 3 opens Ebooks, 4 Browse Events and 8 My Events.
            when (redirectType) {
                1-> {
                    menuId = 119
                    bottomMenuId = 1
                }
                2 -> {
                    menuId = 119
                    bottomMenuId = 2
                }
                3 -> {
                    menuId = 123
                    bottomMenuId = 3
                }
                4 -> {
                    menuId = 116
                    bottomMenuId = 3
                }
                5 -> {
                    menuId = 113
                    bottomMenuId = 5
                }
                6 -> {
                    menuId = 113
                    bottomMenuId =6
                }
                7 -> {
                    menuId = 120
                    bottomMenuId = 7
                }
                8 -> {
                    menuId = 114
                    bottomMenuId = 8
                }
            }

            // Get actual menu based on ID (not clicked index)
            val actualMenuItem =
                if (redirectType == 3 || redirectType == 4 || redirectType == 8)
                    // Codes 3, 4 and 8 point to ids that live only in the side menu, the others to
                    // the bottom menu. Example: code 2 gives id 119, found among homeMenuItems as
                    // Store, and selectMenu(store, 2) follows.
                    menuItems.find { it.id == menuId }   // side menu entries
                else
                    homeMenuItems.find { it.id == menuId }

            // A missing match, such as an unknown code leaving id -1 or an empty homeMenuItems
            // after an ebook or event launch, is skipped without error.
            if (actualMenuItem != null) {
                selectMenu(actualMenuItem, bottomMenuId)
            }
        }
    }


    @OnClick(R.id.btn_header_filter)
    fun onFitlerClick() {
        // check fragment instance and show respective drawer
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_container)

        // The filter button only toggles the right drawer while MyStore or MyProgram fills the
        // container; for any other fragment the tap does nothing.
        when (fragment) {
            is MyStore -> {
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawer(GravityCompat.END)
                } else {
                    drawerLayout.openDrawer(GravityCompat.END)
                }
            }

            is MyProgram -> {
                if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawer(GravityCompat.END)
                } else {
                    drawerLayout.openDrawer(GravityCompat.END)
                }
            }
        }
    }


    /**
     * Central navigation: hides the event filter and date bars, closes drawers, marks the chosen
     * id in both menus, shows the cart and bottom menu by default, clears all filters, then
     * branches on menu.id. Branches either launch an activity and return, build and replace a
     * fragment themselves and return, or set fragment for the shared replace at the end; an
     * unknown id returns after the reset, leaving the current screen shown.
     */
    override fun selectMenu(menu: MenuModel?, bottomMenuId: Int) {
        filterDropdownLayout.visibility = View.GONE
        eventFilterLayout.visibility = View.GONE
        datePickerLayout.visibility = View.GONE
        drawerLayout.closeDrawers()
        // Update top drawer menu
        val topAdapter = menuAdapter
        // A null menu throws here, before any navigation happens.
        val id = menu!!.id
        // Every entry is rewritten and refreshed, so exactly the entries with the chosen id show
        // as selected and the previously selected one is cleared.
        topAdapter.menuItems.forEach { menuItem ->
            val index = topAdapter.menuItems.indexOf(menuItem)
            menuItem.isSelect = menuItem.id == id
            topAdapter.notifyItemChanged(index, menuItem)
        }

        // Update bottom drawer menu
        val bottomAdapter = bottomMenuAdapter
        val id1 = menu.id
        bottomAdapter.menuItems.forEach { menuItem ->
            val index = bottomAdapter.menuItems.indexOf(menuItem)
            menuItem.isSelect = menuItem.id == id1
            bottomAdapter.notifyItemChanged(index, menuItem)
        }

        // Header icon visibility
        btn_header_filter.visibility = View.GONE
        btn_header_cart.visibility = View.VISIBLE
        bottomMenuView.visibility = View.VISIBLE
        btn_header_delete.visibility = View.GONE

        // Reset filters
        resetFilters()

        // Only the branches that fall through assign this; returning branches never reach the
        // final replace.
        var fragment: Fragment? = null
        // Each branch below may override the default header icons set just above, so the order of
        // these visibility changes matters.
        when (menu.id) {

            118 -> {
                selectedMenu = menu
                fragment = HomeFragment()
            }

            121 -> {
                selectedMenu = menu

                datePickerLayout.visibility = View.VISIBLE
                btn_header_cart.visibility = View.GONE
                txt_card_items.visibility = View.GONE
                fragment = DashboardFragment()
            }

            // Profile opens as a separate activity, so the container keeps its current fragment
            // and selectedMenu is left unchanged.
            111 -> {
                btn_header_cart.visibility = View.GONE
                txt_card_items.visibility = View.GONE
                startActivity(Intent(this, EditProfileActivity::class.java))
                return
            }

            // My Programs shows the filter button and the cart badge from the stored count, then
            // replaces the container itself so it can pass the tab index.
            113 -> {
                selectedMenu = menu
                btn_header_filter.visibility = View.VISIBLE
                btn_header_cart.visibility = View.VISIBLE
                txt_card_items.visibility = View.VISIBLE
                txt_card_items.text = (PreferenceHelper.getStringPreference(
                    AppConstants.CART_COUNT, "0"
                ))
                Log.e(
                    "cart Main myprogram", "" + PreferenceHelper.getStringPreference(
                        AppConstants.CART_COUNT, "0"
                    )
                )
                val fragment = MyProgram()
                val bundle = Bundle()
                // openTab carries bottomMenuId unchanged; onBackPressed passes 0 when it
                // re-selects a menu.
                bundle.putInt("openTab", bottomMenuId) // tab index
                fragment.arguments = bundle
                replaceFragment(fragment, menu.name)
                return
            }
            119 -> {
                selectedMenu = menu
                btn_header_filter.visibility = View.VISIBLE
                btn_header_cart.visibility = View.VISIBLE
                txt_card_items.visibility = View.VISIBLE
                txt_card_items.text = (PreferenceHelper.getStringPreference(
                    AppConstants.CART_COUNT, "0"
                ))
                Log.e(
                    "cart size Main store", "" + PreferenceHelper.getStringPreference(
                        AppConstants.CART_COUNT, "0"
                    )
                )
                val fragment = MyStore()
                val bundle = Bundle()
                bundle.putInt("openTab", bottomMenuId) // tab index
                fragment.arguments = bundle
                replaceFragment(fragment, menu.name)
                return
            }

            120 -> {
                selectedMenu = menu
                btn_header_filter.visibility = View.GONE
                btn_header_cart.visibility = View.VISIBLE
                txt_card_items.visibility = View.VISIBLE
                fragment = Programs()
            }

            // ChangePassword is given this activity through a static field before creation, and
            // selectedMenu is kept so back can return to the screen opened before it.
            112 -> {
                ChangePassword.mainActivity = this@MainActivity
                btn_header_cart.visibility = View.GONE
                txt_card_items.visibility = View.GONE
                fragment = ChangePassword()
            }

            115 -> {
                startActivity(Intent(this, OrderHistoryActivity::class.java))
                return
            }

            // Ids 114 and 116 reuse FragmentMyEvents and differ only in the TYPE argument:
            // "MyEvent" for the user's own events and TYPE_EVENT for browsing.
            114 -> {
                val bundle = Bundle()
                bundle.putString(AppConstants.TYPE, "MyEvent")
                fragment = FragmentMyEvents()
                fragment.arguments = bundle
            }

            116 -> {
                val bundle = Bundle()
                bundle.putString(AppConstants.TYPE, AppConstants.TYPE_EVENT)
                fragment = FragmentMyEvents()
                fragment.arguments = bundle
            }

            122 -> {
                selectedMenu = menu
                fragment = FragmentWishList()
            }

            124 -> {
                selectedMenu = menu
                txt_card_items.visibility = View.VISIBLE
                txt_card_items.text = (PreferenceHelper.getStringPreference(
                    AppConstants.CART_COUNT, "0"
                ))
                Log.e(
                    "cart size Main ebook", "" + PreferenceHelper.getStringPreference(
                        AppConstants.CART_COUNT, "0"
                    )
                )
                supportFragmentManager
                fragment = MyEbookFragment(0)
            }

            123 -> {
                selectedMenu = menu
                txt_card_items.visibility = View.VISIBLE
                txt_card_items.text = (PreferenceHelper.getStringPreference(
                    AppConstants.CART_COUNT, "0"
                ))
                Log.e(
                    "cart size Main ebook", "" + PreferenceHelper.getStringPreference(
                        AppConstants.CART_COUNT, "0"
                    )
                )
                fragment = EbookFragment()
            }

            125 -> {
                btn_header_delete.visibility = View.GONE
                btn_header_cart.visibility = View.GONE
                txt_card_items.visibility = View.GONE
                selectedMenu = menu
                fragment = NotificationFragment()
            }


            // Logout asks first: the negative button only dismisses, and the positive button runs
            // a MainActivityCallback built on this activity.
            117 -> {
                val noListener = MainActivityCallback(this)
                val yesListener = PlayerEventListener { it.dismiss() }
                val dialog = ActionSheetDialog(
                    this,
                    "Logout",
                    "Are you sure you want to logout?",
                    true,
                    false
                )
                // setupButtons is called again after the negative button is enabled, and the
                // button texts are set only after each call.
                dialog.cancelListener = yesListener
                dialog.setupButtons()
                dialog.showNegativeButton = true
                dialog.negativeButton.text = "No"
                dialog.confirmListener = noListener
                dialog.setupButtons()
                dialog.positiveButton.text = "Yes"
                dialog.show()
                return
            }

            // Live chat opens the Crisp ChatActivity while still recording the entry as the
            // selected menu.
            126 -> {
                selectedMenu = menu
                val intent = Intent(this, ChatActivity::class.java)
                startActivity(intent)
                return
            }

            // Linked devices hides the cart and delete icons and gets an empty argument bundle.
            127 -> {
                btn_header_delete.visibility = View.GONE
                btn_header_cart.visibility = View.GONE
                txt_card_items.visibility = View.GONE
                selectedMenu = menu
                fragment = LinkedDevicesFragment()
                fragment.arguments = Bundle()
            }

            else -> return
        }

        // Reached only by branches that assign fragment, so the non-null assertion holds for each
        // of them.
        replaceFragment(fragment!!, menu.name)
    }

    /**
     * Gives each attached HomeFragment this activity as its Host, so the link is restored whenever
     * the fragment is recreated and attached again.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is HomeFragment) {
            fragment.host1 = this
        }
    }

    /**
     * Setup order matters: views are bound before any listener or adapter uses them, companion
     * views are assigned before selectMenu can hide them, and the language adapter is assigned
     * before the language response can arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.main_layout)
        // Must follow setContentView; the @BindView fields and @OnClick handlers are wired to the
        // inflated layout here.
        ButterKnife.bind(this)

        WeakReference(this)
        // The worker thread only enqueues the force-update request, so the result arrives later
        // through Retrofit's callback.
        Thread(ForceUpdate()).start()

        exploreTarget = intent.getStringExtra("explore")
        bottomMenuView = findViewById(R.id.rvBottomMenu)

        // Kept for helpers that need the activity from callbacks and the inner AsyncTask.
        activityRef = this

        calendar = Calendar.getInstance()
        val sdFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        // Example: on 5 March 2024 this gives "05-03-2024", the zero-padded form both date labels
        // start with.
        todayDate = sdFormat.format(calendar.time)

        txtFromDate.text = todayDate
        txtTodate.text = todayDate
        img_close_datepicekr.visibility = View.GONE

        // These views live in the companion object so other classes can show or hide them;
        // selectMenu hides three of them on every navigation.
        filterDropdownLayout = findViewById<RelativeLayout>(R.id.layout_event_filter_dropdown)
        titleView = findViewById<TextView>(R.id.txt_title_name)
        eventFilterLayout = findViewById(R.id.layout_event_filter)
        selectedTab = findViewById(R.id.tv_event_filter_selected)
        completedTab = findViewById(R.id.tv_event_filter_completed)
        upcomingTab = findViewById(R.id.tv_event_filter_upcoming)
        datePickerLayout = findViewById(R.id.layout_date_picker)

        setSupportActionBar(toolbar)

        rlDrawerClose.setOnClickListener(this)

        drawerToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // The toggle's own icon is disabled; img_hamburger opens and closes the left drawer
        // instead.
        drawerToggle.isDrawerIndicatorEnabled = false
        drawerToggle.syncState()
        supportActionBar!!.title = ""

        // Keep the filter drawer closed against swipes
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)

        menuItems = ArrayList<MenuModel>()

        homeMenuItems = ArrayList()


        // The Crisp status response is handled by MainActivityCallback, which also receives this
        // activity.
        GuniGuruApp.apiService.crispStatus.enqueue(MainActivityCallback(this))

        // The bottom menu's initial selection follows the launch target: Home for a normal launch,
        // Store for "course"; selectedMenu points at that same entry.
        if (exploreTarget == null) {
            homeMenuItems.add(MenuModel(118, "Home", true, 2131231241))
            homeMenuItems.add(MenuModel(113, "My Programs", false, 2131230933))
            homeMenuItems.add(MenuModel(119, "Store", false, 2131231734))
            homeMenuItems.add(MenuModel(120, "Subscriptions", false, 2131230935))

            selectedMenu = homeMenuItems[0]
        } else if (exploreTarget.equals("course")) {
            homeMenuItems.add(MenuModel(118, "Home", false, 2131231241))
            homeMenuItems.add(MenuModel(113, "My Programs", false, 2131230933))
            homeMenuItems.add(MenuModel(119, "Store", true, 2131231734))
            homeMenuItems.add(MenuModel(120, "Subscriptions", false, 2131230935))
            selectedMenu = homeMenuItems[2]
        }


        // Bottom menu adapter
        bottomMenuView.layoutManager = GridLayoutManager(this, 4)
        // The adapter gets this activity as its selection callback, so bottom taps end up in
        // selectMenu.
        bottomMenuAdapter = BottomMenuAdapter(homeMenuItems, this)
        bottomMenuView.adapter = bottomMenuAdapter
        txt_card_items.text = (PreferenceHelper.getStringPreference(
            AppConstants.CART_COUNT, "0"
        ))
        Log.e(
            "cart Main on create", "" + PreferenceHelper.getStringPreference(
                AppConstants.CART_COUNT, "0"
            )
        )

        // Toggles the left navigation drawer; the right filter drawer is opened only through the
        // filter button.
        img_hamburger.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(
                    GravityCompat.START
                )
                else drawerLayout.openDrawer(GravityCompat.START)
            }
        })


        // Fills the drawer header from the user held by GuniGuruApp; with no user the labels keep
        // their layout text.
        val userData: UserData? = GuniGuruApp.userData
        userData?.let {
            tv_header_username.text = it.getName()
            tv_header_mailId.text = it.getEmail()
        }

        // Picks the first screen; an unrecognised explore value leaves the container empty. Course
        // and ebook launches also show the stored cart count.
        if (exploreTarget == null) replaceFragment(
            HomeFragment(),
            "Home"
        )
        else if (exploreTarget.equals("course")) {
            Log.d("explore", exploreTarget!!)
            btn_header_filter.visibility = View.VISIBLE
            btn_header_cart.visibility = View.VISIBLE
            txt_card_items.visibility = View.VISIBLE
            txt_card_items.text = (PreferenceHelper.getStringPreference(
                AppConstants.CART_COUNT, "0"
            ))
            Log.e(
                "cart size Main course", "" + PreferenceHelper.getStringPreference(
                    AppConstants.CART_COUNT, "0"
                )
            )
            replaceFragment(MyStore(), "Store")
            txt_card_items.visibility = View.VISIBLE
            txt_card_items.text = (PreferenceHelper.getStringPreference(
                AppConstants.CART_COUNT, "0"
            ))
            Log.e(
                "cart size Main store", "" + PreferenceHelper.getStringPreference(
                    AppConstants.CART_COUNT, "0"
                )
            )
        } else if (exploreTarget.equals("ebook")) {
            replaceFragment(EbookFragment(), "Ebooks")
            txt_card_items.visibility = View.VISIBLE
            txt_card_items.text = (PreferenceHelper.getStringPreference(
                AppConstants.CART_COUNT, "0"
            ))
            Log.e(
                "cart size Main ebook", "" + PreferenceHelper.getStringPreference(
                    AppConstants.CART_COUNT, "0"
                )
            )
        } else if (exploreTarget.equals("event")) {
            val bundle = Bundle()
            bundle.putString(AppConstants.TYPE, AppConstants.TYPE_EVENT)
            val f = FragmentMyEvents()
            f.arguments = bundle
            replaceFragment(f, "Events")
        }

        // Shows the installed versionName in the drawer footer; a lookup failure only logs and
        // leaves the label as inflated.
        try {
            val manager: PackageManager = this.packageManager
            val info: PackageInfo = manager.getPackageInfo(this.packageName, 0)
            val version: Long
            version = info.versionCode.toLong()
            val versionName: String = info.versionName
            tv_version.text = "Version $versionName"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val progressMessage: String = resources.getString(R.string.please_wait)
        // The progress indicator stays up until the language request succeeds or fails, both of
        // which hide it.
        AppConstants.showProgress(activityRef)
        val call: Call<ResponseBody> = GuniGuruApp.apiService.getLanguagelist()
        // Retrofit delivers these callbacks after onCreate has returned, so languageAdapter,
        // created below, already exists when notifyDataSetChanged runs.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
                e.message
                AppConstants.hideProgress()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    AppConstants.hideProgress()
                    if (response.isSuccessful) {
                        // Clearing first keeps a repeated request from duplicating languages; a
                        // parse failure is caught below and leaves the list empty.
                        languageList.clear()
                        var gson: Gson = Gson()
                        val responseBody = response.body()!!.string()

                        Log.e("Login Response", response.toString() + "")
                        val type: Type =
                            object : TypeToken<LanguageModel?>() {
                            }.type
                        val languageModel: LanguageModel =
                            Gson().fromJson(responseBody, type)
                        languageList.addAll(languageModel.languageList)
                        // On a non-success reply the error body, if any, is shown and the response
                        // is passed to StringUtils.runInBackground.
                        languageAdapter.notifyDataSetChanged()
                    } else {
                        val errorBody: ResponseBody? = response.errorBody()
                        if (errorBody != null) {
                            AppConstants.showError(activityRef, errorBody.string())
                        }
                        StringUtils.runInBackground(activityRef, response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // The adapter shares languageList, so the filling done by the callback and the selection
        // flags set in selectLanguage show up once it is notified.
        languageAdapter = LanguageAdapter(
            this,
            languageList, this
        )
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvLangugaelist.layoutManager = linearLayoutManager
        rvLangugaelist.adapter = languageAdapter

        // Each group of checkboxes behaves like a radio group: checking one unchecks its siblings.
        // Unchecking a sibling fires that sibling's listener with isChecked false, which does
        // nothing, so the changes don't cascade.
        chk_level_beginer.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                chk_level_intermediate.isChecked = false
                chk_level_advanced.isChecked = false
            }
        }
        chk_level_intermediate.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                chk_level_beginer.isChecked = false
                chk_level_advanced.isChecked = false
            }
        }
        chk_level_advanced.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                chk_level_intermediate.isChecked = false
                chk_level_beginer.isChecked = false
            }
        }

        chk_price_freecourse.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) chk_price_paidcourse.isChecked = false
        }
        chk_price_paidcourse.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) chk_price_freecourse.isChecked = false
        }

        chk_certificate_yes.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) chk_certificate_no.isChecked = false
        }
        chk_certificate_no.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) chk_certificate_yes.isChecked = false
        }
        chk_rating_2_up.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                chk_rating_3_up.isChecked = false
                chk_rating_4_up.isChecked = false
                chk_rating_4_5_up.isChecked = false
            }
        }
        chk_rating_3_up.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                chk_rating_2_up.isChecked = false
                chk_rating_4_up.isChecked = false
                chk_rating_4_5_up.isChecked = false
            }
        }
        chk_rating_4_up.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                chk_rating_3_up.isChecked = false
                chk_rating_2_up.isChecked = false
                chk_rating_4_5_up.isChecked = false
            }
        }
        chk_rating_4_5_up.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                chk_rating_3_up.isChecked = false
                chk_rating_4_up.isChecked = false
                chk_rating_2_up.isChecked = false
            }
        }
        chk_video_duration_0_2.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                chk_video_duration_3_6.isChecked = false
                chk_video_duration_7_16.isChecked = false
                chk_video_duration_17_up.isChecked = false
            }
        }
        chk_video_duration_3_6.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                chk_video_duration_0_2.isChecked = false
                chk_video_duration_7_16.isChecked = false
                chk_video_duration_17_up.isChecked = false
            }
        }
        chk_video_duration_7_16.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                chk_video_duration_0_2.isChecked = false
                chk_video_duration_3_6.isChecked = false
                chk_video_duration_17_up.isChecked = false
            }
        }
        chk_video_duration_17_up.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                chk_video_duration_0_2.isChecked = false
                chk_video_duration_7_16.isChecked = false
                chk_video_duration_3_6.isChecked = false
            }
        }

        // A pending redirect saved before login is read from the deep-link preferences; TYPE picks
        // the destination and ID the item.
        val isLogin = PrefsWriter.deepLinkPrefs.getBoolean(AppConstants.IS_REDIRECT, false)
        val target = PrefsWriter.deepLinkPrefs.getString(AppConstants.TYPE, "")
        val id = PrefsWriter.deepLinkPrefs.getString(AppConstants.ID, "")
        if (isLogin) {
            // The flag is cleared before navigating so the redirect runs once, even if the
            // activity is created again.
            PrefsWriter.resetRedirect()
            when (target) {
                "event" -> {
                    val intent = Intent(this, MyEventDetailActivity::class.java)
                    intent.putExtra(AppConstants.TYPE, AppConstants.TYPE_EVENT)
                    intent.putExtra(AppConstants.ID, id)
                    startActivity(intent)
                }

                "course" -> {
                    val intent = Intent(this, CourseDetailActivity::class.java)
                    intent.putExtra(AppConstants.ID, id)
                    startActivity(intent)
                }

                "eBook" -> {
                    val intent = Intent(this, EbookDetailActivity::class.java)
                    intent.putExtra(AppConstants.ID, id)
                    startActivity(intent)
                }

                "instructor" -> {
                    val intent = Intent(this, InstructorProfileActivity::class.java)
                    intent.putExtra(AppConstants.ID, id)
                    startActivity(intent)
                }

                "MyEvent" -> {
                    val bundle = Bundle()
                    bundle.putString(AppConstants.TYPE, "MyEvent")
                    val f = FragmentMyEvents()
                    f.arguments = bundle
                    replaceFragment(f, "My Events")
                }
            }
        } else {
            // Without a stored redirect, any data URI on the launching intent sends the user to My
            // Events, by way of login when not signed in.
            val intent = intent
            if (intent != null) {
                val action = intent.action
                val data = intent.data
                if (data != null) {
                    val sanitizer = UrlQuerySanitizer()
                    sanitizer.allowUnregisteredParamaters = true
                    sanitizer.parseUrl(data.toString())
                    val isLogin =
                        PreferenceHelper.getBooleanPreference(AppConstants.IS_LOGIN, false)
                    // A signed-out user gets a stored "MyEvent" redirect with an empty ID, so
                    // after login this activity reads it and opens My Events.
                    if (!isLogin) {
                        PrefsWriter.putString(AppConstants.TYPE, "MyEvent")
                        PrefsWriter.putBoolean(AppConstants.IS_REDIRECT, true)
                        PrefsWriter.putString(AppConstants.ID, "")
                        val intent1 = Intent(this, LoginScreen::class.java)
                        startActivity(intent1)
                        // finishAffinity closes this activity and the ones below it in the task,
                        // leaving only the login screen.
                        finishAffinity()
                    } else {
                        val bundle = Bundle()
                        bundle.putString(AppConstants.TYPE, "MyEvent")
                        val f = FragmentMyEvents()
                        f.arguments = bundle
                        replaceFragment(f, "My Events")
                    }
                }
            }
        }

        // From API 33, notification posting is also a runtime permission, so it joins the request;
        // if any one of the listed permissions is missing, all of them are requested with code
        // 111.
        if (Build.VERSION.SDK_INT >= 33) {
            if (checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.POST_NOTIFICATIONS
                    ), 111
                )
            }
        } else {
            if (checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE
                    ), 111
                )
            }
        }

    }

    // OnClick To get FromDate


    @OnClick(R.id.tv_from_date)
    fun clickedFromdate() {
        // Opens a calendar dialog for the start date; picking a date writes it, opens the end-date
        // dialog straight away and reloads DashboardFragment if it is showing.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_fromdate)
        val window = dialog.getWindow()
        window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val fromCalendarView = dialog.findViewById<CalendarView>(R.id.calendar_fromdate)
        val txtLabel = dialog.findViewById<TextView>(R.id.txtLabel)
        txtLabel.text = "Select From Date"
        val c = Calendar.getInstance()

        // CalendarView reports month from 0, hence the +1.
        fromCalendarView.setOnDateChangeListener { view, year, month, dayOfMonth ->
            try {
                // Not zero-padded: choosing 9 April 2024 gives "9-4-2024", while the initial and
                // reset values use "dd-MM-yyyy".
                val dateSelected =
                    "" + dayOfMonth + "-" + (month + 1) + "-" + year
                txtFromDate.text = dateSelected
                dialog.dismiss()
                // Chaining into the end-date dialog makes the user pick a range end right after
                // the start, and the new start becomes that dialog's earliest date.
                clickedToDate()
                img_close_datepicekr.visibility = View.VISIBLE
                val fragment = supportFragmentManager.findFragmentById(R.id.frame_container)


                when (fragment) {
                    is DashboardFragment -> {
                        fragment.loadCourses()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Dates after today can't be picked.
        fromCalendarView.maxDate = c.timeInMillis
        dialog.show()
    }

    @OnClick(R.id.tv_todate)
    fun clickedToDate() {
        // Shows a second calendar limited to dates from the current start date up to today, writes
        // the chosen end date and reloads DashboardFragment if it is shown.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_fromdate)
        val window = dialog.getWindow()
        window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val calendarView = dialog.findViewById<CalendarView>(R.id.calendar_fromdate)
        val txtLabel = dialog.findViewById<TextView>(R.id.txtLabel)
        txtLabel.text = "Select To Date"
        val c = Calendar.getInstance()

        // The chosen from date is the earliest selectable to date
        val fromDayMonthYear = txtFromDate.text.toString()
        // The start label is split on "-" into day, month and year; a label that doesn't have
        // three numeric parts throws here, outside any try block.
        val splitted = fromDayMonthYear.split("-".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val calendarFrom = Calendar.getInstance()
        // Calendar.set(year, month, day) with month moved back to 0-based. Example: "7-3-2024"
        // gives 7 March 2024.
        calendarFrom[splitted[2].toInt(), splitted[1].toInt() - 1] = splitted[0].toInt()
        calendarFrom.add(Calendar.DAY_OF_MONTH, 0)

        val toCalendarView = calendarView
        // Selection writes the end label unpadded, in the same shape as the start label.
        toCalendarView.setOnDateChangeListener(object : CalendarView.OnDateChangeListener {
            override fun onSelectedDayChange(
                view: CalendarView,
                year: Int,
                month: Int,
                dayOfMonth: Int
            ) {
                try {
                    val todate =
                        "" + dayOfMonth + "-" + (month + 1) + "-" + year
                    txtTodate.text = todate

                    dialog.dismiss()
                    val fragment = supportFragmentManager.findFragmentById(R.id.frame_container)
                    val fromDayText = txtFromDate.text.toString()
                    val toDayText = txtTodate.text.toString()


                    // The clear button is hidden again only when start and end are the same day
                    // and that day is today. Example: both "5-3-2024" with today 5 March 2024
                    // gives padded "05-03-2024", which matches the formatted today, so the button
                    // goes away.
                    if (fromDayText == toDayText) {
                        val formattedDate = padTwoDigits((dayOfMonth)) + "-" + padTwoDigits(
                            (month + 1)
                        ) + "-" + padTwoDigits((year))

                        calendar = Calendar.getInstance()
                        val sdFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

                        if (formattedDate == sdFormat.format(calendar.time)) {
                            img_close_datepicekr.visibility = View.GONE

                        }
                    }

                    // DashboardFragment reloads after the start pick and again after the end pick,
                    // so a full range change triggers two loads.
                    when (fragment) {
                        is DashboardFragment -> {
                            fragment.loadCourses()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // minDate is the chosen start date and maxDate is now, so the range can't run backwards or
        // into the future.
        calendarView.minDate = calendarFrom.timeInMillis
        calendarView.maxDate = c.timeInMillis
        dialog.show()
    }

    /**
     * Clears every filter input: both single-value maps, each language selection and every
     * checkbox. filterListParams is only rebuilt by filteredaction.
     */
    fun resetFilters() {
        // Clearing the maps before the checkboxes is harmless, because the checkbox listeners
        // don't write to them.
        filterParams.clear()
        filterParamsCopy.clear()

        languageList.forEach {
            it.isSelected = false
        }
        languageAdapter.notifyDataSetChanged()
        // Unchecking a box fires its listener with isChecked false, which doesn't touch its
        // siblings.
        chk_level_beginer.isChecked = false
        chk_level_intermediate.isChecked = false
        chk_level_advanced.isChecked = false
        chk_price_freecourse.isChecked = false
        chk_price_paidcourse.isChecked = false
        chk_certificate_yes.isChecked = false
        chk_certificate_no.isChecked = false
        chk_rating_2_up.isChecked = false
        chk_rating_3_up.isChecked = false
        chk_rating_4_up.isChecked = false
        chk_rating_4_5_up.isChecked = false
        chk_video_duration_0_2.isChecked = false
        chk_video_duration_3_6.isChecked = false
        chk_video_duration_7_16.isChecked = false
        chk_video_duration_17_up.isChecked = false
        val map = HashMap<String, String>()
        map.put("key1", "value1")
        map.put("key1", "value2")
    }

    // Collects the checked filters and reloads the visible store or program tab
    @OnClick(R.id.btnSaveFilter)
    fun filteredaction() {
        // Rebuilds all three filter maps from scratch, so filters no longer checked drop out, then
        // reloads only the tab currently shown in MyStore or MyProgram. For any other fragment the
        // maps are rebuilt but nothing reloads and the drawer stays open.
        filterParams.clear()
        filterParamsCopy.clear()
        filterListParams.clear()

        val languageIds: ArrayList<String> = ArrayList<String>()
        val price: ArrayList<String> = ArrayList<String>()
        val rating: ArrayList<String> = ArrayList<String>()
        val level: ArrayList<String> = ArrayList<String>()
        val certificate: ArrayList<String> = ArrayList<String>()
        val duration: ArrayList<String> = ArrayList<String>()


        // Languages are single-select through selectLanguage, so at most one id normally lands
        // here.
        for (i in languageList.indices) {
            if (languageList.get(i).isSelected) {
                filterParams["language_id[]"] = languageList.get(i).id.toString()
                filterParamsCopy["language_id[]"] = languageList.get(i).id.toString()
                languageIds.add(languageList.get(i).id.toString())
            }
        }

        // API values for each group: level as beginner, intermediate or advanced; price as free or
        // paid; certificate as 1 or 0; minimum rating as 2, 3, 4 or 4.5; duration bands as 0-2,
        // 3-6, 7-16 or 17 for 17 and above.
        if (chk_level_beginer.isChecked) {
            level.add("beginner")
            filterParams["level[]"] = "beginner"
            filterParamsCopy["level[]"] = "beginner"
        }
        if (chk_level_intermediate.isChecked) {
            level.add("intermediate")
            filterParams["level[]"] = "intermediate"
            filterParamsCopy["level[]"] = "intermediate"
        }
        if (chk_level_advanced.isChecked) {
            level.add("advanced")
            filterParams["level[]"] = "advanced"
            filterParamsCopy["level[]"] = "advanced"
        }

        if (chk_price_freecourse.isChecked) {
            filterParams["price[]"] = "free"
            filterParamsCopy["price[]"] = "free"
            price.add("free")
        }
        if (chk_price_paidcourse.isChecked) {
            filterParams["price[]"] = "paid"
            filterParamsCopy["price[]"] = "paid"
            price.add("paid")
        }

        if (chk_certificate_yes.isChecked) {
            filterParams["certificate[]"] = "1"
            filterParamsCopy["certificate[]"] = "1"
            certificate.add("1")
        }

        if (chk_certificate_no.isChecked) {
            certificate.add("0")
            filterParams["certificate[]"] = "0"
            filterParamsCopy["certificate[]"] = "0"
        }


        if (chk_rating_2_up.isChecked) {
            rating.add("2")
            filterParams["rating[]"] = "2"
            filterParamsCopy["rating[]"] = "2"
        }

        if (chk_rating_3_up.isChecked) {
            rating.add("3")
            filterParams["rating[]"] = "3"
            filterParamsCopy["rating[]"] = "3"
        }
        if (chk_rating_4_up.isChecked) {
            rating.add("4")
            filterParams["rating[]"] = "4"
            filterParamsCopy["rating[]"] = "4"
        }
        if (chk_rating_4_5_up.isChecked) {
            rating.add("4.5")
            filterParams["rating[]"] = "4.5"
            filterParamsCopy["rating[]"] = "4.5"
        }

        if (chk_video_duration_0_2.isChecked) {
            duration.add("0-2")
            filterParams["video_duration[]"] = "0-2"
            filterParamsCopy["video_duration[]"] = "0-2"
        }

        if (chk_video_duration_3_6.isChecked) {
            duration.add("3-6")
            filterParams["video_duration[]"] = "3-6"
            filterParamsCopy["video_duration[]"] = "3-6"
        }

        if (chk_video_duration_7_16.isChecked) {
            duration.add("7-16")
            filterParams["video_duration[]"] = "7-16"
            filterParamsCopy["video_duration[]"] = "7-16"
        }

        if (chk_video_duration_17_up.isChecked) {
            duration.add("17")
            filterParams["video_duration[]"] = "17"
            filterParamsCopy["video_duration[]"] = "17"
        }
        // Only non-empty groups get a key. Example: only intermediate and 4.5 checked gives
        // level[] = [intermediate] and rating[] = [4.5], and no other keys.
        if (languageIds.size > 0) {
            filterListParams["language_id[]"] = languageIds
        }

        if (level.size > 0) {
            filterListParams["level[]"] = level
        }

        if (price.size > 0) {
            filterListParams["price[]"] = price
        }

        if (certificate.size > 0) {
            filterListParams["certificate[]"] = certificate
        }

        if (rating.size > 0) {
            filterListParams["rating[]"] = rating
        }

        if (duration.size > 0) {
            filterListParams["video_duration[]"] = duration
        }

        // The filter drawer is closed only in the two branches below.
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_container)

        when (fragment) {
            is MyStore -> {
                drawerLayout.closeDrawer(GravityCompat.END)

                // The tab to reload is taken from the pager adapter at the fragment's
                // selectedTabPosition; free and paid store tabs and program course tabs reload
                // courses, while the programs tab reloads programs.
                val currentFragment = fragment.pagerAdapter.getItem(fragment.selectedTabPosition)

                when (currentFragment) {
                    is MyStoreFreeCourse -> {
                        currentFragment.loadCourses()
                    }

                    is MyStorePaidCourse -> {
                        currentFragment.loadCourses()
                    }
                }
            }

            is MyProgram -> {
                drawerLayout.closeDrawer(GravityCompat.END)

                val currentFragment = fragment.pagerAdapter.getItem(fragment.selectedTabPosition)

                when (currentFragment) {
                    is Tab_Cources -> {
                        currentFragment.loadCourses()
                    }

                    is Tab_MyProgram -> {
                        currentFragment.loadPrograms()
                    }
                }

            }
        }

    }

    /**
     * An empty click handler makes the filter panel's top area clickable, so touches on it are
     * consumed there instead of reaching the views underneath.
     */
    @OnClick(R.id.topContainerFilter)
    fun onclickCover() {
    }

    /**
     * Resets both date labels to today in zero-padded form and hides the clear button; no fragment
     * is reloaded here.
     */
    @OnClick(R.id.img_close_datepicekr)
    fun onclickClearDate() {
        calendar = Calendar.getInstance()
        val sdFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

        val formattedDate = sdFormat.format(calendar.time)
        txtFromDate.text = formattedDate
        txtTodate.text = formattedDate
        img_close_datepicekr.visibility = View.GONE
    }

    /**
     * Single selection: checking index i leaves only entry i selected, and unchecking it clears
     * every entry. Example: checking 2 after 0 selects only 2.
     */
    override fun selectLanguage(index: Int, isChecked: Boolean) {
        for (i in languageList.indices) {
            if (index == i && isChecked) languageList[i].isSelected =
                true else languageList[i].isSelected = false
        }
        // The refresh is posted so it runs after the current callback returns, outside any binding
        // or layout pass the list may be in.
        rvLangugaelist.post {
            languageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Updates the title and refreshes the cart badge from the stored count; both are skipped when
     * titleView is null.
     */
    fun setToolbarTitle(titleText: String) {
        titleView?.let {
            it.text = titleText
            Log.d("Title", titleText)
            txt_card_items.text = (PreferenceHelper.getStringPreference(
                AppConstants.CART_COUNT, "0"
            ))
            Log.e(
                "cart size Main toolbar", "" + PreferenceHelper.getStringPreference(
                    AppConstants.CART_COUNT, "0"
                )
            )
        }


    }

    /**
     * Every screen change is pushed onto the back stack, which is what onBackPressed pops for
     * non-main screens.
     */
    fun replaceFragment(fragment: Fragment, title: String) {
        setToolbarTitle(title)

        supportFragmentManager.beginTransaction().replace(R.id.frame_container, fragment)
            .addToBackStack(null).commit()
    }

    /**
     * Back closes an open left drawer first, then treats Home, My Programs, Store and
     * Subscriptions as exit points needing a second press, and pops the back stack on any other
     * screen.
     */
    override fun onBackPressed() {
        val backStackEntryCount = supportFragmentManager.backStackEntryCount

        // Check if side drawer is open, close it first
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return
        }

        val fragment = supportFragmentManager.findFragmentById(R.id.frame_container)

        // The check uses the fragment shown before any pop.
        when (fragment) {
            is HomeFragment, is MyProgram, is MyStore, is Programs -> {
                // Handle double-back exit on main fragments
                if (backPressedOnce) {
                    // A second press within the window finishes the activity.
                    finish()
                }
                backPressedOnce = true
                Toast.makeText(
                    this,
                    "Please click BACK again to exit",
                    Toast.LENGTH_SHORT
                ).show()
                // The Handler posts on the main thread's looper, so the flag clears 2000 ms later
                // on the same thread that reads it.
                Handler().postDelayed({ backPressedOnce = false }, 2000)
            }

            else -> {
                // Pop back stack for other fragments
                supportFragmentManager.popBackStackImmediate()

                // If we were on ChangePassword, go back to the last selected menu
                if (fragment is ChangePassword && selectedMenu != null) {
                    // Re-selecting the remembered menu clears filters and pushes a fresh fragment
                    // for that screen, with tab index 0.
                    selectMenu(selectedMenu, 0)
                }
            }
        }
    }

    /**
     * Only the drawer close area is registered with this listener, in onCreate.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.rlDrawerClose -> {
                drawerLayout.closeDrawers()
            }
        }
    }

    /**
     * Opens the cart screen; the badge is refreshed by onResume when the user comes back.
     */
    @OnClick(R.id.btn_header_cart)
    fun onClickCart() {
        startActivity(Intent(this, CartActivity::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each return to this screen fetches the cart again; the stored count is shown at once and
     * replaced when the task finishes.
     */
    override fun onResume() {
        super.onResume()
        // An AsyncTask instance runs only once, so a new task is created on every resume.
        CartCountTask().execute()
        txt_card_items.text = PreferenceHelper.getStringPreference(
            AppConstants.CART_COUNT, "0"
        )
        Log.e(
            "cart count in main", ""
                    + PreferenceHelper.getStringPreference(
                AppConstants.CART_COUNT, "0"
            )
        )
    }

    // Loads the user's cart and stores its item count
    inner class CartCountTask() : AsyncTask<Any?, Any?, Any?>() {
        /**
         * Shows the shared progress indicator, which onPostExecute hides.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            val progressMessage: String = resources.getString(R.string.please_wait)
            AppConstants.showProgress(activityRef)
        }

        /**
         * Runs off the main thread: GETs the user's cart with 40-second connect and read timeouts
         * and returns the whole body as one string, or null if there is no stream or an
         * IOException occurs.
         */
        override fun doInBackground(vararg arg0: Any?): Any? {
            var conn: HttpURLConnection? = null
            try {
                val getReceiptUrl =
                    AppConstants.BASE_URL + "/api/carts?user_id=" + GuniGuruApp.userData.getId()
                println("API INPUT:" + getReceiptUrl)
                val url = URL(getReceiptUrl)
                conn = url.openConnection() as HttpURLConnection
                conn.readTimeout = 40000
                conn.connectTimeout = 40000
                conn.requestMethod = "GET"

                // The Authorization header joins the stored token type and access token with a
                // space; with neither stored it is a single space.
                conn.setRequestProperty(
                    "Authorization", PreferenceHelper.getStringPreference(
                        "token_type", ""
                    ) + " " + PreferenceHelper.getStringPreference("Access_token", "")
                )
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                conn.setRequestProperty("Accept", "application/json")
                // Non-200 replies are read from the error stream, so an error body also reaches
                // onPostExecute and Gson.
                val `in`: InputStream? =
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) conn.inputStream
                    else conn.errorStream
                // The connection is still closed by the finally block on this early return.
                if (`in` == null) return null
                val reader = BufferedReader(InputStreamReader(`in`))
                val builder = StringBuffer()
                var inputLine: String?
                reader.use { r ->
                    while (r.readLine().also { inputLine = it } != null) {
                        builder.append(inputLine)
                    }
                }
                return builder.toString()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                conn?.disconnect()
            }
            return null
        }

        /**
         * Parses the body into CartData, stores the number of items as the cart count, and shows
         * it in the badge.
         */
        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result as String?)
            AppConstants.hideProgress()
            val type: Type =
                object : TypeToken<CartData?>() {
                }.type
            // A null result, from a failed request, makes Gson return null, so the count falls
            // back to 0.
            val cartData: CartData? = Gson().fromJson(result, type)
            var cartSize = 0
            if (cartData != null) {
                cartSize = cartData.data.size
            }
            // Example: a cart with 3 entries in data stores "3", which later screens read through
            // setToolbarTitle and selectMenu.
            PreferenceHelper.putStringPreference(AppConstants.CART_COUNT, "" + cartSize)
            txt_card_items.text = PreferenceHelper.getStringPreference(
                AppConstants.CART_COUNT, ""
            )
        }
    }

    // Asks the server whether an update or maintenance screen is required
    inner class ForceUpdate() : Runnable {
        /**
         * Asks the server for the Android force-update settings. A failed request or non-success
         * reply does nothing, and any error while handling the response is printed and ignored.
         */
        override fun run() {
            val call: Call<ReturnObject> =
                GuniGuruApp.apiService.getForceUpdateCheck("android")
            call.enqueue(object : Callback<ReturnObject> {
                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<ReturnObject>,
                    resp: Response<ReturnObject>
                ) {
                    try {
                        if (!resp.isSuccessful) return
                        // The body's data is untyped, so it is written back to JSON and parsed
                        // again as ForceUpdateData.
                        val returnData: Any? = resp.body()!!.data
                        val gson: Gson = Gson()
                        var data: ForceUpdateData? = null
                        val jsonString: String = gson.toJson(returnData)
                        val type: Type =
                            object : TypeToken<ForceUpdateData?>() {
                            }.type
                        data = gson.fromJson(jsonString, type)
                        val activity = outerActivity()
                        val VersionName = activity.packageManager
                            .getPackageInfo(activity.packageName, 0)
                            .versionName
                        // The maintenance check does not stop the version check below, so both
                        // screens can be triggered by one response.
                        if (data!!.isIsForceMaintenance) {
                            // The maintenance screen replaces the whole task; its button wipes the
                            // session and closes the app.
                            activity.runOnUiThread {
                                activity.startActivity(
                                    Intent(activity, MaintenanceActivity::class.java)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                )
                            }
                        }
                        // The installed versionName is parsed as a Double and compared with the
                        // server number. Example: installed "2.5" against 2.6 shows the update
                        // alert; a name like "2.5.1" can't be parsed, so the catch skips the
                        // alert.
                        val storeVersion = data.versionNumber
                        val VersionName_Double = VersionName.toDouble()
                        if (storeVersion > VersionName_Double) {
                            // The same force-update alert as LoginScreen's.
                            activity.runOnUiThread {
                                AlertUtils.showForceUpdateAlert(activity, null, data!!.suggestion, "UPDATE")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }

        /**
         * Returns the enclosing activity, used for the package lookup and to run the screens on
         * its UI thread.
         */
        fun outerActivity(): MainActivity {
            return this@MainActivity
        }
    }
}
