/*
 * Clickable label that switches a TextView between its full text and a three-line excerpt. On
 * click it restores the full text saved in the view's tag and reruns ReadMoreUtils.setupReadMore.
 * When expanded is true it passes no line limit (-1) and "See Less"; otherwise it passes 3 lines
 * and ".. See More". The span that call attaches carries the opposite flag, so the next click
 * switches back.
 */
package ui;

import android.view.View;
import android.widget.TextView;

final public class ReadMoreSpan extends LinkSpan {
	public final TextView textView;
	public final boolean expanded;

	public ReadMoreSpan(boolean expanded, TextView textView) {
		super();
		this.expanded = expanded;
		this.textView = textView;
	}

	@Override
	public final void onClick(View widget) {
		int collapsedMaxLine = 3;
		String showLabel = "";
		boolean below = false;
		if (expanded) {
			// Show less layout
			collapsedMaxLine = -1;
			showLabel = "See Less";
			below = false;
			textView.setLayoutParams(textView.getLayoutParams());
			textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
			textView.invalidate();
		} else {
			// Show more layout
			collapsedMaxLine = 3;
			showLabel = ".. See More";
			below = true;
			textView.setLayoutParams(textView.getLayoutParams());
			textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
			textView.invalidate();
		}

		ReadMoreUtils.setupReadMore(textView, collapsedMaxLine, showLabel, below);
	}
}
