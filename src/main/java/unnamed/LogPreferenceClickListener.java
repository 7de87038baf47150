/*
 * Handles clicks on the log settings rows, choosing behaviour by kind. Kind 0 packages the logs
 * and offers them for sending by mail. Kind 1 asks the accessibility service to clear logs and
 * resets the row summary. Any other value turns logging off and restarts the activity. Sending
 * merges three log files into a temporary file, encrypts that into a fresh export file, and turns
 * the export into a content URI by matching it against the file provider's configured roots.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.service.AccessibleService;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Map;

public final class LogPreferenceClickListener implements Preference.OnPreferenceClickListener {
  /**
   * Fixed for each listener instance; 0 and 1 have their own branches and every other value falls
   * to default.
   */
  public final int kind;
  public final LogSettingsFragment fragment;

  public LogPreferenceClickListener(LogSettingsFragment logSettingsFragment, int t) {
    this.kind = t;
    this.fragment = logSettingsFragment;
  }

  @Override public final boolean onPreferenceClick(Preference preference) {
    LogSettingsFragment fragment = this.fragment;
    switch (kind) {
      case 0: {
        Context context = fragment.requireContext();
        // Earlier exports are removed first. Only regular files whose names start with the
        // flavor's prefix are deleted, so other files in cache/logs are left alone.
        File logsDir = new File(context.getCacheDir(), "logs");
        if (logsDir.exists() && logsDir.isDirectory()) {
          for (File f : logsDir.listFiles()) {
            String prefix = UbikiTouchUtil.FLAVOR_CURSOR ? "AutoCursor_" : "UbikiTouch_";
            if (!f.isDirectory() && f.getName().startsWith(prefix)) {
              f.delete();
            }
          }
        }
        File file = PreferencesUtil.createBackupFile(
            fragment.getActivity(), "_log", "logs", ".ulog");
        File logDir = BitmapWriter.getDirectory(fragment.requireContext(), "logs");
        File logsTxt = new File(logDir, "logs.txt");
        File execLogs = new File("/data/local/tmp/ubk_root_service.log");
        File shizLogs = new File("/data/local/tmp/ubk_shizuku_service.log");
        File mergedLogs = new File(fragment.requireContext().getCacheDir(), "merged_log.tmp");
        try {
          // The merged file is only an intermediate, and the finally block deletes it whether
          // merging and encryption succeed or fail. Either checked failure is rethrown as
          // RuntimeException, so nothing below runs after a failure.
          LogFileMerger.mergeLogs(logsTxt, execLogs, shizLogs, mergedLogs);
          FileEncryptor.encryptFile(mergedLogs, file);
        } catch (IOException | GeneralSecurityException e) {
          throw new RuntimeException(e);
        } finally {
          mergedLogs.delete();
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("message/rfc822");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
        if (UbikiTouchUtil.FLAVOR_CURSOR) {
          intent.putExtra(Intent.EXTRA_SUBJECT, "[AUTO CURSOR] Log");
          intent.putExtra(Intent.EXTRA_TEXT, "[AUTO CURSOR] Log");
        } else {
          intent.putExtra(Intent.EXTRA_SUBJECT, "[UBIKITOUCH] Log");
          intent.putExtra(Intent.EXTRA_TEXT, "[UBIKITOUCH] Log");
        }
        // Only an existing export is shared; otherwise the user gets the empty-log toast and no
        // chooser opens.
        if (file.exists()) {
          FileProviderRoots providerRoots =
              JsonFileBase.getProviderRoots(
                  fragment.getActivity(),
                  fragment.getActivity().getPackageName() + ".eu.galsano.ubktouch.fileprovider");
          String canonicalPath;
          try {
            canonicalPath = file.getCanonicalPath();
          } catch (IOException e) {
            // If the canonical path cannot be resolved, the error is logged and the click returns
            // false without sending anything.
            Logger4.logError(file, "Failed to resolve canonical path for ");
            return false;
          }
          // Pick the longest configured root that contains the file
          Map.Entry<String, File> bestMatch = null;
          for (Map.Entry<String, File> entry : providerRoots.roots.entrySet()) {
            String rootPathStrCanonical = entry.getValue().getPath();
            String cnNormalized = JsonFileBase.normalizePath(canonicalPath);
            String rootNormalized = JsonFileBase.normalizePath(rootPathStrCanonical);
            // The appended slash makes the match require a directory boundary, so root /a/b does
            // not match /a/bc/x, and the file must lie strictly inside the root.
            if (cnNormalized.startsWith(rootNormalized + "/")) {
              if (bestMatch == null
                  || rootPathStrCanonical.length() > bestMatch.getValue().getPath().length()) {
                bestMatch = entry;
              }
            }
          }
          if (bestMatch != null) {
            String rootPathStrCanonical = bestMatch.getValue().getPath();
            String relativePath;
            // Strips the root plus its separator. Example: root /x/cache with key r and file
            // /x/cache/logs/a.ulog give relative path logs/a.ulog and encoded path r/logs/a.ulog.
            // A root written as /x/cache/ already includes the slash, so no extra character is
            // skipped.
            if (rootPathStrCanonical.endsWith("/")) {
              relativePath = canonicalPath.substring(rootPathStrCanonical.length());
            } else {
              relativePath = canonicalPath.substring(rootPathStrCanonical.length() + 1);
            }
            String encodedPath =
                Uri.encode(bestMatch.getKey()) + "/" + Uri.encode(relativePath, "/");
            Uri uri =
                new Uri.Builder().scheme("content").authority(providerRoots.authority)
                    .encodedPath(encodedPath)
                    .build();
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(uri);
            // The URI goes in as a one-element stream list to match ACTION_SEND_MULTIPLE.
            // FLAG_GRANT_READ_URI_PERMISSION, set above, lets the chosen app read it.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            try {
              Intent chooserIntent =
                  Intent.createChooser(intent, fragment.getString(StringResources.send_mail));
              // setFlags replaces the chooser's flags with NEW_TASK alone.
              chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              fragment.startActivity(chooserIntent);
            } catch (ActivityNotFoundException e) {
              // Reached when no activity can handle the chooser; the user gets a long toast
              // instead.
              UbkUtil.showToastResource(
                  fragment.getActivity(),
                  StringResources.there_are_no_email_clients_installed,
                  Toast.LENGTH_LONG);
            }
          } else {
            // Reached when no configured root contains the export file; the failure is reported
            // with the canonical path in its message.
            ServiceCall.throwIllegal(
                StringFormatter.concat("Failed to find configured root that contains ",
                    canonicalPath));
          }
        } else {
          UbkUtil.showToastResource(
              fragment.getActivity(), StringResources.log_file_is_empty, Toast.LENGTH_LONG);
        }
        return false;
      }
      case 1: {
        Context context = fragment.requireContext();
        // Clearing is done by the accessibility service through an action intent. The summary is
        // reset to a count of 0 right away, without waiting for the service.
        AppUtil.startServiceWrapper(
            context,
            new Intent(context, AccessibleService.class)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_CLEAR_LOGS"));
        fragment.sendLogPref.setSummary(
            String.format(fragment.getString(StringResources.send_log_summary), 0));
        return false;
      }
      default: {
        Context context = fragment.requireContext();
        AppUtil.startServiceWrapper(
            context,
            new Intent(context, AccessibleService.class)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_CLEAR_LOGS"));
        // Logs are cleared first, then LOG_ENABLE is stored as false and the service is told
        // through ACTION_MANAGE_LOGS with value false.
        PreferencesUtil.writePreference(null, "LOG_ENABLE", Boolean.FALSE, false);
        UbkUtil.showToastResource(
            fragment.requireContext(), StringResources.log_disabled, Toast.LENGTH_SHORT);
        Context context2 = fragment.getContext();
        AppUtil.startServiceWrapper(
            context2,
            new Intent(context2, AccessibleService.class)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_MANAGE_LOGS"));
        // The activity is restarted with its own intent so the settings screen is rebuilt with
        // logging off.
        Intent intent = fragment.getActivity().getIntent();
        fragment.getActivity().finish();
        fragment.startActivity(intent);
        return false;
      }
    }
  }
}
