/*
 * Holds a named array of PathPoint entries plus a flags field, on top of ScrollCallbacks. The copy
 * constructor and setPathData both build new PathPoint objects from a source array. setPathData
 * first tries to overwrite the current points in place when both arrays have the same shape.
 */
package unnamed;

public abstract class PathHolder extends ScrollCallbacks {
    public PathPoint[] pathData;
    public int flags;
    public String pathName;

    public PathHolder() {
        this.pathData = null;
        this.flags = 0;
    }

    /**
     * Takes other's name and builds new PathPoint objects from its points, while flags starts at
     * 0; other.pathData must be non-null.
     */
    public PathHolder(PathHolder other) {
        this.pathData = null;
        this.flags = 0;
        this.pathName = other.pathName;
        PathPoint[] src = other.pathData;
        PathPoint[] copy = new PathPoint[src.length];
        for (int i = 0; i < src.length; i++) {
            copy[i] = new PathPoint(src[i]);
        }
        this.pathData = copy;
    }

    public PathPoint[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.pathName;
    }

    public void setPathData(PathPoint[] data) {
        PathPoint[] existing = this.pathData;
        // Reuse the existing points in place when every type and parameter count matches
        if (existing != null && data != null && existing.length == data.length) {
            boolean compatible = true;
            for (int i = 0; i < existing.length; i++) {
                if (existing[i].type != data[i].type || existing[i].params.length != data[i].params.length) {
                    compatible = false;
                    break;
                }
            }
            // Example: existing params lengths 2 and 6 against incoming 2 and 6 take this path,
            // but 2 and 4 fall through to a new array.
            if (compatible) {
                // Writing into the existing objects keeps their identity, so references already
                // held to these points see the new values.
                PathPoint[] dst = this.pathData;
                for (int i = 0; i < data.length; i++) {
                    dst[i].type = data[i].type;
                    for (int j = 0; j < data[i].params.length; j++) {
                        dst[i].params[j] = data[i].params[j];
                    }
                }
                return;
            }
        }
        // Reached when the shapes differ or no points exist yet; data must be non-null here.
        PathPoint[] copy = new PathPoint[data.length];
        for (int i = 0; i < data.length; i++) {
            copy[i] = new PathPoint(data[i]);
        }
        this.pathData = copy;
    }
}
