/*
 * Click handler for a post row that does nothing on click. It keeps the adapter and ignores the
 * position argument.
 */
package app.ui;

import android.view.View;

public final class SimpleClickListener implements View.OnClickListener
{
    public final PostAdapter target;

    public SimpleClickListener(PostAdapter target, int p)
    {
        this.target = target;
    }

    @Override
    public final void onClick(View v)
    {
        // clicks on this row do nothing
    }
}
