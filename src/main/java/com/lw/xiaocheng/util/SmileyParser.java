/*
 * Turns smiley codes in text into inline images, and holds the code and image tables the emoji
 * pager pages through. Three pages of eight images are joined into smileIds, and code n maps to
 * smileIds[n - 1], so smileTexts and smileIds line up index by index.
 */
package com.lw.xiaocheng.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.lw.xiaocheng.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The smileys: text codes "[emNNN]" as stored in posts and comments, and their images, in three
 * pages for the emoji pager.
 */
public class SmileyParser {
	/**
	 * Exactly three digits are required, so "[em7]" or "[em0007]" stays plain text.
	 */
	private static final Pattern CODE = Pattern.compile("\\[em(\\d{3})\\]");

	public final int[] smileIdsGroupOne = { R.drawable.em001, R.drawable.em002, R.drawable.em003,
			R.drawable.em004, R.drawable.em005, R.drawable.em006, R.drawable.em007, R.drawable.em008 };
	public final int[] smileIdsGroupTwo = { R.drawable.em009, R.drawable.em010, R.drawable.em011,
			R.drawable.em012, R.drawable.em013, R.drawable.em014, R.drawable.em015, R.drawable.em016 };
	public final int[] smileIdsGroupThree = { R.drawable.em017, R.drawable.em018, R.drawable.em019,
			R.drawable.em020, R.drawable.em021, R.drawable.em022, R.drawable.em023, R.drawable.em024 };
	public final String[] smileTextsGroupOne = codes(1, 8);
	public final String[] smileTextsGroupTwo = codes(9, 8);
	public final String[] smileTextsGroupThree = codes(17, 8);
	/**
	 * Must stay below the three group arrays and above smileTexts, because field initializers run
	 * in order and moving it would read a null array.
	 */
	public final int[] smileIds = join(smileIdsGroupOne, smileIdsGroupTwo, smileIdsGroupThree);
	public final String[] smileTexts = codes(1, smileIds.length);

	private final Context context;

	public SmileyParser(Context context) {
		this.context = context;
	}

	/** Shows each known smiley code in the text as its image. */
	public CharSequence replaceSmileys(CharSequence text) {
		SpannableStringBuilder sb = new SpannableStringBuilder(text);
		Matcher m = CODE.matcher(text);
		while (m.find()) {
			// Example: "[em012]" gives 12, which is shown as smileIds[11], that is
			// R.drawable.em012. Codes outside 1 to 24, such as "[em000]", are left as text.
			int n = Integer.parseInt(m.group(1));
			if (n >= 1 && n <= smileIds.length) {
				sb.setSpan(new ImageSpan(context, smileIds[n - 1]), m.start(), m.end(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return sb;
	}

	private static String[] codes(int first, int count) {
		String[] texts = new String[count];
		for (int i = 0; i < count; i++) {
			// Locale.US keeps the digits ASCII, so the generated codes always match CODE.
			texts[i] = String.format(Locale.US, "[em%03d]", first + i);
		}
		return texts;
	}

	private static int[] join(int[] a, int[] b, int[] c) {
		int[] all = new int[a.length + b.length + c.length];
		System.arraycopy(a, 0, all, 0, a.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		System.arraycopy(c, 0, all, a.length + b.length, c.length);
		return all;
	}
}
