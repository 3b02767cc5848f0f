// Stand-in for the torn.omea framework, which is not to be had here.
package torn.omea.net;

public final class CallParts {

  /** The answer to a call that was carried out and has nothing else to say. */
  public static final String CONFIRMATION = "CONFIRMATION";

}
