package fi.weldania.joyds1.calendar.format;

/**
 * Thrown by DateParser; holds the parts of the date read before the failure.
 */
public class DateParserException extends Exception {
	public DateParserException(String message, String[] parsed) {
		super(message);
		this.parsed = parsed.clone();
		}
	public int size() { return parsed.length; }
	public String[] getParsed() { return parsed.clone(); }
	private static final long serialVersionUID = 1L;
	private final String[] parsed;
  }
