/*
 * Exposes OSGi bundle repository operations as a Kerneos service registered through iPOJO
 * annotations, forwarding each string-returning call to an OBRPlugin built on validation, together
 * with the stored BundleContext.
 */
package org.ow2.jonas.admin.osgi.obr;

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
public class osgiOBRService implements KerneosSimpleService {

	/**
	 * Identifies this component to Kerneos as obrService; the field itself is never read in this
	 * class.
	 */
	@ServiceProperty(name = "kerneos-service-id", value = "obrService")
	private String id;

	BundleContext bc;
	
	OBRPlugin op;

	/**
	 * Logger instance.
	 */
	public static Log logger = LogFactory.getLog(osgiOBRService.class);

	public osgiOBRService(BundleContext bctx) {
		this.bc = bctx;
	}

	@Validate
	private void start() {
		logger.debug("");
		// The plugin is created only on validation, so every public operation depends on start
		// having run first.
		this.op = new OBRPlugin(bc);
	}

	@Invalidate
	private void stop() {
		logger.debug("");
	}
	
	public String create() {
		return op.create(bc);
	}

	public String add(String url) {
		return op.add(url, bc);
	}

	public String remove(String paths) {
		return op.remove(paths, bc);
	}

	public String refresh(String paths) {
		return op.refresh(paths, bc);
	}

	public String info(String paths) {
		return op.info(paths, bc);
	}

	/**
	 * deploy and start below both call deploystart and differ only in the boolean flag passed:
	 * false here, true in start.
	 */
	public String deploy(String paths) {
		return op.deploystart(paths, bc, false);
	}

	public String start(String paths) {
		return op.deploystart(paths, bc, true);
	}
}
