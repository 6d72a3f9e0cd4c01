/*
 * Builds a CharSequence that renders each given line as a bulleted paragraph; the array-resource
 * and string-resource helpers only load text and hand it to makeBulletList.
 */
package com.prideza.wynd.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;

public class BulletTextUtil {

  public static CharSequence makeBulletListFromStringArrayResource(int bulletGapWidth, Context context, int resId) {
    return makeBulletList(bulletGapWidth, context.getResources().getStringArray(resId));
  }

  public static CharSequence makeBulletListFromStringResources(int bulletGapWidth, Context context, int... resIds) {
    CharSequence[] strings = new CharSequence[resIds.length];
    for (int i=0; i < resIds.length; i++) {
      strings[i] = context.getString(resIds[i]);
    }
    return makeBulletList(bulletGapWidth, strings);
  }

  public static CharSequence makeBulletList(int bulletGapWidth, CharSequence... textLines) {
    SpannableStringBuilder sb = new SpannableStringBuilder();
    for (int i=0; i < textLines.length; i++) {
      // A newline ends every line but the last, so each bullet span covers exactly one paragraph
      // and no empty bulleted line trails; for example {"a","b"} becomes "a\n" followed by "b".
      String line = textLines[i] + (i < textLines.length-1 ? "\n" : "");
      Spannable spannable = new SpannableString(line);
      spannable.setSpan(new BulletSpan(bulletGapWidth), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      sb.append(spannable);
    }
    return sb;
  }
}
