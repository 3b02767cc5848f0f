// Stand-in for the torn.omea framework, which is not to be had here.
package torn.omea.framework.meta;

import java.util.HashMap;
import java.util.Map;

import torn.omea.framework.core.OmeaObjectFactory;
import torn.omea.framework.core.std.PairPool;
import torn.omea.framework.core.std.SimplePool;
import torn.omea.framework.core.std.StandardPool;

/** The pools of one named context, registered by name. */
public class StandardContextMetaData implements ContextMetaData {

  private final String name;
  private final Map<String, StandardPool> pools = new HashMap<String, StandardPool>();

  protected StandardContextMetaData(String name) {
    this.name = name;
  }

  public StandardPool getPool(String name) {
    return pools.get(name);
  }

  private <P extends StandardPool> P register(P pool) {
    pools.put(pool.getName(), pool);
    return pool;
  }

  protected SimplePool createSimplePool(String name, Class<?> keyClass) {
    return createSimplePool(name, keyClass, StandardPool.cubeFactory);
  }

  protected SimplePool createSimplePool(String name, Class<?> keyClass, OmeaObjectFactory factory) {
    return register(new SimplePool(name, keyClass, factory));
  }

  /** A pool of named entries. */
  protected SimplePool createDictionary(String name, Class<?> keyClass) {
    SimplePool pool = createSimplePool(name, keyClass);
    pool.addAttribute("name", String.class);
    return pool;
  }

  protected PairPool createPairPool(String name, StandardPool first, StandardPool second,
                                    String firstRole, String secondRole) {
    return register(new PairPool(name, first, second, firstRole, secondRole));
  }

}
