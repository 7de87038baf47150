package unnamed;

/** Base of the marker types ActivityMarker, EventMarker, LifecycleMarker and TaggedMarker; declares nothing itself. */
public interface MarkerBase {
}
