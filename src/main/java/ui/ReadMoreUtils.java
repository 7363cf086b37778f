/*
 * Shortens a TextView to a line count with a clickable label after it, or appends the label to the
 * whole text. setupReadMore stores the original text in the tag on the first call, because later
 * calls replace the shown text. It then works inside one global layout callback, since line ends
 * come from the measured Layout, and makeClickableText puts a ReadMoreSpan over the label.
 */
package ui;

import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.ViewTreeObserver;
import android.widget.TextView;

final public class ReadMoreUtils {

	public static SpannableStringBuilder makeClickableText(Spanned spanText, TextView tv, String showLabel, boolean below) {

		String strSpanned = spanText.toString();
		SpannableStringBuilder ssb = new SpannableStringBuilder(spanText);

		// Only the label's first occurrence becomes clickable; if the label is absent, the text is
		// returned without a span.
		if (strSpanned.contains(showLabel)) {
			ReadMoreSpan readMore = new ReadMoreSpan((below), tv);
			ssb.setSpan(readMore, strSpanned.indexOf(showLabel), strSpanned.indexOf(showLabel) + showLabel.length(), 0);
		}

		return ssb;
	}

	public static void setupReadMore(final TextView textView, final int maxLines, final String showLabel, final boolean below) {
		if (textView.getTag() == null) {
			textView.setTag(textView.getText());
		}

		ViewTreeObserver vto = textView.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				// Removing the listener first keeps the setText calls below from running it again
				// on the next layout pass.
				textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				// Show more layout
				if (maxLines == 0) {
					int lineEndIndex = textView.getLayout().getLineEnd(0);
					// Cutting at line end minus label length plus 1 makes room for the label. A
					// line end of 120 with ".. See More" (11 characters) keeps 110 characters and
					// then adds a space and the label; Math.max prevents a negative end. A limit
					// of 0 cuts after the first line.
					String text = textView.getText().subSequence(0, Math.max(0, lineEndIndex - showLabel.length() + 1))
							+ " " + showLabel;
					textView.setText(text);
					textView.setMovementMethod(LinkMovementMethod.getInstance());
					// The text is parsed as HTML before the span is added, so any markup in it is
					// rendered rather than shown.
					textView.setText(
							makeClickableText(Html.fromHtml(textView.getText().toString()), textView, showLabel, below),
							TextView.BufferType.SPANNABLE);
				}
				// Show more layout
				else if (maxLines > 0 && textView.getLineCount() >= maxLines) {
					// Text with at least maxLines lines is cut, so text of exactly three lines is
					// cut too; shorter text and a limit of -1 go to the last branch, which keeps
					// all the text and appends the label.
					int lineEndIndex = textView.getLayout().getLineEnd(maxLines - 1);
					String text = textView.getText().subSequence(0, Math.max(0, lineEndIndex - showLabel.length() + 1))
							+ " " + showLabel;
					textView.setText(text);
					textView.setMovementMethod(LinkMovementMethod.getInstance());
					textView.setText(
							makeClickableText(Html.fromHtml(textView.getText().toString()), textView, showLabel, below),
							TextView.BufferType.SPANNABLE);
				} else { // Show less layout
					int lineEndIndex = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);

					String text = textView.getText().subSequence(0, lineEndIndex)
							+ " " + showLabel;
					textView.setText(text);
					textView.setMovementMethod(LinkMovementMethod.getInstance());
					textView.setText(
							makeClickableText(Html.fromHtml(textView.getText().toString()), textView, showLabel, below),
							TextView.BufferType.SPANNABLE);
				}
			}
		});
	}

}
