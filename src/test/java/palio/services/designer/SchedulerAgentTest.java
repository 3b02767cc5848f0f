/*
 * Drives a SchedulerAgent through handleCall with a Call that only stores what it is told, then
 * checks that stored answer. The cases are a state query and a stop on a running task, an id that
 * was never added, and an unknown command.
 */
package palio.services.designer;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import palio.Instance;
import palio.PalioException;
import palio.modules.Scheduler;
import torn.omea.net.Call;
import torn.omea.net.CallParts;

public class SchedulerAgentTest {

  private final Instance instance = new Instance();
  private final SchedulerAgent agent = new SchedulerAgent(instance);
  /**
   * JUnit makes a new test object for each test, so this starts null in each test.
   */
  private Object answer;

  private Object ask(Object... call) throws Exception {
    agent.handleCall(call, new Call() {
      public void say(Object said) {
        answer = said;
      }
    });
    // The value is read after handleCall returns, so these tests hold only if the agent answers
    // within that call.
    return answer;
  }

  @Test
  public void runningTaskIsReportedStoppedAndThenGone() throws Exception {
    final CountDownLatch interrupted = new CountDownLatch(1);
    Scheduler.PalioTask task = ((Scheduler) instance.getModule("scheduler")).addTask(Long.valueOf(1), new Runnable() {
      public void run() {
        try {
          // Only an interrupt can end this sleep, so the body keeps running until STOP reaches it.
          Thread.sleep(Long.MAX_VALUE);
        } catch (InterruptedException x) {
          interrupted.countDown();
        }
      }
    });
    task.start();
    Thread runner = task.getRunner();
    Object[] state = (Object[]) ask("GET_STATE", 1L);
    assertTrue(state[0] instanceof Thread.State);
    assertTrue(state[1] instanceof StackTraceElement[]);
    assertEquals(CallParts.CONFIRMATION, ask("STOP", 1L));
    assertTrue(interrupted.await(10, TimeUnit.SECONDS));
    // Once the body ends, PalioTask's finally block clears its runner. Joining first makes the
    // next query see a stopped task that is still registered, and for that the agent is expected
    // to answer null.
    runner.join();
    assertNull(ask("GET_STATE", 1L));
  }

  @Test
  public void unknownTaskIdAnswersPalioExceptionNamingIt() throws Exception {
    // Id 2 was never added, and the message names the id asked for.
    assertEquals("No such task (id = 2)", ((PalioException) ask("GET_STATE", 2L)).getMessage());
    assertEquals("No such task (id = 2)", ((PalioException) ask("STOP", 2L)).getMessage());
  }

  @Test
  public void unknownCommandAnswersPalioException() throws Exception {
    assertTrue(ask("RESTART", 1L) instanceof PalioException);
  }

}
