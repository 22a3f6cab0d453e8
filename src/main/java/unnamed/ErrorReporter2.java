/*
 * Collects error report files from the report directory, sends them in one request and clears them
 * once the server reports success. Uploading runs only when both FeatureManager and ReportSettings
 * allow it. uploadReports builds ErrorReport objects from the files that ReportFileFilter matches,
 * drops invalid ones, orders them with ReportComparator and sends them under the "error_reports"
 * key.
 */
package unnamed;

import com.facebook.GraphRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorReporter2 {
   public static final void sendPendingReports() {
      if (FeatureManager.isEnabled()) {
         uploadReports();
      }

   }

   public static final File[] listReportFiles() {
      File reportDir = ErrorReportStorage.getReportDir();
      if (reportDir != null) {
         File[] files = reportDir.listFiles(ReportFileFilter.INSTANCE);
         return files;
      } else {
         // A missing report directory yields an empty array, so callers can loop over the result
         // without a null check.
         return new File[0];
      }
   }

   public static final void saveReport(String error) {
      // Any failure while saving is swallowed, so a report that cannot be written is lost without
      // notice.
      try {
         (new ErrorReport(error)).save();
      } catch (Exception e) {
      }

   }

   public static final void uploadReports() {
      if (!ReportSettings.isRestricted()) {
         File[] reportFiles = listReportFiles();
         List reports = new ArrayList();

         for (File reportFile : reportFiles) {
            ErrorReport report = new ErrorReport(reportFile);
            if (report.isValid()) {
               reports.add(report);
            }
         }

         CollectionUtils2.sortWith(reports, ReportComparator.INSTANCE);
         JSONArray array = new JSONArray();
         // at most 1000 reports are sent at once
         for (int i = 0; i < reports.size() && i < 1000; i++) {
            array.put(reports.get(i));
         }

         ErrorReportStorage.sendReports("error_reports", array, new GraphRequest.b() {
            @Override
            public final void b(ApiResponse response) {
               try {
                  // Reports are cleared only when there is no error and the JSON body holds
                  // success set to true; otherwise the files stay for a later upload. A
                  // JSONException, such as one from a missing success key, is also swallowed and
                  // leaves them in place.
                  if (response.getError() == null) {
                     JSONObject object = response.getJsonObject();
                     if (object != null && object.getBoolean("success")) {
                        Iterator iterator = reports.iterator();

                        while (iterator.hasNext()) {
                           ((ErrorReport) iterator.next()).clear();
                        }
                     }
                  }
               } catch (JSONException e) {
               }

            }
         });
      }
   }
}
