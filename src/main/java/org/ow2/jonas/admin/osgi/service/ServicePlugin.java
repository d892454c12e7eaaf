/*
 * Lists registered services and describes the services under one interface name as text built from
 * their properties and bundles.
 */
package org.ow2.jonas.admin.osgi.service;

import java.util.*;

import org.osgi.framework.*;

class ServicePlugin {

	ServicePlugin(BundleContext bc) {
	}

	static ServiceReference<?>[] references(String name, BundleContext bc) {
		try {
			// A null filter cannot be malformed, so the checked exception is rewrapped as
			// unchecked; the framework returns null, not an empty array, when nothing matches.
			return bc.getAllServiceReferences(name, null);
		} catch (InvalidSyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	List<ServiceInfo> create(BundleContext bc) {
		List<ServiceInfo> l = new ArrayList<>();
		for (ServiceReference<?> r : references(null, bc)) {
			l.add(new ServiceInfo(r));
		}
		return l;
	}

	String select(String serviceName, BundleContext bc) {
		ServiceReference<?>[] refs = references(serviceName, bc);
		if (refs == null) {
			return "no service registered under " + serviceName;
		}
		String s = "";
		for (ServiceReference<?> r : refs) {
			for (String k : r.getPropertyKeys()) {
				Object v = r.getProperty(k);
				// Array values such as objectClass are expanded.
				s += k + " = " + (v instanceof Object[] ? Arrays.toString((Object[]) v) : v) + "\n";
			}
			s += "registered by " + r.getBundle() + "\nused by " + Arrays.toString(r.getUsingBundles()) + "\n";
		}
		return s;
	}
}
