/*
 * Builds, once per class load, the schema the designer works with: named pools of records with
 * typed attributes, references between pools, and pair pools that link two pools. Records are
 * keyed by Long, except globals, which are keyed by String. The private constructor runs the
 * create methods in a fixed order because later steps look up, by name, pools that earlier steps
 * made. createPalioPool gives its pools an object factory that fills in default values. Static
 * accessors hand out a few of the finished pools from the shared instance.
 */
package palio.services.designer;

import java.math.BigInteger;
import java.util.Date;

import torn.omea.framework.core.OmeaObject;
import torn.omea.framework.core.OmeaObjectFactory;
import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.core.std.PairPool;
import torn.omea.framework.core.std.SimplePool;
import torn.omea.framework.core.std.StandardPool;
import torn.omea.framework.errors.OmeaException;
import torn.omea.framework.meta.ContextMetaData;
import torn.omea.framework.meta.StandardContextMetaData;

public class PalioMetaData extends StandardContextMetaData {

  static final long serialVersionUID = -3238086100140334444L;

  /**
   * Built eagerly when the class loads, so getInstance and the static accessors all read the same
   * populated schema.
   */
  private static final ContextMetaData instance = new PalioMetaData();

  public static ContextMetaData getInstance() {
    return instance;
  }

  private PalioMetaData() {
    super("palio.designer");
    // Order matters here: types comes before any pool made with withType, the mime types
    // dictionary before pages and media, objects before pages and tasks, privs (made in
    // createPages) before createRoles, and tasks-groups before tasks.
    createTypes();
    createDictionary("mime types", Long.class);
    createObjects();
    createPages();
    createRoles();
    createMedia();
    createTasks();
    createGlobals();
    createPatches();
    createAdmin();
  }

  private void createTypes() {
    StandardPool types = createSimplePool("types", Long.class);
      types.addParentReference();
      types.addAttribute("name", String.class);
      types.addAttribute("code", String.class);
      types.addAttribute("description", String.class);
  }

  /**
   * Makes a Long-keyed pool with a name attribute plus, by flag, a type reference to the types
   * pool, a description and a code; for example media passes true for all three, while tasks pass
   * false for type and code.
   */
  private StandardPool createPalioPool(String name, final String defaultName,
                                       boolean withType, boolean withDescription, final boolean useCodes) {
    SimplePool pool = createSimplePool(name, Long.class, new OmeaObjectFactory() {
      // Delegates to the standard cube factory, then sets defaults on each object it returns,
      // whatever isNew says: the given default name unless it is null, and code NEW_ELEMENT when
      // codes are used.
      public OmeaObject createObject(OmeaObjectId id, boolean isNew) throws OmeaException {
        OmeaObject object = StandardPool.cubeFactory.createObject(id, isNew);
        if (defaultName != null) object.setAttribute("name", defaultName);
        if (useCodes) object.setAttribute("code", "NEW_ELEMENT");
        return object;
      }
      // Signing is left entirely to the cube factory; only creation is customised.
      public void signObject(OmeaObject object) {
        StandardPool.cubeFactory.signObject(object);
      }
    });
    pool.addAttribute("name", String.class);
    // The cast relies on the types pool already existing, which createTypes guarantees by running
    // first.
    if (withType) pool.addReference("type", (StandardPool) getPool("types"));
    if (withDescription) pool.addAttribute("description", String.class);
    if (useCodes) pool.addAttribute("code", String.class);
    return pool;
  }

  private void createObjects() {
    StandardPool objects = createPalioPool("objects", "Nowy obiekt", true, true, true);
    StandardPool tags = createSimplePool("object tags", Long.class);
      // Objects and tags reference each other: an object can point to its tag record and the tag
      // back to its master object.
      objects.addReference("tag", tags, true);
      objects.addAttribute("compression", Boolean.class);
      tags.addAttribute("content", String.class);
      tags.addReference("master", objects, true);
    // Sticky notes are a plain pool rather than a palio pool, so they get no default name or code;
    // each note refers to an object.
    SimplePool stickyNotes = createSimplePool("sticky notes", Long.class);
      stickyNotes.addAttribute("text", String.class);
      stickyNotes.addAttribute("position", Integer.class);
      stickyNotes.addAttribute("color", String.class);
      stickyNotes.addReference("object", objects);
  }

