/*
 * Runs one Gogo shell command in a fresh session whose output and errors go to a memory buffer,
 * appends the result or the exception message, and returns the buffer's text.
 */
package org.ow2.jonas.admin.osgi.shell;

import java.io.*;

import org.apache.felix.service.command.*;
import org.osgi.framework.BundleContext;

class ShellPlugin {

	ShellPlugin(BundleContext bc) {
	}

	String command(String command, BundleContext bc) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(out);
		CommandSession session = bc.getService(bc.getServiceReference(CommandProcessor.class)).createSession(System.in, ps, ps);
		try {
			Object r = session.execute(command);
			if (r != null) {
				ps.println(r);
			}
		} catch (Exception e) {
			ps.println(e.getMessage());
		}
		session.close();
		return out.toString();
	}
}
