/*
 * Hands the tapped bottom-menu item to MainActivity.selectMenu with 0 as the second argument, so
 * the model object identifies the choice. The adapter's listener must be that activity, because it
 * is cast without a check.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Activity.MainActivity;
import com.app.guniguru.Models.MenuModel;

public final class MenuClickListener implements View.OnClickListener {
    public final BottomMenuAdapter owner;
    public final MenuModel menuItem;

    public MenuClickListener(BottomMenuAdapter bottomMenuAdapter, MenuModel menuModel, int i) {
        owner = bottomMenuAdapter;
        menuItem = menuModel;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) owner.listener).selectMenu(menuItem, 0);
    }
}
