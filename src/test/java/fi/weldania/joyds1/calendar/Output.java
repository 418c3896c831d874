/*
 * Sends System.out and System.err to one buffer while a program runs and returns what was printed;
 * finally puts the old streams back even if the program throws.
 */
package fi.weldania.joyds1.calendar;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * What a program prints to System.out and System.err while it runs.
 */
public final class Output {
	private Output() { }
	public static String of(Runnable program) {
		final PrintStream out = System.out, err = System.err;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final PrintStream capture = new PrintStream(bytes, true);
		System.setOut(capture);
		System.setErr(capture);
		try {
			program.run();
			}
		finally {
			System.setOut(out);
			System.setErr(err);
			}
		return bytes.toString();
		}
  }
