/*
 * Copies a service's id, interface names and registering bundle's symbolic name from its standard
 * reference properties.
 */
package org.ow2.jonas.admin.osgi.service;

import org.osgi.framework.ServiceReference;

public class ServiceInfo {

	public Object id;
	public String[] names;
	public String bundle;

	ServiceInfo(ServiceReference<?> r) {
		id = r.getProperty("service.id");
		names = (String[]) r.getProperty("objectClass");
		bundle = r.getBundle().getSymbolicName();
	}
}
