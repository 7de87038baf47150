package unnamed;

import java.util.Objects;

/**
 * One app task as the privileged back-ends report it: package, activity, launch intent text and
 * task id.
 */
public final class AppComponent {
    public final String packageName;
    public final String activityName;
    public final String intent;
    public final String taskKey;

    public AppComponent(String packageName) {
        this(packageName, "", "", "");
    }

    public AppComponent(String packageName, String activityName, String intent, String taskKey) {
        this.packageName = packageName;
        this.activityName = activityName;
        this.intent = intent;
        this.taskKey = taskKey;
    }

    public String getIconKey() {
        return packageName + "/" + activityName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AppComponent)) return false;
        AppComponent other = (AppComponent) obj;
        return Objects.equals(packageName, other.packageName) && Objects.equals(activityName, other.activityName)
                && Objects.equals(intent, other.intent) && Objects.equals(taskKey, other.taskKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, activityName, intent, taskKey);
    }
}
