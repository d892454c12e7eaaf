/*
 * Builds an empty bundle jar, starts the console, then reads the jobs file as pairs of lines: a
 * command, and text its reply must contain. The asserts run only with -ea.
 */
package org.ow2.kerneos.core.service;

import java.io.*;
import java.util.Scanner;
import java.util.jar.*;

public class ConsoleTest extends Console {

	public void testJobs() throws Exception {
		new JarOutputStream(new FileOutputStream("target/test-classes/b.jar"),
				new Manifest(new ByteArrayInputStream("Manifest-Version: 1\nBundle-ManifestVersion: 2\nBundle-SymbolicName: b\n".getBytes()))).close();
		start();
		Scanner in = new Scanner(new File("src/test/jobs.txt"));
		while (in.hasNext()) {
			String line = in.nextLine(), r = call(line);
			assert r.contains(in.nextLine()) : line + " gave " + r;
		}
	}
}
