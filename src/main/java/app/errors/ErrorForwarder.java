/*
 * Forwards exceptions to an ErrorReporter. Both onException and handleException pass the exception
 * to the static ErrorReporter.report, together with the target given to the constructor.
 */
package app.errors;

import callbacks.ExceptionHandler;

public final class ErrorForwarder implements ExceptionHandler {

   public final ErrorReporter target;

   public ErrorForwarder(final ErrorReporter er_param) {
      this.target = er_param;
   }

   public final void onException(final Exception e_param) {
      this.handleException(e_param);
   }

   public final void handleException(final Exception e_param) {
      ErrorReporter.report(this.target, e_param);
   }

}
