/*
 * Exposes, as an iPOJO component whose kerneos-service-id property is "shellService", one command
 * method that passes the given string and the bundle context received at construction to a
 * ShellPlugin. The plugin is created when iPOJO validates the instance and is left in place when
 * it is invalidated.
 */
package org.ow2.jonas.admin.osgi.shell;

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

public class osgiShellService implements KerneosSimpleService {

    @ServiceProperty(name = "kerneos-service-id", value = "shellService")
    private String id;
    public static Log logger = LogFactory.getLog(osgiShellService.class);

    BundleContext bc;
    ShellPlugin sp;

    /**
     * Constructor
     */
    public osgiShellService(final BundleContext context) {
        bc = context;
    }

    /**
     * PlugIn Start instance method
     */
    @Validate
    private void start() {
        logger.debug("");
        // The plugin is built here on validation rather than in the constructor, so calling
        // command before start fails with NullPointerException.
        sp = new ShellPlugin(bc);
    }

    /**
     * PlugIn Stop instance method
     */
    @Invalidate
    private void stop() {
        logger.debug("");
    }

    public String command(final String command) {
        return sp.command(command, bc);
    }
}
