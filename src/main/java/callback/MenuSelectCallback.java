package callback;

import com.app.guniguru.Models.MenuModel;

/** A drawer or bottom-bar menu item was tapped (MainActivity hosts both menus). */
public interface MenuSelectCallback {
    void selectMenu(MenuModel menu, int bottomMenuId);
}
