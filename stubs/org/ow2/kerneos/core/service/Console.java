// Stand-in for the console: runs Felix and calls its services from typed lines.
package org.ow2.kerneos.core.service;

import java.lang.reflect.Method;
import java.util.*;

import org.osgi.framework.*;
import org.osgi.util.tracker.ServiceTracker;

public class Console {

	static BundleContext bc;

	public static void main(String[] args) throws Exception {
		start();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			System.out.println(call(in.nextLine()));
		}
		System.exit(0);
	}

	static void start() throws Exception {
		Properties p = new Properties();
		p.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, "org.ow2.kerneos.core.service,org.ow2.util.log");
		p.put(Constants.FRAMEWORK_STORAGE_CLEAN, "onFirstInit");
		p.put("obr.repository.url", "");
		Bundle f = new org.apache.felix.framework.Felix(p);
		f.start();
		bc = f.getBundleContext();
		for (String jar : new java.io.File("target").list((d, n) -> n.endsWith(".jar"))) {
			bc.installBundle("file:target/" + jar);
		}
		for (Bundle b : bc.getBundles()) {
			b.start();
		}
	}

	static String call(String line) throws Exception {
		String[] w = line.split(" ", 3);
		ServiceTracker<?, ?> t = new ServiceTracker<>(bc, bc.createFilter("(kerneos-service-id=" + w[0] + ")"), null);
		t.open();
		Object s = t.waitForService(9000);
		t.close();
		if (s == null) {
			return "unknown service " + w[0];
		}
		for (Method m : s.getClass().getMethods()) {
			int n = m.getParameterCount();
			if (m.getName().equals(w[1])) {
				return new com.fasterxml.jackson.databind.ObjectMapper().writeValueAsString(m.invoke(s, n == 0 ? null : (w.length > 2 ? w[2] : "").split(" ", n)));
			}
		}
		return "unknown method " + w[1];
	}
}
