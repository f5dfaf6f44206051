/*
 * Checked exception type that adds nothing to Exception.
 */
package appset.client;

final class AppSetFailureException extends Exception {
}
