// Stand-in for the maker's log library.
package org.ow2.util.log;

public interface Log {

	void debug(String message, Object... args);
}
