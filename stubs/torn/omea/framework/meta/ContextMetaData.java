// Stand-in for the torn.omea framework, which is not to be had here.
package torn.omea.framework.meta;

import torn.omea.framework.core.std.StandardPool;

public interface ContextMetaData {

  StandardPool getPool(String name);

}
