/*
 * Base for clickable text spans drawn in one fixed color and, because the constructor clears the
 * flag, without underline; subclasses supply onClick.
 */
package ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class LinkSpan extends ClickableSpan {
	public boolean underlined = true;

	public LinkSpan() {
		super();
		underlined = false;
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		ds.setUnderlineText(underlined);
		ds.setColor(Color.parseColor("#D9B98D"));
	}
}
