/*
 * Immutable, serializable record of one action's outcome: the action, an int result code and a
 * message. There are two equality tests: equals compares all three fields, while
 * equalsWithoutStatus skips the result, so logs with the same action and message match whatever
 * their outcome.
 */
package eu.galsano.ubktouch.model;

import com.syvetor.model.Action;

import java.io.Serializable;

import np.NPFog;

public class ActionLog implements Serializable {

    public static final int SUCCESS = 0;
    public static final int FAILED = NPFog.d(-1332718);
    private final int result;
    private final String msg;
    private final Action action;

    public ActionLog(Action action, int result, String msg) {
        this.action = action;
        this.result = result;
        this.msg = msg;
    }

    /**
     * Uses the same null-safe checks as equals minus the result comparison; it has no matching
     * hash, so two logs equal here may still hash differently.
     */
    public boolean equalsWithoutStatus(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActionLog actionLog = (ActionLog) o;

        if (action != null ? !action.equals(actionLog.action) : actionLog.action != null)
            return false;
        return msg != null ? msg.equals(actionLog.msg) : actionLog.msg == null;
    }

    public Action getAction() {
        return action;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActionLog actionLog = (ActionLog) o;

        if (result != actionLog.result) return false;
        if (action != null ? !action.equals(actionLog.action) : actionLog.action != null)
            return false;
        return msg != null ? msg.equals(actionLog.msg) : actionLog.msg == null;
    }

    @Override
    public int hashCode() {
        // Combines action, result and message with the usual 31 multiplier, null fields counting
        // as 0, covering exactly the fields equals checks.
        int result1 = action != null ? action.hashCode() : 0;
        result1 = 31 * result1 + result;
        result1 = 31 * result1 + (msg != null ? msg.hashCode() : 0);
        return result1;
    }
}
