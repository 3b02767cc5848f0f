// Stand-in for the torn.omea framework, which is not to be had here.
package torn.omea.net;

/** A connected client. */
public interface User {}
