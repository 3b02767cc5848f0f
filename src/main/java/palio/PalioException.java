/*
 * A checked exception that carries only the message it is given.
 */
package palio;

public class PalioException extends Exception {

  public PalioException(String message) {
    super(message);
  }

}
