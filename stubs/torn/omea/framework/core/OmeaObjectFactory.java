// Stand-in for the torn.omea framework, which is not to be had here.
package torn.omea.framework.core;

import torn.omea.framework.errors.OmeaException;

public interface OmeaObjectFactory {

  OmeaObject createObject(OmeaObjectId id, boolean isNew) throws OmeaException;

  void signObject(OmeaObject object);

}
