// Stand-in for the torn.omea framework, which is not to be had here.
package torn.omea.framework.core.std;

import torn.omea.framework.core.OmeaObjectFactory;

public class SimplePool extends StandardPool {

  public SimplePool(String name, Class<?> keyClass, OmeaObjectFactory factory) {
    super(name, keyClass, factory);
  }

}
