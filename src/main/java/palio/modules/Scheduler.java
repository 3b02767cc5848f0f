package palio.modules;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The instance's tasks by id. */
public class Scheduler {

  private final Map<Long, PalioTask> tasks = new ConcurrentHashMap<Long, PalioTask>();

  public PalioTask addTask(Long id, Runnable body) {
    PalioTask task = new PalioTask(body);
    tasks.put(id, task);
    return task;
  }

  /** Null where there is no such task. */
  public PalioTask _getTask(Long id) {
    return tasks.get(id);
  }

  public static class PalioTask {

    private final Runnable body;
    /** The thread running the body, null while it isn't running. */
    private volatile Thread runner;

    PalioTask(Runnable body) {
      this.body = body;
    }

    public void start() {
      Thread t = new Thread(new Runnable() {
        public void run() {
          try {
            body.run();
          } finally {
            runner = null;
          }
        }
      });
      runner = t;
      t.start();
    }

    public Thread getRunner() {
      return runner;
    }

    public void interrupt() {
      Thread t = runner;
      if (t != null) t.interrupt();
    }

  }

}
