/*
 * Gathers outcome messages; a single fail call marks the whole result unsuccessful.
 */
package org.ow2.jonas.admin.osgi.bundle;

import java.util.*;

public class BundleActionResult {

	public boolean success = true;
	public List<String> messages = new ArrayList<>();

	void fail(String message) {
		success = false;
		messages.add(message);
	}
}
