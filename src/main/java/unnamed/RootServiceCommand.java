/*
 * Wraps a string and a mode. As a Task, run passes the string to MmkvUtil.remove. As a RemoteCall,
 * call sends it to IRootService through the operation chosen by mode.
 */
package unnamed;

import android.os.RemoteException;

import eu.galsano.ubktouch.IRootService;

public final class RootServiceCommand implements Task, RemoteCall {
    public final int mode;
    public final String task;

    public RootServiceCommand(String command, int mode) {
        this.mode = mode;
        this.task = command;
    }

    @Override
    public void run() {
        MmkvUtil.remove(task);
    }

    @Override
    public Object call(IRootService service) throws RemoteException {
        String command = task;
        // Mode 1 returns exec's result, and modes 2 to 4 return null after their call. Any other
        // mode, including 0, returns execWithResult's result. RemoteException from any call
        // reaches the caller.
        switch (mode) {
            case 1:
                return service.exec(command);
            case 2:
                service.removeTaskIDFromRecents(command);
                return null;
            case 3:
                service.moveToFront(command);
                return null;
            case 4:
                service.rootStopApp(command);
                return null;
            default:
                return service.execWithResult(command);
        }
    }
}
