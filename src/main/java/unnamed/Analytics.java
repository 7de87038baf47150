/*
 * Holds three untyped slots, first, second and third, whose meaning depends on which constructor
 * filled them. Its uses are two lazily created singletons (an event logger with an executor, a
 * buffer and a database helper, and a startup-initializer registry with a map, a set and the
 * application context), a TransportContext builder, a window overlay showing a dialog view, a
 * table of included layouts, a reflective factory and a click handler that imports actions. Each
 * method casts the slots to the types it expects, so callers must call only the methods that match
 * the constructor they used.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Analytics implements ActionCallback, InstanceFactory {
    public static volatile Analytics appInstance;
    public static volatile Analytics defaultInstance;
	public static final Object instanceLock = new Object();
	public Object first;
	public Object second;
	public Object third;

	/**
	 * Double-checked locking on the volatile field. Mode 0 builds the event-logger slots.
	 */
	public static Analytics getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            synchronized (Analytics.class) {
                if (defaultInstance == null) {
					defaultInstance = new Analytics(context, 0);
				}
            }
        }
        return defaultInstance;
    }

	/**
	 * Same pattern with a separate lock. Mode 1 builds the startup registry from the application
	 * context.
	 */
	public static Analytics getAppInstance(Context context) {
        if (appInstance == null) {
            synchronized (instanceLock) {
                if (appInstance == null) {
					appInstance = new Analytics(context, 1);
				}
            }
        }
        return appInstance;
    }
	
	/**
	 * Throws on API 29 and above, so callers can guard paths limited to older releases.
	 */
	public static void ensureLegacyApi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    /**
     * Collects the names of null required slots. If both are null the message reads "Missing
     * required properties: backendName priority". The byte array in second may be null.
     */
    public TransportContext build() {
      String missing = "";
      if (this.first == null) {
        missing += " backendName";
      }
      if (this.third == null) {
        missing += " priority";
      }
      if (!missing.isEmpty()) {
        Logger4.fail("Missing required properties:" + missing);
        // Reached only if Logger4.fail returns instead of throwing.
        return null;
      }
      return new TransportContext(
          (String) this.first, (byte[]) this.second, (TaskPriority) this.third);
    }
	
    /**
     * Clears the listener and children before detaching the frame from the window manager. Setting
     * second to null makes a repeated call do nothing.
     */
    public void removeOverlay() { 
		PaddedFrameLayout overlay = (PaddedFrameLayout) second;
		if (overlay != null) {
			overlay.setOnClickListener(null);
			overlay.removeAllViews();
			AppUtil.removeViewSafely((WindowManager) first, overlay); 
			second = null;
		}
	} 

	// Finds the startup components registered with the androidx_startup marker and initializes them.
	public void discoverAndInitialize(Bundle bundle) {
		// The set in second accumulates across calls. Only keys whose meta-data value equals the
		// startup marker string and whose class implements Initializer are added.
		HashSet discovered = (HashSet) second;
		String startup = ((Context) third).getString(StringResources.androidx_startup);
		if (bundle != null) {
			try {
				// One in-progress set per discovery pass, shared through the whole recursion for
				// cycle detection.
				HashSet initializing = new HashSet<>();
				for (String key : bundle.keySet()) {
					if (startup.equals(bundle.getString(key, null))) {
						Class<Initializer> componentType = Initializer.class;
						Class clazz = Class.forName(key);
						if (componentType.isAssignableFrom(clazz)) {
							discovered.add(clazz);
						}
					}
				}
				// Iterates every class discovered so far, including earlier passes. Classes
				// already initialized return their cached result.
				for (Class clazz : (HashSet<Class>) discovered) {
					initialize(clazz, initializing);
				}
			} catch (ClassNotFoundException e) {
				throw new StartupException(e);
			}
		}
	}

	/**
	 * Initializes depth-first and caches each result in the map in first. For example, if A
	 * depends on B, initialize(A) marks A in progress, initializes B, then creates A. If B in turn
	 * depended on A, A would still be in progress and the cycle check would throw.
	 */
	public Object initialize(Class clazz, HashSet inProgress) {
		HashMap initialized = (HashMap) first;
		boolean tracing = androidx.tracing.Trace.isEnabled();
		Object result;
		try {
			if (tracing) {
				androidx.tracing.Trace.beginSection(clazz.getSimpleName());
			}
			// Meeting a class again before its create call has finished means a dependency cycle.
			if (inProgress.contains(clazz)) {
				throw new IllegalStateException("Cannot initialize " + clazz.getName() + ". Cycle detected.");
			}
			if (!initialized.containsKey(clazz)) {
				inProgress.add(clazz);
				try {
					Initializer component = (Initializer) clazz.getDeclaredConstructor().newInstance();
					List dependencies = component.dependencies();
					if (!dependencies.isEmpty()) {

						for (Class dependency : (List<Class>) dependencies) {
							if (!initialized.containsKey(dependency)) {
								initialize(dependency, inProgress);
							}
						}
					}
					result = component.create((Context) third);
					// Unmarked only after create succeeds, and only then cached.
					inProgress.remove(clazz);
					initialized.put(clazz, result);
				} catch (Throwable e) {
					throw new StartupException(e);
				}
			} else {
				result = initialized.get(clazz);
			}
		} finally {
			Trace.endSection();
		}
		return result;
	}
	

	/**
	 * Copies and clears the buffer under its lock, so logEvent can keep adding while the batch
	 * goes to the single-thread executor. An empty buffer submits nothing.
	 */
	public void flush() {
		final ArrayList batch;
		ArrayList events = (ArrayList) third;
		synchronized (events) {
			if (events.isEmpty()) return;
			batch = new ArrayList<>(events);
			events.clear();
		}
		((ExecutorService) second).execute(new TaskRunnable(this, 3, batch));
	}
	
	
	
	/**
	 * Fills row index of the three parallel arrays made by the maxPoolSize constructor. index must
	 * be below that size.
	 */
	public void storeLayoutIds(int index, String[] names, int[] minApiLevels, int[] layoutIds) {
		((String[][]) first)[index] = names;
		((int[][]) second)[index] = minApiLevels;
		((int[][]) third)[index] = layoutIds; 
	}
 
	/**
	 * Title and subtitle share the header divider, which becomes visible when either one is shown.
	 */
	public void showTitle(String text) { 
		LogDialogViews panel = (LogDialogViews) third;
		panel.titleText.setText(text);
		panel.titleText.setVisibility(View.VISIBLE); 
		panel.headerDivider.setVisibility(View.VISIBLE);
	}
	
	public void showSubtitle(String text) { 
		LogDialogViews panel = (LogDialogViews) third;
		panel.subtitleText.setText(text);
		panel.subtitleText.setVisibility(View.VISIBLE);
		panel.headerDivider.setVisibility(View.VISIBLE);
	}
	
	/**
	 * The dialog's root view is added to the frame before the frame is attached to the window.
	 */
	public void showOverlay(Point point) { 
		((PaddedFrameLayout) second).addView(((LogDialogViews) third).rootView);
		WindowManager.LayoutParams layoutParams = AppUtil.createLayoutParams(-1, point.y + 150, -1, -1, 0x11, 262952); 
		AppUtil.addViewSafely((WindowManager) first, (PaddedFrameLayout) second, layoutParams); 
	} 
	
	/**
	 * The button stays hidden until this call gives it text and a listener.
	 */
	public void showPrimaryAction(String text, View.OnClickListener action) { 
		LogDialogViews panel = (LogDialogViews) third;
		panel.primaryButton.setText(text);
		View button = panel.primaryButton;
		button.setOnClickListener(action);
		button.setVisibility(View.VISIBLE); 
	}
	
	public void showSecondaryAction(String text, View.OnClickListener action) { 
		LogDialogViews panel = (LogDialogViews) third;
		panel.secondaryButton.setText(text);
		View button = panel.secondaryButton;
		button.setOnClickListener(action);
		button.setVisibility(View.VISIBLE); 
	}

	

	/**
	 * Calls the static method in second with the class and the Long in third, and the cast checks
	 * the result type. Failures go to Logger4.rethrow; null comes back only if that call
	 * returns.
	 */
	@Override
    public Object newInstance() {
        try {
			Class type = (Class) first;
			Method factory = (Method) second;
			return type.cast(factory.invoke(null, type, (Long) third));
		} catch (Exception e) {
			Logger4.rethrow(e);
			return null;
		}
    }


	@Override
    public boolean onClick() {
		TipsFragment fragment = (TipsFragment) this.third;
		PreferencesUtil.importActions(fragment.context, (String) this.first, (String) this.second, true);
		BackupFiles.backup(fragment.context);
		return true;
	}

	public void setBackendName(String backendName) {
	  // A null name goes to Logger3. The return is reached only if that call returns.
	  if (backendName == null) {
		Logger3.throwNullPointer("Null backendName");
        return;
	  }
	  this.first = backendName;
	}


	/**
	 * Each event is stored as {action id, current millis}. With nine events buffered, this one
	 * makes ten, so flush runs after the lock is released.
	 */
	public void logEvent(LoggedActionType action) {
		Logger2.tag("ActionLogger").debug("log %s", action);
		boolean shouldFlush;
		ArrayList events = (ArrayList) third;
		synchronized (events) {
			events.add(new long[]{action.id, System.currentTimeMillis()});
			shouldFlush = events.size() >= 10;
		}
		if (shouldFlush) {
			flush();
		}
	}

	

	public Analytics() {
	}

		/**
		 * Allocates maxPoolSize rows in each parallel array, which storeLayoutIds fills later.
		 */
		public Analytics(int maxPoolSize) {
        first = new String[maxPoolSize][];
        second = new int[maxPoolSize][];
        third = new int[maxPoolSize][];
    }


	public Analytics(Object o, Object o2, Object o3) {
		this.first = o;
		this.second = o2;
		this.third = o3;
	}

	/**
	 * Slot order differs from the three-argument constructor: the fragment goes to third and the
	 * strings to first and second.
	 */
	public Analytics(TipsFragment fragment, String first, String second) {
		this.third = fragment;
		this.first = first;
		this.second = second;
	}

	public Analytics(String o) {
		this.first = o;
	}

	/**
	 * Type 1 builds the startup registry. Any other value builds the event logger.
	 */
	public Analytics(Context context, int type) {
		switch (type) {
			case 1:
				this.third = context.getApplicationContext();
				this.second = new HashSet<>();
				this.first = new HashMap<>();
				break;
			default:
				this.second = Executors.newSingleThreadExecutor();
				this.third = new ArrayList<>();
				this.first = new ActionLogOpenHelper(context);
				break;
		}
	}

	/**
	 * With a null window manager, second and third stay null and removeOverlay does nothing.
	 */
	public Analytics(Context context, WindowManager windowManager) {
		this.first = windowManager;
		if (windowManager != null) {
			LayoutInflater inflate = LayoutInflater.from(new ContextThemeWrapper(AppUtil.getThemedContext(context), ThemeIds.AppTheme));
			// Reading these statics makes sure the binding classes are initialized.
			SparseIntArray layoutFlags = DialogBindingImpl.sViewsWithIds;
			DataBinderMapper dataBinderMapperImpl = ViewDataBinding.getMapper();
			this.third = (LogDialogViews) ViewDataBinding.inflate(inflate, LayoutResources.dialog_main, null, false, null);
			PaddedFrameLayout frameLayout = new PaddedFrameLayout(context);
			frameLayout.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");
			frameLayout.setBackgroundColor(-869257168);
			this.second = frameLayout;
		}
	}
}