  private void createPages() {
    StandardPool pages = createPalioPool("pages", "Nowa strona", true, true, true);
      pages.addReference("header", (StandardPool) getPool("objects"));
      pages.addReference("body", (StandardPool) getPool("objects"));
      pages.addReference("mimeType", (StandardPool) getPool("mime types"));
      pages.addAttribute("protected", Boolean.class);
      pages.addAttribute("noChecksum", Boolean.class);
      pages.addAttribute("binary", Boolean.class);
    StandardPool privs = createSimplePool("privs", Long.class);
      privs.addAttribute("name", String.class);
      privs.addAttribute("description", String.class);
    // Pages and privs are linked many-to-many through a pair pool whose sides are named page and
    // priv.
    createPairPool("pages privs", pages, privs, "page", "priv");
  }

  private void createRoles() {
    StandardPool roles = createSimplePool("roles", Long.class);
      roles.addAttribute("name", String.class);
      roles.addAttribute("displayName", String.class);
      roles.addAttribute("description", String.class);
    // Reuses the privs pool made in createPages, which is why createRoles must run after it.
    createPairPool("privs roles", getPool("privs"), roles, "priv", "role");
  }

  private void createMedia() {
    // A null default name leaves new media unnamed, while the NEW_ELEMENT code is still set.
    StandardPool media = createPalioPool("media", null, true, true, true);
    // Media bytes live in their own pool, linked both ways with the media record in the same way
    // as object tags.
    StandardPool contents = createSimplePool("media contents", Long.class);
      contents.addAttribute("content", byte[].class);
      contents.addReference("master", media, true);
      media.addAttribute("fileName", String.class);
      media.addAttribute("lastUpdated", Date.class);
      media.addAttribute("docSize", BigInteger.class);
      media.addReference("mimeType", (StandardPool) getPool("mime types"));
      media.addReference("content", contents, true);
  }

  private void createTasks() {
    StandardPool tasksGroups = createPalioPool("tasks-groups", "Nowa grupa", false, true, false);
      tasksGroups.addAttribute("name", String.class);
    StandardPool tasks = createPalioPool("tasks", "Nowe zadanie", false, true, false);
      tasks.addAttribute("active", Boolean.class);
      tasks.addAttribute("startDate", Date.class);
      // Tasks point at an object from createObjects and at a group from tasks-groups; neither
      // tasks nor groups carry a type or code.
      tasks.addReference("object", (StandardPool) getPool("objects"));
      tasks.addReference("group", (StandardPool) getPool("tasks-groups"));
      tasks.addAttribute("period", BigInteger.class);
  }

  private void createGlobals() {
    // Globals are the only pool keyed by String rather than Long.
    SimplePool globals = createSimplePool("globals", String.class);
      globals.addAttribute("value", String.class);
      globals.addAttribute("default_value", String.class);
      globals.addAttribute("description", String.class);
  }

  private void createPatches() {
    SimplePool patches = createSimplePool("patches", Long.class);
      patches.addParentReference();
      patches.addAttribute("name", String.class);
      patches.addAttribute("description", String.class);
      patches.addAttribute("startDate", Date.class);
      patches.addAttribute("endDate", Date.class);
  }

  private void createAdmin() {
    StandardPool users = createSimplePool("designer-users", Long.class);
      users.addAttribute("login", String.class);
      users.addAttribute("createDate", Date.class);
      users.addAttribute("firstName", String.class);
      users.addAttribute("lastName", String.class);
      users.addAttribute("description", String.class);
      users.addAttribute("locked", Boolean.class);
    StandardPool roles = createSimplePool("designer-roles", Long.class);
      roles.addReference("user", users);
      roles.addAttribute("systemId", String.class);
    // Designer users are linked to entries of the shared types pool through this pair pool.
    createPairPool("designer-users-types", users, getPool("types"), "user", "type");
  }

  /**
   * The casts in these accessors match how each pool was created in createPatches and createAdmin.
   */
  public static SimplePool patches() {
    return (SimplePool) instance.getPool("patches");
  }

  public static SimplePool designerUsers() {
    return (SimplePool) instance.getPool("designer-users");
  }

  public static SimplePool designerRoles() {
    return (SimplePool) instance.getPool("designer-roles");
  }

  public static PairPool designerUsersTypes() {
    return (PairPool) instance.getPool("designer-users-types");
  }

}
