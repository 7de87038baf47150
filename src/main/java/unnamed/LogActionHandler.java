/*
 * Handles clicks on log preferences, with `action` choosing the behaviour. Action 0 prunes the
 * logs directory, copies up to two log files, and offers them through a send chooser. Action 1
 * deletes the logs and resets the mail preference summary to a count of 0. Any other action
 * deletes the logs, turns logging off, sends a service action and restarts the current activity.
 * Every branch returns false.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.preference.Preference;

import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.service.AccessibleService;

import java.io.File;
import java.util.ArrayList;

import np.NPFog;

public final class LogActionHandler implements PreferenceClickListener {
    public final int action;
    public final LogPreferenceFragment settingsFragment;

    public LogActionHandler(LogPreferenceFragment logPreferenceFragment, int n) {
        action = n;
        settingsFragment = logPreferenceFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (action) {
            case 0:
                File logPath;
                // Delete the files left in the logs directory
                String logsDirPath = PreferencesUtil.readString("LOGS_DIR_PATH", "");
                if (!logsDirPath.isEmpty()) {
                    logPath = new File(logsDirPath);
                    if (logPath.exists() && logPath.isDirectory()) {
                        for (final File file : logPath.listFiles()) {
                            String prefix;
                            // In the cursor flavour only names starting with "AutoCursor_" match;
                            // otherwise the prefix is empty, so every non-directory file matches
                            // and is deleted.
                            if (UbikiTouchUtil.FLAVOR_CURSOR) {
                                prefix = "AutoCursor_";
                            } else {
                                prefix = "";
                            }
                            if (!file.isDirectory() && file.getName().startsWith(prefix)) {
                                file.delete();
                            }
                        }
                    }
                }
                // The two log files come from indexes 0 and 1; either may be null or missing, and
                // both are checked below.
                logPath = LogFileUtil.getLogFile(0);
                final File secondLogFile = LogFileUtil.getLogFile(1);
                final Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                intent.setType("message/rfc822");
                // Grants the receiving app read access to the content URIs attached below.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extra.EMAIL", new String[]{""});
                if (UbikiTouchUtil.FLAVOR_CURSOR) {
                    intent.putExtra("android.intent.extra.SUBJECT", "[AUTO CURSOR] Log");
                    intent.putExtra("android.intent.extra.TEXT", "[AUTO CURSOR] Log");
                }
                else {
                    intent.putExtra("android.intent.extra.SUBJECT", "[UBIKITOUCH] Log");
                    intent.putExtra("android.intent.extra.TEXT", "[UBIKITOUCH] Log");
                }
                final ArrayList list = new ArrayList();
                // logExists: a log file exists; copyAttached: at least one copy was attached
                int logExists;
                int copyAttached;
                if (logPath != null && logPath.exists()) {
                    // Each log is copied to a backup file and the copy is attached, not the log
                    // itself.
                    final File backupFile = PreferencesUtil.createBackupFile(settingsFragment.getActivity(), "_log", "logs", ".txt");
                    if (!AppUtil.copyFile(logPath, backupFile)) {
                        copyAttached = 0;
                        logExists = 1;
                    } else {
                        // The URI comes from `FileProvider`, whose authority, the package name
                        // plus a fixed suffix, must match a declared provider.
                        list.add(androidx.core.content.FileProvider.getUriForFile(settingsFragment.getActivity(), settingsFragment.getActivity().getPackageName() + ".eu.galsano.ubktouch.fileprovider", backupFile));
                        logExists = 1;
                        copyAttached = logExists;
                    }
                } else {
                    logExists = 0;
                    copyAttached = logExists;
                }
                // The flags only move to 1, so a success on the first file survives a failed copy
                // of the second. For example, if the first file is absent and the second copies,
                // both flags end as 1 and one URI is sent.
                if (secondLogFile != null && secondLogFile.exists()) {
                    final File backupFile2 = PreferencesUtil.createBackupFile(settingsFragment.getActivity(), "", "logs", ".txt");
                    if (AppUtil.copyFile(secondLogFile, backupFile2)) {
                        list.add(androidx.core.content.FileProvider.getUriForFile(settingsFragment.getActivity(), settingsFragment.getActivity().getPackageName() + ".eu.galsano.ubktouch.fileprovider", backupFile2));
                        logExists = 1;
                        copyAttached = 1;
                    } else {
                        logExists = 1;
                    }
                }
                // Outcomes: no log file shows one toast; log files without any successful copy
                // show the copy-failure toast; otherwise the chooser opens.
                if (logExists != 0) {
                    if (copyAttached != 0) {
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", list);
                        try {
                            final Intent chooser = Intent.createChooser(intent, settingsFragment.getString(NPFog.d(2131185894)));
                            // The new-task flag is set on the chooser.
                            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            settingsFragment.startActivity(chooser);
                        }
                        catch (ActivityNotFoundException ex) {
                            // Shown when no activity can handle the chooser.
                            UbkUtil.showToastResource(settingsFragment.getActivity(), R.string.exportLogSendChooserErrorToast, Toast.LENGTH_LONG);
                        }
                    }
                    else {
                        UbkUtil.showToastResource(settingsFragment.getActivity(), R.string.exportLogSaveCopyFailToast, Toast.LENGTH_LONG);
                    }
                }
                else {
                    UbkUtil.showToastResource(settingsFragment.getActivity(), R.string.exportLogSaveChooserErrorToast, Toast.LENGTH_LONG);
                }
                return false;
            case 1:
                LogFileUtil.deleteLogs();
                // The summary format gets the value 0, since the logs were just deleted.
                settingsFragment.sendMailPref.setSummary(String.format(settingsFragment.getString(NPFog.d(2131185892)), new Object[]{0}));
                return false;
            default:
                LogFileUtil.deleteLogs();
                // Logging is switched off before the service is told and the activity restarts.
                PreferencesUtil.writePreference(null, "LOG_ENABLE", Boolean.FALSE, false);
                UbkUtil.showToastResource(settingsFragment.getContext(), R.string.restartAppToastWarning, Toast.LENGTH_SHORT);
                final Context context = settingsFragment.getContext();
                AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action.ACTION_UPROOT_TREE"));
                // The intent is read before `finish` and reused, so the activity is relaunched
                // with what it was started with.
                final Intent intent2 = settingsFragment.getActivity().getIntent();
                settingsFragment.getActivity().finish();
                settingsFragment.startActivity(intent2);
                return false;
        }
    }
}
