/*
 * Reads the running framework's bundles into rows and applies install, start, stop, update or
 * uninstall actions. Failures for each item are recorded in the result instead of being thrown.
 * Refreshing the list simply reads it again in full.
 */
package org.ow2.jonas.admin.osgi.bundle;

import org.osgi.framework.*;

class BundleListPlugin {

	/**
	 * Indexed by the trailing-zero count of the OSGi state bit: ACTIVE is 32, which gives index 5.
	 */
	static final String[] STATES = "UNINSTALLED INSTALLED RESOLVED STARTING STOPPING ACTIVE".split(" ");

	BundleListPlugin(BundleContext bc) {
	}

	BundleInfoResult create(BundleContext bc) {
		BundleInfoResult r = new BundleInfoResult();
		for (Bundle b : bc.getBundles()) {
			r.bundles.add(new Object[] {b.getBundleId(), b.getSymbolicName(), "" + b.getVersion(),
					STATES[Integer.numberOfTrailingZeros(b.getState())]});
		}
		return r;
	}

	BundleInfoResult update(BundleContext bc) {
		return create(bc);
	}

	BundleActionResult install(String url, BundleContext bc) {
		BundleActionResult r = new BundleActionResult();
		try {
			r.messages.add("installed " + bc.installBundle(url).getBundleId());
		} catch (Exception e) {
			r.fail(url + ": " + e.getMessage());
		}
		return r;
	}

	BundleActionResult action(String actionType, String selectedids, BundleContext bc) {
		BundleActionResult r = new BundleActionResult();
		// Each comma-separated id is handled on its own, so a bad or unknown id records a failure
		// and the rest still run; an id that is not a number fails in parseLong.
		for (String id : selectedids.split(",")) {
			try {
				Bundle b = bc.getBundle(Long.parseLong(id));
				if (b == null) {
					throw new BundleException("unknown bundle");
				}
				switch (actionType) {
				case "start": b.start(); break;
				case "stop": b.stop(); break;
				case "update": b.update(); break;
				case "uninstall": b.uninstall(); break;
				default: throw new BundleException("unknown action " + actionType);
				}
			} catch (Exception e) {
				r.fail(id + ": " + e.getMessage());
			}
		}
		return r;
	}
}
