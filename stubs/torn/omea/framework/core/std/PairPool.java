// Stand-in for the torn.omea framework, which is not to be had here.
package torn.omea.framework.core.std;

import java.util.List;

/** Pairs objects of two pools, keyed by the list of their two keys. */
public class PairPool extends StandardPool {

  public PairPool(String name, StandardPool first, StandardPool second, String firstRole, String secondRole) {
    super(name, List.class, cubeFactory);
    addReference(firstRole, first);
    addReference(secondRole, second);
  }

}
