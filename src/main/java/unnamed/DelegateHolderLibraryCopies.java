package unnamed;

/*
 * Library copies moved unchanged out of DelegateHolder.java: nothing in the app calls them, and they
 * name library internals that are not in the tree. This file is kept out of the build.
 */
final class DelegateHolderLibraryCopies {
    /**
     * Writes a fixed header as soon as it is built, so every record from writeTo follows it in the
     * stream.
     */
    public DelegateHolder(OutputStream outputStream) throws IOException {
        this.type = 5;

        PacketOutput packetOutput = new PacketOutput(outputStream);
        this.target = packetOutput;
        packetOutput.writeByte(1);
        packetOutput.writeChar(49344);
        packetOutput.writeChar(4103);
    }

    public DelegateHolder(EditText editText) {
        type = 3;
        target = new BarStats(editText, 22);
    }

    /**
     * On API 25 and above the target is a ClipUriHolder; getDelegate then fails its cast unless
     * setDelegate replaced it.
     */
    public DelegateHolder(Uri publishLink, ClipDescription clipDescription, Uri linkUri) {
        this.type = 26;
        if (Build.VERSION.SDK_INT >= 25) {
            target = new ClipUriHolder(publishLink, clipDescription, linkUri);
        } else {
            target = new Analytics(publishLink, clipDescription, linkUri);
        }
    }
}
