// Stand-in for the meeting SDK's menu list adapter: one text row per entry, in its colour when it has
// one.
package us.zoom.uicommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import us.zoom.uicommon.model.ZMSimpleMenuItem;

public class ZMMenuAdapter<T> extends ArrayAdapter<T> {
    public ZMMenuAdapter(Context context, boolean showSelectedStatus) {
        super(context, android.R.layout.simple_list_item_1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        T item = getItem(position);
        if (item instanceof ZMSimpleMenuItem && ((ZMSimpleMenuItem) item).getTextColor() != 0) {
            row.setTextColor(((ZMSimpleMenuItem) item).getTextColor());
        }
        return row;
    }
}
