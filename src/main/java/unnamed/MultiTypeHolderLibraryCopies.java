package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Library internals copied into MultiTypeHolder (the fragment manager's lifecycle-callback
 * dispatch, the compat delegate's action-mode callback wrapper, card view shadow padding, the
 * emoji key-listener filter); nothing calls them and they cannot compile here. Moved unchanged out of
 * MultiTypeHolder; this file stays out of the build.
 */
public abstract class MultiTypeHolderLibraryCopies {
    public Object first;
    public Object second;

    public void onFragmentAttached(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentAttached(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentCreated(Fragment fragment, boolean recursive) {
        FragmentManager fragmentManager = (FragmentManager) this.first;
        FragmentHostContext hostContext = fragmentManager.q.bgdu;
        Fragment parent = fragmentManager.mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentActivityCreated(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentActivityCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentViewCreated(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentViewCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentStarted(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentStarted(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentResumed(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentResumed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentPaused(Fragment fragment, boolean recursive) {
        FragmentManager fragmentManager = (FragmentManager) this.first;
        FragmentHostContext hostContext = fragmentManager.q.bgdu;
        Fragment parent = fragmentManager.mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentPaused(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentStopped(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentStopped(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentSaveInstanceState(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentSaveInstanceState(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentViewDestroyed(Fragment fragment, Bundle bundle, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentViewDestroyed(fragment, bundle, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentDestroyed(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentDestroyed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentDetached(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentDetached(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentPreCreated(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentPreCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentViewCreatedWithView(Fragment fragment, View view, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentViewCreatedWithView(fragment, view, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    @Override
    public boolean onActionItemClicked2(ToolbarDelegate mode, MenuItem item) {
        return ((ActionModeCallback) this.first).onActionItemClicked2(mode, item);
    }

    @Override
    public void onDestroyActionMode(ToolbarDelegate mode) {
        ((ActionModeCallback) this.first).onDestroyActionMode(mode);
        CompatDelegate delegate = (CompatDelegate) this.second;
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            PropertyAnimator running = delegate.fadeAnimation;
            if (running != null) {
                running.cancel();
            }
            PropertyAnimator fadeOut = ViewCompatUtil.animate(delegate.actionModeView);
            fadeOut.alpha(0.0f);
            delegate.fadeAnimation = fadeOut;
            fadeOut.setListener(new PopupAnimatorListener(2, this));
        }
        delegate.appCompatCallback.onSupportActionModeFinished(delegate.actionMode);
        delegate.actionMode = null;
        View subDecor = delegate.subDecor;
        WeakHashMap tagMap = ViewCompatUtil.tagMap;
        subDecor.requestApplyInsets();
        delegate.updateState();
    }

    @Override
    public boolean onPrepareActionMode(ToolbarDelegate mode, Menu menu) {
        View subDecor = ((CompatDelegate) this.second).subDecor;
        WeakHashMap tagMap = ViewCompatUtil.tagMap;
        subDecor.requestApplyInsets();
        return ((ActionModeCallback) this.first).onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onCreateActionMode(ToolbarDelegate mode, Menu menu) {
        return ((ActionModeCallback) this.first).onCreateActionMode(mode, menu);
    }

    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.second;
        cardView.mShadowBounds.set(left, top, right, bottom);
        Rect rect = cardView.mContentPadding;
        CardView.xwzp(cardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }

    public KeyListener filterKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        if (keyListener instanceof WrappedKeyListener) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return new WrappedKeyListener(keyListener);
    }
}
