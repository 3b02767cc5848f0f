// The host's part: builds the designer's pools and hands a SchedulerAgent a client's calls.
import java.util.Arrays;

import palio.Instance;
import palio.modules.Scheduler;
import palio.services.designer.PalioMetaData;
import palio.services.designer.SchedulerAgent;
import torn.omea.framework.core.OmeaObject;
import torn.omea.framework.core.std.PairPool;
import torn.omea.net.Call;

public class Example {

  public static void main(String[] args) throws Exception {
    // Each pool makes one new object under key 1L; an attribute left unset prints as null.
    for (String pool : new String[] { "objects", "pages", "media", "tasks-groups", "tasks" }) {
      OmeaObject o = PalioMetaData.getInstance().getPool(pool).createObject(Long.valueOf(1));
      System.out.println("new in "+pool+": name="+o.getAttribute("name")+", code="+o.getAttribute("code"));
    }
    PairPool usersTypes = PalioMetaData.designerUsersTypes();
    System.out.println("pools: "+PalioMetaData.patches().getName()+", "+PalioMetaData.designerUsers().getName()+", "
        +PalioMetaData.designerRoles().getName()+", "+usersTypes.getName()+" pairing "
        +usersTypes.getReference("user").getName()+" with "+usersTypes.getReference("type").getName());

    Instance instance = new Instance();
    // The body sleeps until it is interrupted, and catching the interrupt lets its thread end
    // quietly.
    Scheduler.PalioTask task = ((Scheduler) instance.getModule("scheduler")).addTask(Long.valueOf(1), new Runnable() {
      public void run() {
        try {
          Thread.sleep(Long.MAX_VALUE);
        } catch (InterruptedException x) {
          // stopped
        }
      }
    });
    task.start();
    // The runner is taken right after start because PalioTask clears it when the body ends, and it
    // is needed later for join.
    Thread runner = task.getRunner();
    SchedulerAgent agent = new SchedulerAgent(instance);
    ask(agent, "GET_STATE", 1L);
    ask(agent, "STOP", 1L);
    // Waiting here lets the runner end, so the next GET_STATE sees the task stopped.
    runner.join();
    ask(agent, "GET_STATE", 1L);
    // Id 2 was never added and RESTART is not handled; SchedulerAgentTest expects each of the next
    // three calls to answer a PalioException.
    ask(agent, "GET_STATE", 2L);
    ask(agent, "STOP", 2L);
    ask(agent, "RESTART", 1L);
  }

  /** Hands the agent one call and prints it with its answer, arrays in full. */
  private static void ask(SchedulerAgent agent, Object... call) throws Exception {
    System.out.print(Arrays.toString(call));
    agent.handleCall(call, new Call() {
      public void say(Object answer) {
        // deepToString prints array answers, such as a state with its stack trace, element by
        // element.
        System.out.println(" -> "+(answer instanceof Object[] ? Arrays.deepToString((Object[]) answer) : answer));
      }
    });
  }

}
