// Stand-in for the torn.omea framework, which is not to be had here.
package torn.omea.framework.core;

import torn.omea.framework.core.std.StandardPool;

/** Names one object: its pool and its key. */
public class OmeaObjectId {

  private final StandardPool pool;
  private final Object key;

  public OmeaObjectId(StandardPool pool, Object key) {
    this.pool = pool;
    this.key = key;
  }

  public StandardPool getPool() {
    return pool;
  }

}
