// Stand-in for the maker's log library, on java.util.logging.
package org.ow2.util.log;

import java.util.logging.*;

public class LogFactory {

	public static Log getLog(Class<?> c) {
		return (message, args) -> Logger.getLogger(c.getName()).log(Level.FINE, message, args);
	}
}
