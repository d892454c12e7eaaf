/*
 * Exposes, as an iPOJO component whose kerneos-service-id property is "serviceService", create and
 * select calls that are passed to a ServicePlugin together with the bundle context received at
 * construction. The plugin is built only when iPOJO validates the instance, so both calls depend
 * on that step having run first.
 */
package org.ow2.jonas.admin.osgi.service;

import java.util.List;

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
@Provides
@Instantiate

public class osgiServiceService implements KerneosSimpleService {

    /**
     * Published by iPOJO as a property of the provided service rather than read by this class.
     */
    @ServiceProperty(name = "kerneos-service-id", value = "serviceService")
    private String id;
    public static Log logger = LogFactory.getLog(osgiServiceService.class);

    BundleContext bc;
    ServicePlugin sp;

    /**
     * Constructor
     */
    public osgiServiceService(final BundleContext context) {
        bc = context;
    }

    /**
     * PlugIn Start instance method
     */
    @Validate
    private void start() {
        logger.debug("");
        // Until this runs the plugin field is null, so an earlier create or select call would
        // throw NullPointerException; stop leaves it set.
        sp = new ServicePlugin(bc);
    }

    /**
     * PlugIn Stop instance method
     */
    @Invalidate
    private void stop() {
        logger.debug("");
    }

    public List<ServiceInfo> create() {
        return sp.create(bc);
    }

    public String select(final String serviceName) {
        return sp.select(serviceName, bc);
    }
}
