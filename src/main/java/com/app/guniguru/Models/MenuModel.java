package com.app.guniguru.Models;

/**
 * One entry of the drawer menu or the bottom bar: the id that MainActivity switches on, the label,
 * whether it is the selected entry, and its icon's drawable resource.
 */
public class MenuModel {

    public int id;
    public String name;
    public boolean isSelect;
    public int icon;

    public MenuModel(int id, String name, boolean isSelect, int icon) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
        this.icon = icon;
    }

}
