package unnamed;

/** Base of the abstract AbstractBaseHolder, AbstractBinder and AbstractKeyValue; declares nothing itself. */
public abstract class DeviceInfo2 {
}
