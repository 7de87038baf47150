/*
 * Static helpers for index checks with readable messages, formatting that tolerates bad arguments,
 * billing-result decoding, font-weight adjustment and finding a view tree's ViewModelStoreOwner.
 * The index checks build their messages through ClientFeature.format and badPositionMessage, and
 * lenientFormat turns each argument into text with lenientToString.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ValidationUtils implements UtilityMarker {
   /**
    * Expects an index already known to be out of range: a non-negative index is reported as
    * exceeding size, and a negative size throws IllegalArgumentException instead of returning a
    * message.
    */
   public static String badPositionMessage(String description, int index, int size) {
      if (index < 0) {
         return ClientFeature.format("%s (%s) must not be negative", description, index);
      } else if (size >= 0) {
         return ClientFeature.format("%s (%s) must not be greater than size (%s)", description, index, size);
      } else {
         StringBuilder builder = new StringBuilder(26);
         builder.append("negative size: ");
         builder.append(size);
         throw new IllegalArgumentException(builder.toString());
      }
   }

   public static void checkElementIndex(int index, int size) {
      StringBuilder builder;
      String message;
      // Valid when 0 <= index < size; for example, index 5 with size 5 fails with "index (5) must
      // be less than size (5)". A negative index is reported as negative even when size is also
      // negative.
      if (index >= 0 && index < size) {
         return;
      } else {
         if (index >= 0) {
            if (size < 0) {
               builder = new StringBuilder(26);
               builder.append("negative size: ");
               builder.append(size);
               throw new IllegalArgumentException(builder.toString());
            } else {
               message = ClientFeature.format("%s (%s) must be less than size (%s)", "index", index, size);
            }
         } else {
            message = ClientFeature.format("%s (%s) must not be negative", "index", index);
         }

         throw new IndexOutOfBoundsException(message);
      }
   }

   public static String lenientFormat(String template, Object... args) {
      int argCount = args.length;
      int templateLength = template.length();
      // The starting capacity allows 16 characters per argument; the builder grows if it needs
      // more.
      StringBuilder builder = new StringBuilder(templateLength + argCount * 16);
      int argIndex = 0;
      int templateStart = 0;
      int length;
      while(true) {
         length = args.length;
         if (argIndex >= length) {
            break;
         }

         // Each %s takes the next argument in order; "a %s b" with the argument 1 gives "a 1 b",
         // and "%s %s" with only the argument x gives "x %s".
         int placeholderStart = template.indexOf("%s", templateStart);
         if (placeholderStart == -1) {
            break;
         }

         builder.append(template, templateStart, placeholderStart);
         builder.append(lenientToString(args[argIndex]));
         templateStart = placeholderStart + 2;
         ++argIndex;
      }

      builder.append(template, templateStart, template.length());
      // Arguments without a matching placeholder are appended in square brackets
      if (argIndex < length) {
         // The separator starts as " [" and becomes ", " after the first extra argument, so extras
         // 2 and 3 give " [2, 3]".
         String separator = " [";
         while(argIndex < args.length) {
            builder.append(separator);
            builder.append(lenientToString(args[argIndex]));
            ++argIndex;
            separator = ", ";
         }

         builder.append(']');
      }

      return builder.toString();
   }

   public static String lenientToString(Object value) {
      if (value == null) {
         return "null";
      }

      // A throwing toString is logged as a warning and replaced by "<Class@hexhash threw
      // ExceptionClass>", so one bad argument does not fail the whole format.
      try {
         return value.toString();
      } catch (Exception e) {
         String className = value.getClass().getName();
         String hash = Integer.toHexString(System.identityHashCode(value));
         int classNameLength = className.length();
         int hashLength = String.valueOf(hash).length();
         String objectName = new StringBuilder(classNameLength + 1 + hashLength).append(className).append("@").append(hash).toString();
         Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectName), e);
         String exceptionName = e.getClass().getName();
         // The 8 covers "<" and " threw ", and the extra 1 is for ">".
         int capacity = objectName.length() + 8;
         int exceptionNameLength = exceptionName.length();
         return new StringBuilder(capacity + exceptionNameLength + 1).append("<").append(objectName).append(" threw ").append(exceptionName).append(">").toString();
      }
   }

   /**
    * Decodes the BILLING_RESULT byte array from a response bundle. A non-zero response code is
    * reported and returned; a zero code is returned as decoded unless RESPONSE_DATA is missing, in
    * which case DEFAULT_RESULT is reported and returned. A missing BILLING_RESULT or any exception
    * while decoding also yields DEFAULT_RESULT with its own status event, and the exception case
    * attaches the stack trace.
    */
   public static DebugResponse parseBillingResult(Bundle bundle, String tag, int operation, BillingBroadcastRegistry registry, int extra) {
      if (bundle.containsKey("BILLING_RESULT")) {
         try {
            byte[] bytes = bundle.getByteArray("BILLING_RESULT");
            // A null array is thrown into the catch below, so it is handled the same way as a
            // parse failure.
            if (bytes == null) {
               throw new Exception("Billing result is null");
            }

            BillingResultReader reader = BillingResultReader.parseFrom(bytes);
            BillingResultBuilder builder = DebugResponse.createDefault();
            builder.debugMessage = reader.getDebugMessage();
            builder.extraCode = reader.getExtraCode();
            DebugResponse result = builder.build();
            if (result.responseCode != 0) {
               BillingEvents.sendEvent(BillingStatusCode.BILLING_RESULT_RECEIVED_FROM_PHONESKY, result, registry, operation, extra);
               return result;
            }

            if (!bundle.containsKey("RESPONSE_DATA")) {
               int logLevel = BillingUtils.logLevel;
               Log.isLoggable(tag, 5);
               BillingStatusCode code = BillingStatusCode.MISSING_RESPONSE_DATA_IN_DELEGATE_TO_BACKEND_RESPONSE;
               result = BillingResultFactory.DEFAULT_RESULT;
               BillingEvents.sendEvent(code, result, registry, operation, extra);
            }

            return result;
         } catch (Exception e) {
            BillingUtils.logError(tag);
            DebugResponse result = BillingResultFactory.DEFAULT_RESULT;
            String stackTrace = ExceptionUtils.getStackTraceString(e);
            BillingEvents.sendEventWithLabel(BillingStatusCode.ERROR_DECODING_DELEGATE_TO_BACKEND_BILLING_RESULT, result, registry, operation, extra, stackTrace);
            return result;
         }
      }

      int logLevel = BillingUtils.logLevel;
      Log.isLoggable(tag, 5);
      DebugResponse result = BillingResultFactory.DEFAULT_RESULT;
      BillingEvents.sendEvent(BillingStatusCode.MISSING_BILLING_RESULT_IN_DELEGATE_TO_BACKEND_RESPONSE, result, registry, operation, extra);
      return result;
   }

   public static Typeface createAdjustedTypeface(Configuration configuration, Typeface typeface) {
      // Adjusts only on API 31 and above, only when the configuration holds a defined (not
      // Integer.MAX_VALUE) and non-zero adjustment, and only when a typeface is given; otherwise
      // it returns null.
      if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
         int weight = typeface.getWeight();
         // The requested weight is the typeface weight plus the adjustment, passed to clampInt
         // with limits 1 and 1000; for example, 400 plus 300 requests 700.
         return Typeface.create(typeface, AccessibilityUtils.clampInt(configuration.fontWeightAdjustment + weight, 1, 1000), typeface.isItalic());
      } else {
         return null;
      }
   }

   public static void checkPositionIndexes(int start, int end, int size) {
      // Valid when 0 <= start <= end <= size. The message blames start first if it lies outside
      // 0..size, then end, and otherwise their order; for example, start 3, end 2 and size 5 gives
      // "end index (2) must not be less than start index (3)".
      if (start < 0 || end < start || end > size) {
         throw new IndexOutOfBoundsException(start >= 0 && start <= size
                 ? end >= 0 && end <= size
                 ? ClientFeature.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start))
                 : badPositionMessage("end index", end, size)
                 : badPositionMessage("start index", start, size));
      }
   }

   public static final ViewModelStoreOwner findViewTreeViewModelStoreOwner(View view) {
      // getClass() makes a null view throw NullPointerException at once.
      view.getClass();

      // Walks from the view up through its parents and returns the first ViewModelStoreOwner found
      // as a tag; the walk ends with null once a parent is not a View.
      while(view != null) {
         Object tag = view.getTag(ViewTreeIds.view_tree_view_model_store_owner);
         ViewModelStoreOwner owner;
         if (tag instanceof ViewModelStoreOwner) {
            owner = (ViewModelStoreOwner)tag;
         } else {
            owner = null;
         }

         if (owner != null) {
            return owner;
         }

         ViewParent parent = BillingLogger.getParent(view);
         if (parent instanceof View) {
            view = (View)parent;
         } else {
            view = null;
         }
      }

      return null;
   }
}
