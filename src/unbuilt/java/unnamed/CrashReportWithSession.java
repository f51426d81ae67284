/*
 * Value object pairing a crash report with a session id and a report file. It provides
 * field-by-field equality, a matching hash and a readable string form.
 */
package unnamed;

import java.io.File;

public final class CrashReportWithSession {
   public final CrashReport report;
   public final String sessionId;
   public final File reportFile;

   public CrashReportWithSession(CrashReport report, String sessionId, File reportFile) {
      this.report = report;
      // Only sessionId is checked here, but equals and hashCode call methods on report and
      // reportFile, so those must be non-null as well.
      if(sessionId == null) {
         ExceptionThrowers.throwNullPointerMessage("Null sessionId");
         // Reached only if the helper returns; throwing null itself raises a NullPointerException.
         throw null;
      } else {
         this.sessionId = sessionId;
         this.reportFile = reportFile;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else if(other instanceof CrashReportWithSession) {
         CrashReportWithSession that = (CrashReportWithSession)other;
         result = this.report.equals(that.report) && this.sessionId.equals(that.sessionId) && this.reportFile.equals(that.reportFile);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Each field hash is folded in with the prime 1000003 by multiply and XOR, in the same field
      // order that equals compares.
      return ((this.report.hashCode() ^ 1000003) * 1000003 ^ this.sessionId.hashCode()) * 1000003 ^ this.reportFile.hashCode();
   }

   @Override
   public final String toString() {
      return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
   }
}
