/*
 * A Handler.Callback whose kind picks one of two message routes. With kind 0, target is a
 * MenuDismisser. With any other kind, it is a ServiceConnectionSupervisor. Each route handles only
 * certain what codes while holding the target's lock and returns true. It returns false for any
 * other code, so the Handler's own handleMessage runs instead.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;

public final class MessageHandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageHandlerCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (kind) {
            case 0:
                int i = message.what;
                if (i == 0) {
                    MenuDismisser menuDismisser = (MenuDismisser) target;
                    WeakCallbackHolder weakCallbackHolder = (WeakCallbackHolder) message.obj;
                    synchronized (menuDismisser.lock) {
                        // The record is dismissed with reason 2 only if it is still the current or
                        // next record. A timeout for a record that has since been replaced does
                        // nothing.
                        if (menuDismisser.currentRecord == weakCallbackHolder || menuDismisser.nextRecord == weakCallbackHolder) {
                            menuDismisser.dismissLocked(weakCallbackHolder, 2);
                        }
                    }
                } else {
                    return false;
                }
                return true;
            // what 0 is an idle unbind: it removes the record for the key only when the record has
            // no clients left. what 1 is a bind timeout. Both routes run while holding the
            // connections map's lock.
            default:
                int i2 = message.what;
                if (i2 == 0) {
                    ServiceConnectionSupervisor supervisor = (ServiceConnectionSupervisor) target;
                    synchronized (supervisor.connections) {
                        ServiceConnectionKey key = (ServiceConnectionKey) message.obj;
                        ServiceConnectionRecord record = (ServiceConnectionRecord) supervisor.connections.get(key);
                        if (record != null && record.clients.isEmpty()) {
                            if (record.bound) {
                                ServiceConnectionKey recordKey = record.key;
                                ServiceConnectionSupervisor owner = record.supervisor;
                                // Any pending what 1 timeout for this key is removed before
                                // unbinding, so it cannot fire for a record that is already gone.
                                owner.handler.removeMessages(1, recordKey);
                                owner.connectionTracker.unbindService(owner.context, record);
                                record.bound = false;
                                record.state = 2;
                            }
                            supervisor.connections.remove(key);
                        }
                    }
                } else if (i2 != 1) {
                    return false;
                } else {
                    ServiceConnectionSupervisor timeoutSupervisor = (ServiceConnectionSupervisor) target;
                    synchronized (timeoutSupervisor.connections) {
                        ServiceConnectionKey timeoutKey = (ServiceConnectionKey) message.obj;
                        ServiceConnectionRecord timeoutRecord = (ServiceConnectionRecord) timeoutSupervisor.connections.get(timeoutKey);
                        // The timeout only takes effect while the record is still in state 3. If
                        // it has moved on, the message does nothing.
                        if (timeoutRecord != null && timeoutRecord.state == 3) {
                            String valueOf = String.valueOf(timeoutKey);
                            new StringBuilder(valueOf.length() + 47);
                            new Exception();
                            ComponentName componentName = timeoutRecord.componentName;
                            if (componentName == null) {
                                timeoutKey.getClass();
                                componentName = null;
                            }
                            // When the record has no component name, a name is made from the key's
                            // package with the class "unknown", so onServiceDisconnected always
                            // gets a non-null ComponentName.
                            if (componentName == null) {
                                String str = timeoutKey.packageName;
                                Launcher.checkNotNull(str);
                                componentName = new ComponentName(str, "unknown");
                            }
                            timeoutRecord.onServiceDisconnected(componentName);
                        }
                    }
                }
                return true;
        }
    }
}
