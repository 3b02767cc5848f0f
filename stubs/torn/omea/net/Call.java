// Stand-in for the torn.omea framework, which is not to be had here.
package torn.omea.net;

import torn.omea.framework.errors.OmeaException;

public interface Call {

  /** Hands the answer back to the caller. */
  void say(Object answer) throws OmeaException;

}
