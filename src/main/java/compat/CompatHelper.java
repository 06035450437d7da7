package compat;

import android.os.LocaleList;

import java.util.Locale;

public class CompatHelper {

	/**
	 * The first, preferred locale of the list.
	 */
	public static Locale primaryLocale(LocaleList locales) {
		return locales.get(0);
	}
}
