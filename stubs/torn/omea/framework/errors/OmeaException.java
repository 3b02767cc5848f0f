// Stand-in for the torn.omea framework, which is not to be had here.
package torn.omea.framework.errors;

public class OmeaException extends Exception {

  public OmeaException(String message) {
    super(message);
  }

}
