/*
 * Input filter that keeps an inserted chunk only when the whole chunk is one digit, ASCII comma,
 * full-width comma or hyphen, and logs every call.
 */
package app.core;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import log.Logger;

public final class NumericInputFilter implements InputFilter {
  public final Pattern pattern;

  public NumericInputFilter() {
    Pattern compile = Pattern.compile("([0-9]|,|，|-)");
    Intrinsics.checkNotNullExpressionValue(compile, "compile(\"([0-9]|,|，|-)\")");
    this.pattern = compile;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(dest, "dest");
    Logger logger = Logger.INSTANCE;
    logger.d("source = " + ((Object) source) + ", start = " + start + ", end = " + end + ", dest = " + ((Object) dest) + ",dstart = " + dstart + ", dend= " + dend);

    // matches() needs the entire source to fit one character, so a pasted run such as 12 is
    // dropped by returning empty, while returning source keeps it.
    boolean matches = this.pattern.matcher(source).matches();
    if (!matches) {
      return "";
    }
    return source;
  }
}
