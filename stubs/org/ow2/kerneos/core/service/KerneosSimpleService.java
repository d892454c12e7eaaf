// Stand-in for the console's service interface.
package org.ow2.kerneos.core.service;

public interface KerneosSimpleService {
}
