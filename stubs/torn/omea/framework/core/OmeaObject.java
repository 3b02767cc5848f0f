// Stand-in for the torn.omea framework, which is not to be had here.
package torn.omea.framework.core;

import java.util.HashMap;
import java.util.Map;

import torn.omea.framework.errors.OmeaException;

/** One object of a pool, holding values of the attributes its pool declares. */
public class OmeaObject {

  private final OmeaObjectId id;
  private final Map<String, Object> values = new HashMap<String, Object>();

  public OmeaObject(OmeaObjectId id) {
    this.id = id;
  }

  public void setAttribute(String name, Object value) throws OmeaException {
    Class<?> type = id.getPool().getAttributeType(name);
    if (type == null) throw new OmeaException("Pool "+id.getPool().getName()+" has no attribute "+name);
    if (value != null && !type.isInstance(value)) throw new OmeaException("Attribute "+name+" is not a "+type.getName());
    values.put(name, value);
  }

  public Object getAttribute(String name) {
    return values.get(name);
  }

}
