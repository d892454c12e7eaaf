/*
 * Lists, adds, removes and inspects OBR repositories through the framework's RepositoryAdmin
 * service and deploys chosen resources, with each method returning plain text. Methods that take
 * paths split them on commas. The methods that change repositories, when they succeed, finish by
 * returning a fresh listing from create.
 */
package org.ow2.jonas.admin.osgi.obr;

import java.util.*;

import org.apache.felix.bundlerepository.*;
import org.osgi.framework.BundleContext;

/** Repositories go by the URL they were added with, resources by name/version. */
class OBRPlugin {

	OBRPlugin(BundleContext bc) {
	}

	static RepositoryAdmin admin(BundleContext bc) {
		return bc.getService(bc.getServiceReference(RepositoryAdmin.class));
	}

	static String path(Resource r) {
		// Builds a key such as b/1.0.0, which find compares exactly against the requested entries.
		return r.getSymbolicName() + "/" + r.getVersion();
	}

	String create(BundleContext bc) {
		String s = "";
		for (Repository r : admin(bc).listRepositories()) {
			s += r.getURI() + " " + r.getName() + "\n";
			for (Resource res : r.getResources()) {
				s += "  " + path(res) + "\n";
			}
		}
		return s;
	}

	String add(String url, BundleContext bc) {
		return refresh(url, bc);
	}

	String remove(String paths, BundleContext bc) {
		RepositoryAdmin admin = admin(bc);
		for (String p : paths.split(",")) {
			admin.removeRepository(p);
		}
		return create(bc);
	}

	String refresh(String paths, BundleContext bc) {
		RepositoryAdmin admin = admin(bc);
		for (String p : paths.split(",")) {
			try {
				admin.addRepository(p);
			} catch (Exception e) {
				// Stops at the first URL that cannot be read; repositories added before it stay
				// added.
				return "cannot read " + e;
			}
		}
		return create(bc);
	}

	String info(String paths, BundleContext bc) {
		String s = "";
		for (Resource r : find(paths, bc)) {
			s += path(r) + " " + r.getURI() + "\n";
			for (Requirement q : r.getRequirements()) {
				s += "  requires " + q.getFilter() + "\n";
			}
		}
		return s;
	}

	String deploystart(String paths, BundleContext bc, boolean start) {
		Resolver rs = admin(bc).resolver();
		for (Resource r : find(paths, bc)) {
			rs.add(r);
		}
		// On failure nothing is deployed, and the reply lists the filter of every unsatisfied
		// requirement.
		if (!rs.resolve()) {
			String s = "unsatisfied:";
			for (Reason r : rs.getUnsatisfiedRequirements()) {
				s += " " + r.getRequirement().getFilter();
			}
			return s;
		}
		// Passing 0 installs the resolved resources without starting them.
		rs.deploy(start ? Resolver.START : 0);
		return "deployed";
	}

	static List<Resource> find(String paths, BundleContext bc) {
		List<Resource> l = new ArrayList<>();
		List<String> wanted = Arrays.asList(paths.split(","));
		for (Repository r : admin(bc).listRepositories()) {
			for (Resource res : r.getResources()) {
				if (wanted.contains(path(res))) {
					l.add(res);
				}
			}
		}
		return l;
	}
}
