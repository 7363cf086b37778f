/*
 * Turns a tap on a drawer row into a call to MainActivity.selectMenu with that row's MenuModel and
 * a second argument of 0.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Activity.MainActivity;
import com.app.guniguru.Models.MenuModel;

public final class MenuItemClickListener implements View.OnClickListener
{
    public final MenuModel model;
    public final MenuAdapter adapter;

    public MenuItemClickListener(MenuAdapter adapter, MenuModel model, int position)
    {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v)
    {
        MainActivity activity = (MainActivity) adapter.listener;
        activity.selectMenu(model, 0);
    }
}
