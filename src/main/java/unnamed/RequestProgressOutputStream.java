/*
 * Counts the bytes written for Graph API requests without keeping any data. Each write adds its
 * length to a running total and to a RequestProgressTracker for the current request. onRequest
 * picks the current request and reuses its tracker from progressMap if one exists. The first write
 * for a request without a tracker creates one with the stream's handler and stores it in the map.
 * Writes made while no request is current are counted nowhere.
 */
package unnamed;

import android.os.Handler;

import com.facebook.GraphRequest;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public final class RequestProgressOutputStream extends OutputStream implements GraphRequestCallback {
   public final Handler handler;
   /**
    * Holds one tracker per request, created lazily by addBytes and reused when onRequest selects
    * that request again.
    */
   public final Map<GraphRequest, RequestProgressTracker> progressMap = new HashMap<>();
   public GraphRequest currentRequest;
   public RequestProgressTracker currentProgress;
   public int bytesWritten;

   @Override
   public void onRequest(GraphRequest request) {
      this.currentRequest = request;
      // A null request clears both current fields, so later writes are not counted until another
      // request is selected.
      this.currentProgress = request != null ? this.progressMap.get(request) : null;
   }

   @Override
   public void write(int oneByte) {
      this.addBytes(1L);
   }

   @Override
   public void write(byte[] buffer) {
      this.addBytes((long)buffer.length);
   }

   @Override
   public void write(byte[] buffer, int offset, int length) {
      // Only length is counted; offset and the buffer contents are not read.
      this.addBytes((long)length);
   }

   public final Map<GraphRequest, RequestProgressTracker> getProgressMap() {
      return this.progressMap;
   }

   public final int getBytesWritten() {
      return this.bytesWritten;
   }

   public final void addBytes(long numBytes) {
      GraphRequest request = this.currentRequest;
      if (request != null) {
         // A request seen for the first time gets its tracker here, so a request whose writes
         // count zero bytes never enters the map.
         if (this.currentProgress == null) {
            RequestProgressTracker progressTracker = new RequestProgressTracker(this.handler, request);
            this.currentProgress = progressTracker;
            this.progressMap.put(request, progressTracker);
         }

         RequestProgressTracker progress = this.currentProgress;
         if (progress != null) {
            progress.addPendingTotal(numBytes);
         }

         // The (int) narrowing keeps the low 32 bits, so a running total past Integer.MAX_VALUE
         // wraps negative.
         this.bytesWritten += (int)numBytes;
      }

   }

   public RequestProgressOutputStream(Handler handler) {
      this.handler = handler;
   }
}
