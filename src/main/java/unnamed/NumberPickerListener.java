package unnamed;

/**
 * Stop and destroy callbacks of NumberPickerBase's listeners; both do nothing unless overridden.
 */
public interface NumberPickerListener {
    void onStop();

    void onDestroy();
}
