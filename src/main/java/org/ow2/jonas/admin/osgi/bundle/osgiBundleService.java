/*
 * Exposes bundle management operations as a Kerneos service registered through iPOJO annotations,
 * forwarding each public call to a BundleListPlugin that is built when the component is validated.
 * The BundleContext given to the constructor is kept in a field and passed to the plugin both when
 * it is created and again with every forwarded call.
 */
package org.ow2.jonas.admin.osgi.bundle;

import org.apache.felix.ipojo.annotations.Component;
import org.apache.felix.ipojo.annotations.Instantiate;
import org.apache.felix.ipojo.annotations.Invalidate;
import org.apache.felix.ipojo.annotations.Provides;
import org.apache.felix.ipojo.annotations.ServiceProperty;
import org.apache.felix.ipojo.annotations.Validate;
import org.osgi.framework.BundleContext;
import org.ow2.kerneos.core.service.KerneosSimpleService;
import org.ow2.util.log.Log;
import org.ow2.util.log.LogFactory;

@Component
@Instantiate
@Provides
public class osgiBundleService implements KerneosSimpleService {

	/**
	 * Identifies this component to Kerneos as bundleService; the field itself is never read in
	 * this class.
	 */
	@ServiceProperty(name = "kerneos-service-id", value = "bundleService")
	private String id;

	BundleContext bc;
	
	BundleListPlugin blp;

	/**
	 * Logger instance.
	 */
	public static Log logger = LogFactory.getLog(osgiBundleService.class);

	public osgiBundleService(BundleContext bctx) {
		this.bc = bctx;
	}

	@Validate
	private void start() {
		logger.debug("");
		// The plugin exists only after iPOJO validates the component, so install, action, create
		// and update must not run before start.
		this.blp = new BundleListPlugin(bc);
	}

	@Invalidate
	private void stop() {
		logger.debug("");
	}
	
	public BundleActionResult install(String url) {
		return blp.install(url, bc);
	}

	public BundleActionResult action(final String actionType, final String selectedids) {
		return blp.action(actionType, selectedids, bc);
	}

	public BundleInfoResult create() {
		return blp.create(bc);
	}

	public BundleInfoResult update() {
		return blp.update(bc);
	}
}
