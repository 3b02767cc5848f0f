// Stand-in for the torn.omea framework, which is not to be had here.
package torn.omea.framework.core.std;

import java.util.HashMap;
import java.util.Map;

import torn.omea.framework.core.OmeaObject;
import torn.omea.framework.core.OmeaObjectFactory;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.errors.OmeaException;

/** A named pool of objects keyed by one class, made by one factory, with typed attributes. */
public class StandardPool {

  /** Makes plain objects; signing them needs nothing here. */
  public static final OmeaObjectFactory cubeFactory = new OmeaObjectFactory() {
    public OmeaObject createObject(OmeaObjectId id, boolean isNew) {
      return new OmeaObject(id);
    }
    public void signObject(OmeaObject object) {}
  };

  private final String name;
  private final Class<?> keyClass;
  private final OmeaObjectFactory factory;
  private final Map<String, Class<?>> attributes = new HashMap<String, Class<?>>();
  private final Map<String, StandardPool> references = new HashMap<String, StandardPool>();

  public StandardPool(String name, Class<?> keyClass, OmeaObjectFactory factory) {
    this.name = name;
    this.keyClass = keyClass;
    this.factory = factory;
  }

  public String getName() {
    return name;
  }

  public void addAttribute(String name, Class<?> type) {
    attributes.put(name, type);
  }

  public Class<?> getAttributeType(String name) {
    return attributes.get(name);
  }

  /** A reference is an attribute holding a key of the referenced pool. */
  public void addReference(String name, StandardPool pool) {
    addAttribute(name, pool.keyClass);
    references.put(name, pool);
  }

  public void addReference(String name, StandardPool pool, boolean flag) {
    addReference(name, pool);
  }

  public void addParentReference() {
    addReference("parent", this);
  }

  public StandardPool getReference(String name) {
    return references.get(name);
  }

  public OmeaObject createObject(Object key) throws OmeaException {
    if (!keyClass.isInstance(key)) throw new OmeaException("Pool "+name+" takes "+keyClass.getName()+" keys");
    OmeaObject object = factory.createObject(new OmeaObjectId(this, key), true);
    factory.signObject(object);
    return object;
  }

}
