/*
 * Serves remote calls that inspect or stop scheduled tasks. handleCall reads a command string and
 * a Long task id from an Object array, finds the task in the instance's scheduler module, and
 * answers through the Call, sending most failures back as the reply instead of throwing.
 * Notification listeners are accepted and ignored.
 */
package palio.services.designer;

import palio.Instance;
import palio.PalioException;
import palio.modules.Scheduler;

import torn.omea.framework.errors.OmeaException;
import torn.omea.net.Call;
import torn.omea.net.CallParts;
import torn.omea.net.ServiceAgent;
import torn.omea.net.User;

public class SchedulerAgent implements ServiceAgent {

  private final Instance instance;

  public SchedulerAgent(Instance instance) {
    this.instance = instance;
  }

  public void removeNotificationListener(User connection) {}

  public void addNotificationListener(User user) {}

  public void handleCall(Object _call, Call call) throws OmeaException {
    Object[] callContents = (Object[]) _call;
    String commandType = (String) callContents[0];
    // GET_STATE replies null when the task has no runner thread, otherwise a two-element array of
    // its state and stack trace; any Throwable becomes the reply.
    if (commandType.equals("GET_STATE")) {
      Long taskId = (Long) callContents[1];
      try {
        Scheduler.PalioTask task = ((Scheduler) instance.getModule("scheduler"))._getTask(taskId);
        if (task == null) throw new PalioException("No such task (id = "+taskId+")");
        Thread t = task.getRunner();
        if (t == null) { // not running
          call.say(null);
        } else {
          call.say(new Object[] { t.getState(),  t.getStackTrace() });
        }
      } catch (Throwable x) {
        call.say(x);
      }
    } else if (commandType.equals("STOP")) {
      // STOP confirms after interrupting; only PalioException is replied, so other failures escape
      // handleCall.
      Long taskId = (Long) callContents[1];
      try {
        Scheduler.PalioTask task = ((Scheduler) instance.getModule("scheduler"))._getTask(taskId);
        if (task == null) throw new PalioException("No such task (id = "+taskId+")");
        task.interrupt();
        call.say(CallParts.CONFIRMATION);
      } catch (PalioException x) {
        call.say(x);
      }
    } else {
      call.say(new PalioException("Unknown operation type: "+commandType));
    }
  }

}
