package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The live data that the settings hub observes for as long as it is alive. */
public abstract class LiveDataProvider {
    public static final MutableLiveData<Object> liveData = new MutableLiveData<>();
}
