/*
 * Holds one row per bundle for a bundle listing.
 */
package org.ow2.jonas.admin.osgi.bundle;

import java.util.*;

public class BundleInfoResult {

	public List<Object[]> bundles = new ArrayList<>();
}
