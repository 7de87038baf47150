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

    /**
     * Types 25, 28 and 29 create their own target; any other type leaves target null.
     */
    public DelegateHolder(int type) {
        this.type = type;

        switch (type) {
            case 25:
                target = new HashMap();
                break;
            case 28:
                ValueStore valueStore = new ValueStore();
                this.target = valueStore;
                // A store that is entered but not attached fails here; otherwise it is entered
                // once and marked so a second entry fails.
                if (!valueStore.attached) {
                    if (valueStore.entered) {
                        StateChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    valueStore.enter();
                    valueStore.entered = true;
                }
                break;
            case 29:
                // The third argument selects access order: iteration runs from least to most
                // recently accessed entry, as an LRU cache needs.
                target = new LinkedHashMap(0, 0.75f, true);
                break;
        }
    }

    public DelegateHolder(TextView textView) {
        type = 4;
        target = new ViewWrapper(textView);
    }

    @Override
    public void writeTo(RecordData RecordData) {
        PacketOutput packetOutput = (PacketOutput)this.target;
        boolean[] data = RecordData.flags;
        int dataLength = data.length;

        // Writes the record once, as soon as any flag is set
        for(int i = 0; i < dataLength; ++i) {
            if (data[i]) {
                try {
                    packetOutput.writeByte(17);
                    packetOutput.writeLong(RecordData.timestamp);
                    packetOutput.writeUTF(RecordData.label);
                    // The flag count goes before the packed bits; unused high bits of the last
                    // byte stay 0.
                    packetOutput.writeCount(RecordData.flags.length);

                    // Flag j goes to bit j % 8 of byte j / 8, lowest bit first. For example, 10
                    // flags give two bytes, and flags 8 and 9 sit in bits 0 and 1 of the second
                    // byte.
                    int bitShift = 0;
                    int currentByte = 0;
    
                    for(int j = 0; j < data.length; ++j) {
                        if (data[j]) {
                            currentByte |= 1 << bitShift;
                        }
            
                        if (++bitShift == 8) {
                            packetOutput.writeByte(currentByte);
                            bitShift = 0;
                            currentByte = 0;
                        }
                    }
                    // Flushes a final partial byte; when the count is a multiple of 8 nothing
                    // extra is written.
                    if (bitShift > 0) {
                        packetOutput.writeByte(currentByte);
                    }
                } catch (IOException e) {
                    // An IOException is not passed to the caller directly; it goes through
                    // rethrowRuntime.
                    ServiceCall.rethrowRuntime(e);
                }
                // Returns after the single write; a record with no flag set writes nothing at all.
                return;
            }
        }
    }

    @Override
    public StateRegistry apply() {
        return (StateRegistry) target;
    }

    /**
     * Consumes the touch and closes the panel only for a panel view whose lock mode is not 2;
     * every other view is passed on.
     */
    @Override
    public boolean onViewTouched(View view) {
        ScrimLayout layout = (ScrimLayout)this.target;
        if (ScrimLayout.isPanelView(view) && layout.getLockMode(view) != 2) {
            layout.closePanel(view, true);
            return true;
        }
        return false;
    }
}
