package fi.weldania.joyds1.calendar.format;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.GregorianCalendar;
import fi.weldania.joyds1.calendar.MayanCalendar;
import fi.weldania.joyds1.calendar.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Formats by a pattern of letters: y year, M month (MMM short name, MMMM name), O month number,
 * d day, D day of year, w ISO week and Y its year, e day of week, E day name (EEEE long), J day number,
 * L leap month, C cycle, B K T U N baktun katun tun uinal kin, h haab day, H haab month (HHH name),
 * z tzolkin number, Z tzolkin day (ZZZ name), A lord of the night. Numbers pad with zeros to the
 * letter count; 'quoted' text and other characters print as they are, '' as one quote.
 */
public class SimpleDateFormat extends DateFormat {
	public SimpleDateFormat(String pattern) { this(pattern, new GregorianCalendar()); }
	public SimpleDateFormat(String pattern, Calendar calendar) { this(pattern, calendar, Locale.getDefault()); }
	public SimpleDateFormat(String pattern, Calendar calendar, Locale locale) {
		this.calendar = calendar;
		this.locale = locale;
		final StringBuilder text = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < pattern.length(); i++) {
			final char ch = pattern.charAt(i);
			if (ch == '\'') {
				if (pattern.startsWith("''", i)) {
					text.append(ch);
					i++;
					}
				else
					quoted = !quoted;
				}
			else if (quoted || ((ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z')))
				text.append(ch);
			else if (LETTERS.indexOf(ch) < 0)
				throw new IllegalArgumentException("SimpleDateFormat: unknown letter " + ch + " in " + pattern);
			else {
				int j = i;
				while ((j + 1 < pattern.length()) && (pattern.charAt(j + 1) == ch))
					j++;
				addText(text);
				parts.add(new Field(ch, j - i + 1));
				i = j;
				}
			}
		addText(text);
		}
	/**
	 * Formats c's own fields.
	 */
	@Override
	public String format(Calendar c) {
		final StringBuilder s = new StringBuilder();
		for (Object part : parts)
			if (part instanceof Field f) {
				final String name = name(c, f.letter, f.count);
				if (name != null)
					s.append(name);
				else
					pad(s, number(c, f.letter), f.count);
				}
			else
				s.append(part);
		return s.toString();
		}
	/**
	 * Reads the numbers with this format's calendar and sets c to that day.
	 */
	@Override
	public Calendar parse(String text, Calendar c) {
		try {
			c.set(read(text));
			return c;
			}
		catch (RuntimeException e) {
			throw new IllegalArgumentException(Resources.getString("NotDate", text), e);
			}
		}

	private int read(String text) {
		final Map<Character, Integer> v = new HashMap<>();
		int pos = 0;
		for (Object part : parts)
			if (part instanceof Field f) {
				if (NUMBERS.indexOf(f.letter) < 0)
					throw new IllegalArgumentException();
				int end = text.startsWith("-", pos) ? pos + 1 : pos;
				while ((end < text.length()) && Character.isDigit(text.charAt(end)))
					end++;
				v.put(f.letter == 'O' ? 'M' : f.letter, Integer.parseInt(text.substring(pos, end)));
				pos = end;
				}
			else if (text.startsWith((String) part, pos))
				pos += ((String) part).length();
			else
				throw new IllegalArgumentException();
		if (pos < text.length())
			throw new IllegalArgumentException();
		final int saved = calendar.getJulianDayNumber();
		try {
			if (v.containsKey('J'))
				calendar.set(v.get('J'));
			else if (v.containsKey('B'))
				calendar.set(v.get('B'), v.get('K'), v.get('T'), v.get('U'), v.get('N'));
			else if (v.containsKey('C'))
				calendar.set(v.get('C'), v.get('y'), v.get('M'), v.get('d'), false);
			else if (v.containsKey('D'))
				calendar.set(v.get('y'), v.get('D'));
			else
				calendar.set(v.get('y'), v.get('M'), v.get('d'));
			return calendar.getJulianDayNumber();
			}
		finally {
			calendar.set(saved);
			}
		}
	/**
	 * The text of a field that prints as text, else null.
	 */
	private String name(Calendar c, char letter, int count) {
		switch (letter) {
			case 'M': return (count < 3) ? null : (count > 3 ? symbols(c).getMonths() : symbols(c).getShortMonths())[c.getMonth()];
			case 'E': return (count > 3 ? symbols(c).getWeekdays() : symbols(c).getShortWeekdays())[c.getDayOfWeek()];
			case 'H': return (count < 3) ? null : symbols(c).getHaabMonths()[((MayanCalendar) c).getHaabMonth()];
			case 'Z': return (count < 3) ? null : symbols(c).getTzolkinDays()[((MayanCalendar) c).getTzolkinDay()];
			case 'L': return Resources.getString(c.isLeapMonth() ? "IsLeapMonth" : "IsNotLeapMonth");
			case 'A': return "G" + ((MayanCalendar) c).getLordOfTheNight();
			default:  return null;
			}
		}
	private static int number(Calendar c, char letter) {
		switch (letter) {
			case 'y': return c.getYear();
			case 'M': case 'O': return c.getMonth();
			case 'd': return c.getDay();
			case 'D': return c.getDayOfYear();
			case 'w': case 'Y': return week(c, letter == 'Y');
			case 'e': return c.getDayOfWeek();
			case 'J': return c.getJulianDayNumber();
			case 'C': return c.getCycle();
			case 'B': return c.getBaktun();
			case 'K': return c.getKatun();
			case 'T': return c.getTun();
			case 'U': return c.getUinal();
			case 'N': return c.getKin();
			case 'h': return ((MayanCalendar) c).getHaabDay();
			case 'H': return ((MayanCalendar) c).getHaabMonth();
			case 'z': return ((MayanCalendar) c).getTzolkinNumber();
			default:  return ((MayanCalendar) c).getTzolkinDay(); // Z
			}
		}
	/**
	 * The ISO week of c's day, or its year: the year and day of year of the Thursday of that
	 * week (Monday first), so week 1 holds the year's first Thursday.
	 */
	private static int week(Calendar c, boolean year) {
		final int saved = c.getJulianDayNumber();
		try {
			c.set(saved - c.getDayOfWeek() + 4);
			return year ? c.getYear() : (c.getDayOfYear() - 1) / 7 + 1;
			}
		finally {
			c.set(saved);
			}
		}
	private static void pad(StringBuilder s, int value, int count) {
		final String digits = Integer.toString(Math.abs(value));
		if (value < 0)
			s.append('-');
		for (int i = digits.length(); i < count; i++)
			s.append('0');
		s.append(digits);
		}
	/**
	 * The names of the calendar being formatted, kept while the formatted calendars are of one class.
	 */
	private DateFormatSymbols symbols(Calendar c) {
		if ((symbols == null) || (symbolsClass != c.getClass())) {
			symbols = new DateFormatSymbols(c, locale);
			symbolsClass = c.getClass();
			}
		return symbols;
		}
	private void addText(StringBuilder text) {
		if (text.length() > 0)
			parts.add(text.toString());
		text.setLength(0);
		}

	private record Field(char letter, int count) { }
	private static final String LETTERS = "yMOdDwYeEJLCBKTUNhHzZA";
	private static final String NUMBERS = "yMOdDJCBKTUN";
	private final List<Object> parts = new ArrayList<>();
	private final Calendar calendar;
	private final Locale locale;
	private DateFormatSymbols symbols;
	private Class<?> symbolsClass;
  }
