package palio;

import java.util.HashMap;
import java.util.Map;

import palio.modules.Scheduler;

/** The server instance and its modules by name. */
public class Instance {

  private final Map<String, Object> modules = new HashMap<String, Object>();

  public Instance() {
    modules.put("scheduler", new Scheduler());
  }

  public Object getModule(String name) {
    return modules.get(name);
  }

}
