// Stand-in for the torn.omea framework, which is not to be had here.
package torn.omea.net;

import torn.omea.framework.errors.OmeaException;

public interface ServiceAgent {

  void addNotificationListener(User user);

  void removeNotificationListener(User user);

  void handleCall(Object call, Call answer) throws OmeaException;

}
