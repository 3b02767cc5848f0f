/*
 * Checks, through PalioMetaData's shared instance, that a new object in the pages, media or tasks
 * pool starts with the expected name and code, with null where a pool sets none. It also checks
 * that references between pools resolve to the very pool objects registered by name.
 */
package palio.services.designer;

import static org.junit.Assert.*;

import org.junit.Test;

import torn.omea.framework.core.OmeaObject;
import torn.omea.framework.core.std.PairPool;
import torn.omea.framework.core.std.StandardPool;

public class PalioMetaDataTest {

  /**
   * All lookups go through the one shared instance, so the pools compared in each test come from
   * the same registry.
   */
  private static StandardPool pool(String name) {
    return PalioMetaData.getInstance().getPool(name);
  }

  @Test
  public void newElementsStartWithTheirPoolsDefaults() throws Exception {
    OmeaObject page = pool("pages").createObject(Long.valueOf(1));
    assertEquals("Nowa strona", page.getAttribute("name"));
    assertEquals("NEW_ELEMENT", page.getAttribute("code"));
    OmeaObject media = pool("media").createObject(Long.valueOf(1));
    assertNull(media.getAttribute("name"));
    assertEquals("NEW_ELEMENT", media.getAttribute("code"));
    OmeaObject task = pool("tasks").createObject(Long.valueOf(1));
    assertEquals("Nowe zadanie", task.getAttribute("name"));
    assertNull(task.getAttribute("code"));
  }

  @Test
  public void poolsAreJoinedAsTheConstructorMakesThem() {
    // assertSame tests identity, so the reference must be the registered pool itself and not an
    // equal copy.
    assertSame(pool("objects"), pool("pages").getReference("header"));
    assertSame(pool("mime types"), pool("pages").getReference("mimeType"));
    PairPool usersTypes = PalioMetaData.designerUsersTypes();
    assertSame(pool("designer-users"), usersTypes.getReference("user"));
    assertSame(pool("types"), usersTypes.getReference("type"));
    // patches refers to itself under the role parent.
    assertSame(PalioMetaData.patches(), PalioMetaData.patches().getReference("parent"));
  }

}
